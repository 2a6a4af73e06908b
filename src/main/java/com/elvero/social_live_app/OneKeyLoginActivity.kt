/*
 * Runs a one-tap phone-number login screen: onCreate binds the views, arms a 12 s abort watchdog,
 * then either reuses a still-valid pre-fetch result or calls ePreLogin and continues to
 * startOneKeyLogin on code 200. startOneKeyLogin builds the privacy-consent text, hands the views
 * to EloginActivityParam and calls eAccountLogin. A 200 response carrying a token or accessCode is
 * returned to the caller as a JSON string under the "result" extra, and the activity finishes. The
 * loginStarted and loginAborted flags make login start at most once and let abortLogin cancel,
 * report and schedule finish only once, while status changes and failures are recorded through
 * LoginStateStore.
 */
package com.elvero.social_live_app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import com.g.gysdk.EloginActivityParam
import com.g.gysdk.GYManager
import com.g.gysdk.GYResponse
import com.g.gysdk.GyCallBack
import org.json.JSONObject
import unnamed.LoginStateStore
import unnamed.PrivacySpan

/**
 * 个验一键登录界面。
 * 流程：preLogin(预取号) → eAccountLogin(取登录令牌) → 将结果回传给调用方。
 */
class OneKeyLoginActivity : Activity() {

    /**
     * These views are assigned in onCreate and handed to the SDK through EloginActivityParam, so
     * startOneKeyLogin must not run before onCreate has looked them up.
     */
    lateinit var numberTv: TextView
    lateinit var sloganTv: TextView
    lateinit var loginBtn: Button
    lateinit var privacyCb: CheckBox
    lateinit var privacyTv: TextView
    lateinit var statusTv: TextView
    /**
     * Set by the first startOneKeyLogin call and never cleared, so any repeat call returns without
     * starting a second eAccountLogin.
     */
    var loginStarted = false
    /**
     * Once true it is never reset; startOneKeyLogin and abortLogin both return at once.
     */
    var loginAborted = false

