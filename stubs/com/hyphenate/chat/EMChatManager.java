// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMChatManager (the SDK is not served by
// any registry here). There is no chat server here: each logged-in user's conversations are kept
// in memory for the life of the process. sendMessage stores the message at once and reports it
// sent or failed (nobody logged in) later, on the main thread, saveMessage stores it as it is,
// lists and unread counts are read from what was stored, and messages that arrive from other users (StandInChatServer.deliver) are stored as
// unread and passed to the message listeners on the main thread.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    /** Conversations by user, then by the other party's id. */
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** The logged-in user's conversations, or null when nobody is logged in. */
    private synchronized Map<String, EMConversation> conversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            return null;
        }
        Map<String, EMConversation> map = conversationsByUser.get(user);
        if (map == null) {
            map = new HashMap<>();
            conversationsByUser.put(user, map);
        }
        return map;
    }

    private synchronized boolean store(EMMessage message) {
        Map<String, EMConversation> map = conversations();
        String id = message.conversationId();
        if (map == null || id == null) {
            return false;
        }
        EMConversation conversation = map.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, EMConversation.EMConversationType.Chat);
            map.put(id, conversation);
        }
        conversation.insertMessage(message);
        return true;
    }

    /** Sends (here: stores as sent) a message to message.getTo(); it fails when nobody is logged in. */
    public void sendMessage(final EMMessage message) {
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        final boolean sent = client.getCurrentUser() != null && store(message);
        message.setStatus(EMMessage.Status.INPROGRESS);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                message.setStatus(sent ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
                EMCallBack callback = message.messageStatusCallback;
                if (callback != null && sent) {
                    callback.onSuccess();
                } else if (callback != null) {
                    callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
                }
            }
        });
    }

    /** Stores the message as it is, in the conversation with its other party. */
    public void saveMessage(EMMessage message) {
        store(message);
    }

    /** The conversation with id, or null when there is none. */
    public synchronized EMConversation getConversation(String id) {
        Map<String, EMConversation> map = conversations();
        return map == null ? null : map.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        Map<String, EMConversation> map = conversations();
        if (map == null) {
            return null;
        }
        EMConversation conversation = map.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            map.put(id, conversation);
        }
        return conversation;
    }

    /** The logged-in user's conversations by id (empty when nobody is logged in). */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> map = conversations();
        return map == null ? Collections.<String, EMConversation>emptyMap() : new HashMap<>(map);
    }

    /** Unread received messages over all of the logged-in user's conversations. */
    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** A message from another user reaches the logged-in user. */
    void receive(EMMessage message) {
        message.setDirection(EMMessage.Direct.RECEIVE);
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setUnread(true);
        if (!store(message)) {
            return;
        }
        final List<EMMessage> messages = new ArrayList<>();
        messages.add(message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : messageListeners) {
                    listener.onMessageReceived(messages);
                }
            }
        });
    }
}
