/*
 * Rejects incoming calls through the chat SDK's call manager whenever the broadcast arrives.
 */
package com.fenbetor.signfamily.activity.consulation.chatui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;

/**
 * 来电广播接收者。应用没有通话界面，来电一律拒接。
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are not read. Any broadcast this receiver gets leads to a reject.
        EMClient.getInstance().callManager().rejectCall();
    }
}
