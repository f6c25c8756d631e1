// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMMessageListener (the SDK is not served by
// any registry here), with the one callback the app uses: messages received from other users.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
