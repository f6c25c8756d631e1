/*
 * Reads unread message counts from the chat client's conversations and shows them on a badge.
 */
package com.fenbetor.signfamily.util;

import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/**
 * 未读消息数
 */
public class MsgUtil {

    /**
     * 所有会话的未读消息总数
     */
    public static int getUnreadMsgCount() {
        // The chat SDK adds up the unread counts across all local conversations.
        return EMClient.getInstance().chatManager().getUnreadMessageCount();
    }

    /**
     * 在角标上显示与某人会话的未读数，没有未读时隐藏
     */
    public static void showUnreadBadge(String id, TextView badge) {
        int count = 0;
        if (id != null) {
            // The id is lowercased before the lookup. A null id, or no conversation for it, leaves
            // the count at 0.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(id.toLowerCase());
            if (conversation != null) {
                count = conversation.getUnreadMsgCount();
            }
        }
        if (count > 0) {
            // Large counts are capped for the badge: 150 shows "99+", while 99 shows "99".
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so nearby views do
            // not move.
            badge.setVisibility(View.INVISIBLE);
        }
    }
}
