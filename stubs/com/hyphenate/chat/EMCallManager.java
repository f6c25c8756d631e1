// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMCallManager (the SDK is not served
// by any registry here). There is no voice/video service here, so no call ever comes in; ending or
// rejecting with no active call does nothing.
package com.hyphenate.chat;

public class EMCallManager {

    private final String packageName;

    EMCallManager(String packageName) {
        this.packageName = packageName;
    }

    /** The broadcast action an incoming call would be announced with. */
    public String getIncomingCallBroadcastAction() {
        return packageName + ".em_internal_call_receiver";
    }

    public void endCall() {
    }

    public void rejectCall() {
    }
}
