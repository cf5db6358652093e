/*
 * Keeps request settings for JSON calls over HTTPS. configure stores the endpoint, token and
 * timeout, sets Content-Type and Accept to application/json and creates a five-thread pool, while
 * subclasses receive response bodies through onSuccess. The static fields sequence and
 * sequenceCounter are shared by all instances and are stepped modulo 128 by several methods.
 */
package com.solretix.challenge;

import java.io.DataOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public abstract class JsonHttpClient {
    public ExecutorService executor;
    int timeoutMillis;
    ContentType contentType;
    String endpoint;
    HashMap<String, String> headers = new HashMap<>();
    HttpsURLConnection connection;
    private byte[] payload;
    String token;

    DataOutputStream dataStream;
    OutputStreamWriter writer;

    /**
     * Both counters stay in 0..127 after any update, since every assignment takes a sum modulo
     * 128.
     */
    static int sequenceCounter;
    static int sequence = 1;

    public void reset() {
        sequence = (sequenceCounter + 81) % 128;
        int i2 = sequence % 2;
    }

    public void post(final String jsonPayload) {
        throw null;
    }

    /** Called with the body of a 200 response. */
    public abstract void onSuccess(String response);

    /**
     * Returns the payload field itself, not a copy, so changes the caller makes show in the
     * client.
     */
    static byte[] getPayloadBytes(JsonHttpClient client) {
        return client.payload;
    }

    public final void configure(String endpoint, String token, int timeout) {
        sequence = (sequenceCounter + 77) % 128;
        String str = "Content-Type";
        String str2 = "application/json";
        String str3 = "Accept";
        this.endpoint = endpoint;
        this.contentType = ContentType.JSON;
        this.timeoutMillis = timeout;
        this.token = token;
        this.headers.put(str, str2);
        this.headers.put(str3, str2);
        this.executor = Executors.newFixedThreadPool(5);
        sequence = (sequenceCounter + 11) % 128;
    }

    public void setRetries(String value, int count) {
        sequenceCounter = (sequence + 63) % 128;
    }

    /**
     * configure must run first; before it, executor is null and this call throws
     * NullPointerException.
     */
    public final boolean isExecutorShutdown() {
        sequenceCounter = (sequence + 67) % 128;
        boolean isShutdown = this.executor.isShutdown();
        sequence = (sequenceCounter + 75) % 128;
        return isShutdown;
    }

    public void handleError(Exception exc, ErrorListener errorListener) {
        int i = sequenceCounter + 73;
        sequence = i % 128;
        // Returns quietly when sequenceCounter is even, because 73 plus an even number is odd; an
        // odd counter reaches throw null, which raises NullPointerException.
        if (i % 2 != 0) {
            return;
        }
        throw null;
    }

}
