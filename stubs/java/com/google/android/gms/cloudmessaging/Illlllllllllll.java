// Stand-in (stubs): the service connection of Play services' MessengerIpcClient, missing from the tree's gms copy.
package com.google.android.gms.cloudmessaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * Binds to Play services' messaging service, sends queued requests through its Messenger and routes
 * each reply (by request id) back; a failed bind or a lost service fails every pending request, and
 * the connection is then dead so the client makes a new one.
 */
final class Illlllllllllll implements ServiceConnection {

    private static final int IDLE = 0, BINDING = 1, CONNECTED = 2, DEAD = 3;

    private final Illllllll client;
    private final Messenger replies = new Messenger(new Handler(Looper.getMainLooper(), this::onReply));
    private final Queue<Illllllllll<?>> queued = new ArrayDeque<>();
    private final SparseArray<Illllllllll<?>> sent = new SparseArray<>();
    private int state = IDLE;
    private Messenger service;

    Illlllllllllll(Illllllll client, Object unused) {
        this.client = client;
    }

    /** Queues the request; false when this connection is dead. */
    synchronized boolean Illllllllllllllllllllll(Illllllllll<?> request) {
        if (state == DEAD) {
            return false;
        }
        queued.add(request);
        if (state == IDLE) {
            state = BINDING;
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms");
            if (!Illllllll.Illllllllllllllllllllllllllll(client).bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                fail(0, "Unable to bind to service");
            } else {
                Illllllll.Illllllllllllllllllllllll(client).schedule(this::bindTimeout, 30, TimeUnit.SECONDS);
            }
        } else if (state == CONNECTED) {
            sendQueued();
        }
        return true;
    }

    private synchronized void bindTimeout() {
        if (state == BINDING) {
            fail(1, "Timed out while binding");
        }
    }

    private synchronized void sendQueued() {
        Illllllllll<?> request;
        while ((request = queued.poll()) != null) {
            sent.put(request.id, request);
            final int id = request.id;
            Illllllll.Illllllllllllllllllllllll(client).schedule(() -> timeout(id), 30, TimeUnit.SECONDS);
            Message message = Message.obtain();
            message.what = request.what;
            message.arg1 = request.id;
            message.replyTo = replies;
            Bundle data = new Bundle();
            data.putBoolean("oneWay", request.Illlllllllllllllllllllllllll());
            data.putString("pkg", Illllllll.Illllllllllllllllllllllllllll(client).getPackageName());
            data.putBundle("data", request.data);
            message.setData(data);
            try {
                service.send(message);
            } catch (RemoteException e) {
                fail(2, e.getMessage());
                return;
            }
        }
    }

    private synchronized void timeout(int id) {
        Illllllllll<?> request = sent.get(id);
        if (request != null) {
            sent.remove(id);
            request.Illllllllllllllllllllllllll(new zzq(3, "Timed out waiting for response", null));
        }
    }

    private boolean onReply(Message message) {
        Illllllllll<?> request;
        synchronized (this) {
            request = sent.get(message.arg1);
            if (request == null) {
                return true;
            }
            sent.remove(message.arg1);
        }
        // A reply leaves the connection bound even when nothing is pending anymore, unlike Play
        // services' MessengerIpcClient, which unbinds once its queue and pending requests are
        // empty.
        Bundle data = message.getData();
        if (data.getBoolean("unsupported", false)) {
            request.Illllllllllllllllllllllllll(new zzq(4, "Not supported by GmsCore", null));
        } else {
            request.Illllllllllllllllllllllllllll(data);
        }
        return true;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        service = new Messenger(binder);
        state = CONNECTED;
        sendQueued();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        fail(2, "Service disconnected");
    }

    private synchronized void fail(int code, String message) {
        if (state == DEAD) {
            return;
        }
        if (state != IDLE) {
            try {
                Illllllll.Illllllllllllllllllllllllllll(client).unbindService(this);
            } catch (IllegalArgumentException ignored) {
                // never bound
            }
        }
        state = DEAD;
        zzq failure = new zzq(code, message, null);
        for (Illllllllll<?> request : queued) {
            request.Illllllllllllllllllllllllll(failure);
        }
        queued.clear();
        for (int i = 0; i < sent.size(); i++) {
            sent.valueAt(i).Illllllllllllllllllllllllll(failure);
        }
        sent.clear();
    }
}
