// Stand-in for the Hyphenate IM SDK, which can't be had here.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In-memory IM client. Login and logout run on one background thread and answer through their
 * callbacks there, as the SDK does; the session lasts until logout.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "EMClient");
        t.setDaemon(true);
        return t;
    });
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;
    private boolean debugMode;
    private Context appContext;
    private EMOptions options;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client for an application (once a process); a new one starts with no session, conversations or listeners. */
    public synchronized void init(Context context, EMOptions options) {
        if (context != appContext) {
            appContext = context;
            this.options = options;
            currentUser = null;
            connectionListeners.clear();
            chatManager.reset();
        }
    }

    /**
     * Stored and never read here; in the SDK it turns on debug logging.
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * Only an empty name or password fails here: any password is accepted and the network is never
     * checked, unlike the SDK, which checks both with the server.
     */
    public void login(final String username, final String password, final EMCallBack callback) {
        worker.execute(() -> {
            if (username == null || username.isEmpty()) {
                callback.onError(101, "invalid user name");
                return;
            }
            if (password == null || password.isEmpty()) {
                callback.onError(102, "invalid password");
                return;
            }
            currentUser = username.toLowerCase();
            callback.onSuccess();
            for (EMConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
        });
    }

    /** Ends the session; the conversations of the session are dropped with it. */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        worker.execute(() -> {
            currentUser = null;
            chatManager.clear();
            callback.onSuccess();
        });
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
