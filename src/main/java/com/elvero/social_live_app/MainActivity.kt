/*
 * Keeps the application context in LoginStateStore before starting the SDK with a kind-0
 * SdkCallback, which stores the init answer as initInfo, then builds the handler with this
 * activity as its target. The static active flag is set in onResume and cleared in onPause.
 */
package com.elvero.social_live_app

import android.app.Activity
import android.os.Bundle
import com.g.gysdk.GYManager
import unnamed.LoginStateStore
import unnamed.PluginHandler
import unnamed.SdkCallback

/**
 * 应用入口：初始化一键登录 SDK，并创建处理 UI 通道调用的 [PluginHandler]。
 */
class MainActivity : Activity() {

    companion object {
        @JvmField
        var active = false
    }

    lateinit var channelHandler: PluginHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginStateStore.context = applicationContext
        GYManager.getInstance().init(applicationContext, SdkCallback(0))
        channelHandler = PluginHandler(0, this)
    }

    override fun onResume() {
        super.onResume()
        active = true
    }

    override fun onPause() {
        active = false
        super.onPause()
    }
}
