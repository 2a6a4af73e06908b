// Stand-in for the one-key sign-in SDK's callback (the real SDK is a sign-in service not served here).
package com.g.gysdk;

public interface GyCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
