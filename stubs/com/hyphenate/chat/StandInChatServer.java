// Part of the Hyphenate chat SDK stand-in, not of the real SDK's API: the chat server's side,
// which a test or the backend stand-in uses to make things happen that only the server (the other
// users) can start: a message from a doctor reaching this app, or the same account logging in on
// another device.
package com.hyphenate.chat;

import com.hyphenate.EMError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInChatServer {

    /** Messages for users who were not logged in when they were sent, by user. */
    private static final Map<String, List<EMMessage>> offline = new HashMap<>();

    private StandInChatServer() {
    }

    /**
     * A text message from `from` to `to`. When `to` is the logged-in user it is stored as unread
     * in the conversation with `from` and passed to the message listeners (on the main thread);
     * otherwise it waits until `to` next logs in (as the real server hands over offline messages
     * after login).
     */
    public static EMMessage sendText(String from, String to, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.setTo(to);
        message.addBody(new EMTextMessageBody(text));
        deliver(message);
        return message;
    }

    /** Delivers a received message as sendText does. */
    public static void deliver(EMMessage message) {
        String to = message.getTo();
        if (to != null && to.equals(EMClient.getInstance().getCurrentUser())) {
            EMClient.getInstance().chatManager().receive(message);
            return;
        }
        if (to != null) {
            synchronized (offline) {
                List<EMMessage> queue = offline.get(to);
                if (queue == null) {
                    queue = new ArrayList<>();
                    offline.put(to, queue);
                }
                queue.add(message);
            }
        }
    }

    /** Hands the logged-in user the messages that were sent while they were away. */
    static void deliverOffline() {
        String user = EMClient.getInstance().getCurrentUser();
        List<EMMessage> queue;
        synchronized (offline) {
            queue = user == null ? null : offline.remove(user);
        }
        if (queue != null) {
            for (EMMessage message : queue) {
                EMClient.getInstance().chatManager().receive(message);
            }
        }
    }

    /** The logged-in account logs in on another device: this session ends with that reason. */
    public static void loginFromAnotherDevice() {
        EMClient.getInstance().kickOff(EMError.USER_LOGIN_ANOTHER_DEVICE);
    }
}
