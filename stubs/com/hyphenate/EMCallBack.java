// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMCallBack (the SDK is not served by any
// registry here): the result of a login, logout or send.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
