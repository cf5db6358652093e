// Stand-in (stubs): com.google.android.gms.common.api.Api of play-services-base (no Play services AAR is built:
// it would duplicate the tree's gms classes). The tree's LocationServices declares its API with it.
package com.google.android.gms.common.api;

/**
 * A Play services API: its name, the builder of its client and the key its client is found by.
 */
public final class Api<O> {
    private final String name;
    private final AbstractClientBuilder<?, O> builder;
    private final ClientKey<?> key;

    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> builder, ClientKey<C> key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    /** Makes the API's client. */
    public abstract static class AbstractClientBuilder<C extends Client, O> {
    }

    /** Identifies the client of one API. */
    public static final class ClientKey<C extends Client> {
    }

    /** Any client of an API. */
    public interface AnyClient {
    }

    /** A client connected to Play services. */
    public interface Client extends AnyClient {
    }
}