    /**
     * The first call cancels the SDK login, shows and records the reason, then finishes after 2.6
     * s; failures of the cancel call and of the Toast are swallowed so the status text, record and
     * finish still happen.
     */
    fun abortLogin(reason: String) {
        if (loginAborted) return
        loginAborted = true
        try {
            GYManager.getInstance().cancelELogin()
        } catch (e: Throwable) {
        }
        statusTv.text = reason
        try {
            Toast.makeText(this, reason, Toast.LENGTH_LONG).show()
        } catch (e: Throwable) {
        }
        LoginStateStore.record(reason)
        mainHandler.postDelayed({ finish() }, 2600)
    }
    /**
     * Main-looper handler shared by the watchdog and the delayed finish; onDestroy clears
     * everything posted to it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        const val RESULT_NONE = 0

        @JvmStatic
        fun describeResponse(activity: OneKeyLoginActivity, response: GYResponse?): String {
            if (response == null) return "无返回"
            val code = response.code
            val msgRaw = response.msg.orEmpty()
            val raw120 = msgRaw.take(120)
            // A null or non-JSON msg makes the parse throw, which collapses to an empty pair, so
            // the raw text is used instead.
            val detail = runCatching {
                val json = JSONObject(response.msg ?: "")
                val desc = json.optString("errorDesc", "")
                val jsonCode = if (json.has("errorCode")) "errorCode=" + json.optInt("errorCode") else ""
                jsonCode to desc
            }.getOrDefault("" to "")
            val parts = mutableListOf("[code=$code]")
            if (detail.first.isNotEmpty()) parts.add(detail.first)
            if (detail.second.isNotEmpty()) parts.add(detail.second)
            else if (raw120.isNotEmpty()) parts.add(raw120)

            val initInfo = LoginStateStore.initInfo
            if (!initInfo.isNullOrEmpty()) parts.add("初始化: $initInfo")
            return parts.joinToString(" ")
        }
    }

    fun setStatus(tv: TextView, msg: String) {
        tv.text = msg
        if (msg.isNotEmpty()) {
            runCatching { Toast.makeText(this, msg, Toast.LENGTH_LONG).show() }
        }
    }

    fun startOneKeyLogin() {
        if (loginStarted || loginAborted) return
        loginStarted = true
        try {
            // Policy name and URL come from the pre-fetch result; when it is null, the fallback
            // name and an empty URL are used.
            val policy = GYManager.getInstance().getPreLoginResult()
            val policyName = policy?.getPrivacyName() ?: "运营商服务协议"
            val policyUrl = policy?.getPrivacyUrl() ?: ""
            val full = "我已阅读并同意《$policyName》"
            val sp = SpannableString(full)
            // The span runs from 《 to the end of the string, closing 》 included; full always
            // contains 《, so the check only guards the setSpan call.
            val start = full.indexOf("《")
            val end = full.length
            if (start >= 0 && end > start) {
                sp.setSpan(PrivacySpan(policyUrl, this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            privacyTv.text = sp
            privacyTv.movementMethod = LinkMovementMethod.getInstance()
            // Zero clears the highlight drawn behind the link when it is tapped.
            privacyTv.highlightColor = 0

            setStatus(statusTv, "正在向运营商取号，请点下面的按钮…")
            // The SDK is given these views to drive; UI errors are shown and recorded but do not
            // call abortLogin, so the screen stays open until the watchdog fires.
            val param = EloginActivityParam()
                .setActivity(this)
                .setNumberTextview(numberTv)
                .setSloganTextview(sloganTv)
                .setLoginButton(loginBtn)
                .setPrivacyCheckbox(privacyCb)
                .setPrivacyTextview(privacyTv)
                .setUiErrorListener { result ->
                    val desc = runCatching {
                        describeResponse(this, result)
                    }.getOrDefault("error")
                    setStatus(statusTv, "授权失败：$desc")
                    LoginStateStore.record("uiError: $desc")
                }
                .setLoginOnClickListener {
                }
            // Success needs code 200 and a non-empty token or accessCode; any other outcome leaves
            // the screen open with its status shown.
            GYManager.getInstance().eAccountLogin(param, 8000, object : GyCallBack {
                override fun onSuccess(response: GYResponse) {
                    // A missing or malformed msg becomes an empty object, so the check below fails
                    // instead of throwing.
                    val json = try { JSONObject(response.msg ?: "") } catch (e: Throwable) { JSONObject() }
                    val opToken = json.optString("token", "")
                    val accessCode = json.optString("accessCode", "")
                    if (response.code == 200 && (opToken.isNotEmpty() || accessCode.isNotEmpty())) {
                        setStatus(statusTv, "授权令牌已获取，正在换取账号登录…")
                        LoginStateStore.record("eAccountLogin success code=${response.code}")
                        // The whole response JSON is returned, not just the token, so whichever of
                        // token or accessCode is present reaches the caller.
                        setResult(RESULT_OK, Intent().putExtra("result", json.toString()))
                        finish()
                    } else {
                        val desc = describeResponse(this@OneKeyLoginActivity, response)
                        setStatus(statusTv, "拉起失败：$desc")
                        LoginStateStore.record("eAccountLogin fail $desc")
                    }
                }

                override fun onFailed(response: GYResponse) {
                    val desc = describeResponse(this@OneKeyLoginActivity, response)
                    setStatus(statusTv, "拉起失败：$desc")
                    LoginStateStore.record("eAccountLogin fail $desc")
                }
            })
        } catch (t: Throwable) {
            // Any exception thrown while building the text, the parameters or calling
            // eAccountLogin ends the screen through abortLogin.
            abortLogin("启动登录异常：${t.message.orEmpty()}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onekey_login)

        numberTv = findViewById(R.id.gy_number)
        sloganTv = findViewById(R.id.gy_slogan)
        loginBtn = findViewById(R.id.gy_login_btn)
        privacyCb = findViewById(R.id.gy_privacy_cb)
        privacyTv = findViewById(R.id.gy_privacy_tv)
        statusTv = findViewById(R.id.gy_status)

        // Close and other-login both finish without setResult, so the caller receives the default
        // canceled result.
        findViewById<View>(R.id.gy_close).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.gy_other_login).setOnClickListener {
            finish()
        }

        // Watchdog: 12 s after creation abortLogin runs whether or not login has started. An
        // earlier abort turns it into a no-op, and onDestroy removes it.
        mainHandler.postDelayed({ abortLogin("启动超时，已退出本机号码登录") }, 12000)

        // A still-valid pre-fetch skips ePreLogin; on the other path every pre-fetch failure,
        // including a thrown exception, aborts.
        if (GYManager.getInstance().isPreLoginResultValid) {
            setStatus(statusTv, "预取号已有效，正在拉起登录…")
            startOneKeyLogin()
        } else {
            setStatus(statusTv, "正在预取号…")
            try {
                GYManager.getInstance().ePreLogin(8000, object : GyCallBack {
                    override fun onSuccess(response: GYResponse) {
                        // Only code 200 counts as success, even inside onSuccess.
                        if (response.code == 200) {
                            setStatus(statusTv, "预取号成功，正在拉起登录…")
                            LoginStateStore.record("preLogin success code=${response.code}")
                            startOneKeyLogin()
                        } else {
                            val desc = describeResponse(this@OneKeyLoginActivity, response)
                            setStatus(statusTv, "预取号失败：$desc")
                            LoginStateStore.record("preLogin fail $desc")
                            abortLogin("预取号失败：$desc")
                        }
                    }

                    override fun onFailed(response: GYResponse) {
                        val desc = describeResponse(this@OneKeyLoginActivity, response)
                        setStatus(statusTv, "预取号失败：$desc")
                        LoginStateStore.record("preLogin fail $desc")
                        abortLogin("预取号失败：$desc")
                    }
                })
            } catch (t: Throwable) {
                abortLogin("预取号异常：${t.message.orEmpty()}")
            }
        }
    }

    override fun onDestroy() {
        // Removes the pending watchdog and any delayed finish so neither runs after the activity
        // is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
