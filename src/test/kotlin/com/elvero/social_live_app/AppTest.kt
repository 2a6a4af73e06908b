/*
 * Robolectric tests of the login flow: the main activity's start and pause, channel calls through
 * its handler, and the login screen's texts, buttons, delayed tasks and results. GYManager is
 * steered by its code field, with 200 for a successful answer and other codes for refusals. Each
 * test starts after a refused pre-login, with initInfo cleared and the shared record list empty.
 */
package com.elvero.social_live_app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.view.View
import com.g.gysdk.GYManager
import com.g.gysdk.GYResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LoginStateStore
import unnamed.MethodCallInfo
import unnamed.PluginHandler
import unnamed.PrivacySpan
import unnamed.Replies
import unnamed.SdkCallback
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val records = LoginStateStore.channel.records

    @Before
    fun resetStandIn() {
        // The pre-login runs while code is 500, so its answer is a failure; code 200 is then
        // restored for the test.
        GYManager.getInstance().code = 500
        GYManager.getInstance().ePreLogin(8000, SdkCallback(28))
        GYManager.getInstance().code = 200
        LoginStateStore.initInfo = null
        records.clear()
    }

    /**
     * single() fails the test unless the handler answers exactly once.
     */
    private fun call(main: MainActivity, method: String, vararg args: Pair<String, Any>): Any? {
        val replies = Replies()
        main.channelHandler.onMethodCall(MethodCallInfo(method, mapOf(*args)), replies)
        return replies.all.single()
    }

    private fun screen() = Robolectric.buildActivity(OneKeyLoginActivity::class.java).setup().get()

    /**
     * Moves the main looper's clock forward by ms milliseconds, so posted delays that fall due in
     * that time run.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun startMarksActiveInitialisesSdkAndCreatesHandler() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // setup reaches onResume, so active is set. initInfo starts with code=200 because the
        // kind-0 callback stored the init answer under the restored code.
        assertTrue(MainActivity.active)
        assertEquals(main.applicationContext, LoginStateStore.context)
        assertTrue(LoginStateStore.initInfo.startsWith("code=200"))
        assertEquals(main, main.channelHandler.target)
        controller.pause()
        assertFalse(MainActivity.active)
    }

    @Test
    fun oneKeyCallsPreLoginReportAvailabilityAndOpenTheScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // False right after the failed pre-login; true once preLogin succeeds, and oneKeyLogin
        // then starts the login screen.
        assertEquals(false, call(main, "oneKeyAvailable"))
        assertEquals(true, call(main, "preLogin"))
        assertTrue(records.last().startsWith("preLogin code=200"))
        assertEquals(true, call(main, "oneKeyAvailable"))
        assertEquals(true, call(main, "oneKeyLogin"))
        assertEquals(OneKeyLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun pushCallsGiveClientIdBindAndUnbindAliases() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue((call(main, "getClientId") as String).isNotEmpty())
        // Bind and then unbind give true; a second unbind of the same alias gives false, and
        // logout replies notImplemented.
        assertEquals(true, call(main, "bindAlias", "alias" to "u1"))
        assertEquals(true, call(main, "unbindAlias", "alias" to "u1"))
        assertEquals(false, call(main, "unbindAlias", "alias" to "u1"))
        assertEquals("notImplemented", call(main, "logout"))
    }

    @Test
    fun emptyOrMissingAliasRepliesFalse() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // An empty alias and a missing alias argument are both refused with false.
        assertEquals(false, call(main, "bindAlias", "alias" to ""))
        assertEquals(false, call(main, "unbindAlias"))
    }

    @Test
    fun loginScreenPreLogsInThenReturnsTheToken() {
        val controller = Robolectric.buildActivity(OneKeyLoginActivity::class.java).setup()
        val screen = controller.get()
        // After setup the masked number and the agreement sentence are shown. With the box
        // checked, a login click finishes the screen with RESULT_OK and a JSON result holding a
        // token.
        assertEquals("138****0000", screen.numberTv.text.toString())
        assertEquals("我已阅读并同意《认证服务条款》", screen.privacyTv.text.toString())
        screen.privacyCb.isChecked = true
        screen.loginBtn.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = JSONObject(shadowOf(screen).resultIntent.getStringExtra("result")!!)
        assertTrue(result.getString("token").isNotEmpty())
        // Idling past the 12-second watchdog after destroy must not mark the finished login as
        // aborted.
        controller.pause().stop().destroy()
        idle(12000)
        assertFalse(screen.loginAborted)
    }

    @Test
    fun uncheckedPrivacyShowsUiErrorAndKeepsTheScreen() {
        val screen = screen()
        // With the box unchecked the click is refused: the status line and the last record carry
        // the same description, and the screen stays open.
        screen.loginBtn.performClick()
        assertEquals("授权失败：[code=-20302] 请先同意服务条款", screen.statusTv.text.toString())
        assertEquals("uiError: [code=-20302] 请先同意服务条款", records.last())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun loginAnswerWithoutTokenKeepsTheScreen() {
        val screen = screen()
        // Code 501 gives an answer with no token, so the launch-failure text shows and no result
        // is set.
        GYManager.getInstance().code = 501
        screen.privacyCb.isChecked = true
        screen.loginBtn.performClick()
        assertEquals("拉起失败：[code=501] errorCode=501 refused", screen.statusTv.text.toString())
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).resultIntent)
    }

    @Test
    fun preLoginFailureAbortsAndClosesAfterTheDelay() {
        // Set before the screen is built, so its pre-login fails; the failure is shown and
        // recorded, and the screen closes after 2500 ms but by 2600 ms.
        GYManager.getInstance().code = 500
        val screen = screen()
        assertEquals("预取号失败：[code=500] errorCode=500 refused", screen.statusTv.text.toString())
        assertEquals("预取号失败：[code=500] errorCode=500 refused", records.last())
        idle(2500)
        assertFalse(screen.isFinishing)
        idle(100)
        assertTrue(screen.isFinishing)
        idle(12000)
        assertEquals("预取号失败：[code=500] errorCode=500 refused", screen.statusTv.text.toString())
    }

    @Test
    fun watchdogAbortsAfterTwelveSeconds() {
        val screen = screen()
        // Nothing changes up to 11900 ms. At 12000 ms the timeout text appears, and within 2600 ms
        // more the screen finishes cancelled.
        idle(11900)
        assertFalse(screen.loginAborted)
        idle(100)
        assertEquals("启动超时，已退出本机号码登录", screen.statusTv.text.toString())
        idle(2600)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Test
    fun closeAndOtherLoginCancel() {
        // Each button gets a fresh screen, and both the close button and the other-login button
        // cancel it.
        for (button in listOf(R.id.gy_close, R.id.gy_other_login)) {
            val screen = screen()
            screen.findViewById<View>(button).performClick()
            assertTrue(screen.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        }
    }

    @Test
    fun describeResponseForms() {
        val screen = screen()
        // null gives the no-reply text, and JSON with errorDesc gives code, errorCode and
        // description. JSON without errorDesc keeps the raw message. A 200-character non-JSON
        // message is cut to 120 characters and followed by initInfo.
        assertEquals("无返回", OneKeyLoginActivity.describeResponse(screen, null))
        assertEquals("[code=500] errorCode=7 timeout",
            OneKeyLoginActivity.describeResponse(screen, GYResponse(500, "{\"errorCode\":7,\"errorDesc\":\"timeout\"}")))
        assertEquals("[code=500] errorCode=7 {\"errorCode\":7}",
            OneKeyLoginActivity.describeResponse(screen, GYResponse(500, "{\"errorCode\":7}")))
        LoginStateStore.initInfo = "code=200"
        assertEquals("[code=1] " + "x".repeat(120) + " 初始化: code=200",
            OneKeyLoginActivity.describeResponse(screen, GYResponse(1, "x".repeat(200))))
    }

    @Test
    fun privacyLinkOpensTheAgreement() {
        val screen = screen()
        // The single span starts at the opening bracket, and clicking it opens a view intent for
        // the agreement address.
        val text = screen.privacyTv.text as Spanned
        val span = text.getSpans(0, text.length, PrivacySpan::class.java).single()
        assertEquals(text.indexOf("《"), text.getSpanStart(span))
        span.onClick(screen.privacyTv)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://localhost/agreement", opened.dataString)
        PrivacySpan("", screen).onClick(screen.privacyTv)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun sdkUiErrorShowsOnTheScreen() {
        val screen = screen()
        // A handler targeting the screen shows an SDK UI error on the status line and records it,
        // using the errorDesc text.
        PluginHandler(0, screen).onError(GYResponse(-1, "{\"errorDesc\":\"bad\"}"))
        assertEquals("授权失败：[code=-1] bad", screen.statusTv.text.toString())
        assertEquals("uiError: [code=-1] bad", records.last())
    }
}
