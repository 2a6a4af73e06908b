// Stand-in for the one-key sign-in SDK's answer: a code and a message (JSON or text).
package com.g.gysdk;

public class GYResponse {
    public final int code;
    public final String msg;

    public GYResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
