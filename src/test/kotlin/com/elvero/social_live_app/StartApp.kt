package com.elvero.social_live_app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LoginStateStore
import unnamed.MethodCallInfo
import unnamed.Replies

/**
 * The README's start command: launches the app under Robolectric, plays the Dart side of its UI
 * channel with one `oneKeyLogin` call and shows the screen that call started.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("${main.title}: active=${MainActivity.active}, SDK init ${LoginStateStore.initInfo}")
        val replies = Replies()
        main.channelHandler.onMethodCall(MethodCallInfo("oneKeyLogin", emptyMap()), replies)
        println("oneKeyLogin replied ${replies.all}")
        val screen = Robolectric.buildActivity(OneKeyLoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        println("One-key login shows: ${screen.numberTv.text} | ${screen.sloganTv.text} | ${screen.privacyTv.text} | ${screen.loginBtn.text} | status: ${screen.statusTv.text}")
    }
}
