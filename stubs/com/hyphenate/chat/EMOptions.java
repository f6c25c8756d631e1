// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMOptions (the SDK is not served by
// any registry here): client options; this stand-in keeps them but has no roster server to use
// them with.
package com.hyphenate.chat;

public class EMOptions {

    private boolean useRoster;

    public void setUseRoster(boolean useRoster) {
        this.useRoster = useRoster;
    }

    public boolean getUseRoster() {
        return useRoster;
    }
}
