// Stand-in for the one-key sign-in SDK (a sign-in service, not rebuilt here): no operator is asked;
// every answer comes from this object's state, and a test may set the code it answers with.
package com.g.gysdk;

import android.content.Context;

import java.util.UUID;

public class GYManager {
    public static final class PreLoginResult {
        private final String privacyName;
        private final String privacyUrl;

        PreLoginResult(String privacyName, String privacyUrl) {
            this.privacyName = privacyName;
            this.privacyUrl = privacyUrl;
        }

        public String getPrivacyName() {
            return privacyName;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }
    }

    private static final GYManager INSTANCE = new GYManager();

    public int code = 200;
    private PreLoginResult preLoginResult;
    private EloginActivityParam login;

    public static GYManager getInstance() {
        return INSTANCE;
    }

    private GYResponse answer(String successMsg) {
        // In this stub every answer reaches the caller through onSuccess, even one with a refusing
        // code, unlike the real SDK, which reports failures through onFailed.
        return new GYResponse(code, code == 200 ? successMsg : "{\"errorCode\":" + code + ",\"errorDesc\":\"refused\"}");
    }

    public void init(Context context, GyCallBack callBack) {
        callBack.onSuccess(answer("{\"appId\":\"" + context.getPackageName() + "\"}"));
    }

    public void ePreLogin(int timeoutMs, GyCallBack callBack) {
        preLoginResult = code == 200 ? new PreLoginResult("认证服务条款", "https://localhost/agreement") : null;
        callBack.onSuccess(answer("{\"operator\":\"stand-in\"}"));
    }

    public boolean isPreLoginResultValid() {
        return preLoginResult != null;
    }

    public PreLoginResult getPreLoginResult() {
        return preLoginResult;
    }

    public void eAccountLogin(EloginActivityParam param, int timeoutMs, GyCallBack callBack) {
        login = param;
        param.numberTextview.setText("138****0000");
        param.sloganTextview.setText("认证服务由运营商提供");
        param.loginButton.setOnClickListener(view -> {
            if (login != param) {
                return;
            }
            param.loginOnClickListener.onClick(view);
            if (!param.privacyCheckbox.isChecked()) {
                param.uiErrorListener.onError(new GYResponse(-20302, "{\"errorDesc\":\"请先同意服务条款\"}"));
            } else {
                callBack.onSuccess(answer("{\"token\":\"" + UUID.randomUUID() + "\"}"));
            }
        });
    }

    public void cancelELogin() {
        login = null;
    }
}
