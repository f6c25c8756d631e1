// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMClient (the SDK is not served by any
// registry here). No network: login accepts any non-empty user name and password (there is no
// account server to check them against), makes that user current and "connected", and logout
// ends it. The chat manager keeps each user's conversations in memory.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient instance = new EMClient();

    private Context context;
    private EMOptions options = new EMOptions();
    private boolean debugMode;
    private volatile String currentUser;
    private volatile boolean connected;
    private final EMChatManager chatManager = new EMChatManager(this);
    private EMCallManager callManager;
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options != null ? options : new EMOptions();
    }

    public EMOptions getOptions() {
        return options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public synchronized EMCallManager callManager() {
        if (callManager == null) {
            callManager = new EMCallManager(context != null ? context.getPackageName() : "com.hyphenate");
        }
        return callManager;
    }

    /**
     * Logs the user in (the callback is called before this returns). Fails for an empty name or
     * password, or while another user is logged in; logging in again as the current user succeeds.
     */
    public void login(String username, String password, EMCallBack callback) {
        int error = 0;
        String errorText = null;
        synchronized (this) {
            if (username == null || username.isEmpty()) {
                error = EMError.INVALID_USER_NAME;
                errorText = "username is empty";
            } else if (password == null || password.isEmpty()) {
                error = EMError.INVALID_PASSWORD;
                errorText = "password is empty";
            } else if (currentUser != null && !currentUser.equals(username)) {
                error = EMError.USER_ALREADY_LOGIN;
                errorText = "another user is logged in";
            } else {
                currentUser = username;
                connected = true;
            }
        }
        if (error != 0) {
            if (callback != null) {
                callback.onError(error, errorText);
            }
            return;
        }
        notifyConnection(true, 0);
        if (callback != null) {
            callback.onSuccess();
        }
        // The server hands over what was sent while the user was away.
        StandInChatServer.deliverOffline();
    }

    /** Ends the session (the callback is called before this returns). */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
            connected = false;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return connected;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** The same account logged in elsewhere: this session ends and the listeners are told why. */
    void kickOff(int error) {
        synchronized (this) {
            if (currentUser == null) {
                return;
            }
            currentUser = null;
            connected = false;
        }
        notifyConnection(false, error);
    }

    private void notifyConnection(final boolean up, final int error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EMConnectionListener listener : connectionListeners) {
                    if (up) {
                        listener.onConnected();
                    } else {
                        listener.onDisconnected(error);
                    }
                }
            }
        });
    }
}
