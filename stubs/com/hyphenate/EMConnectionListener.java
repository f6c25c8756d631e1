// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMConnectionListener (the SDK is not served
// by any registry here): told when the chat connection comes up or goes down (with the reason).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
