/*
 * Turns a chat message into a short line of preview text, chosen by switching on its type.
 */
package com.fenbetor.signfamily.activity.consulation.chatui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * 聊天相关工具
 */
public class CommonUtils {

    /**
     * 消息摘要：文本消息为其文字，其他类型为类型名，如“[图片]”
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                // A text-type message whose body is not an EMTextMessageBody yields "" instead of
                // a cast error.
                return message.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            // Any other type, such as a command message, yields an empty digest.
            default:
                return "";
        }
    }
}
