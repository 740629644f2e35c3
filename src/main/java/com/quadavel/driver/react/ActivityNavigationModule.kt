/*
 * Lets React Native code open native activities. A router string is looked up in myRouter to pick
 * the activity class. The call's arguments go into the intent as string extras, and the intent is
 * started from App.activity. navigate2React turns a JSON page description into a Bundle for
 * Jump2ReactActivity, and navigateToAgreement always targets AgreementActivity. back posts a
 * BackEvent on the default EventBus, and reStartApp starts the package's launch intent and then
 * ends the process.
 */
package com.quadavel.driver.react

import android.content.Intent
import android.os.Bundle
import android.os.Process

import androidx.appcompat.app.AppCompatActivity

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.Gson
import com.quadavel.driver.App
import com.quadavel.driver.eventbus.BackEvent
import com.quadavel.driver.invoke.ReactPage
import com.quadavel.driver.ui.activity.AgreementActivity
import com.quadavel.driver.ui.activity.Jump2ReactActivity
import com.quadavel.driver.ui.activity.LoadingActivity
import com.quadavel.driver.ui.activity.SDKOperateActivity
import com.quadavel.driver.ui.activity.UnloadActivity

import org.greenrobot.eventbus.EventBus

/**
 * 封装rn的路由模块
 * 跳转原生界面时调用
 */
@Suppress("unused")
class ActivityNavigationModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Router strings accepted by navigate and navigateSdk; any other string opens nothing.
     */
    val myRouter = mutableMapOf(
        Pair("toLoading", LoadingActivity::class.java),
        Pair("toUnLoad", UnloadActivity::class.java),
        Pair("toJump2React", Jump2ReactActivity::class.java),
        Pair("toSDK21Operate", SDKOperateActivity::class.java),
        Pair("toAgreement", AgreementActivity::class.java),
    )

    @ReactMethod
    fun navigate(router: String, param: String, waybillNum: String) {
        // The `?: return` makes an unknown router a no-op before any intent is built.
        val intent = Intent(App.activity, findDestActivity(router) ?: return)
        intent.putExtra("param",param)
        // The waybill number is sent under the key ShippingNo, the same key navigateSdk uses for
        // shippingNo.
        intent.putExtra("ShippingNo", waybillNum)
        App.activity?.startActivity(intent)
    }

    @ReactMethod
    fun navigateSdk(
        router: String,
        funcName: String,
        waybillId: String,
        shippingNo: String,
        driverName: String,
        carNum: String,
        remark: String
    ) {
        val intent = Intent(App.activity, findDestActivity(router) ?: return)
        intent.putExtra("funcName",funcName)
        intent.putExtra("waybillId", waybillId)
        intent.putExtra("ShippingNo", shippingNo)
        intent.putExtra("driverName", driverName)
        intent.putExtra("carNum", carNum)
        intent.putExtra("remark", remark)
        App.activity?.startActivity(intent)
    }

    @ReactMethod
    fun navigate2React(router: String,page:String) {
        // page must be JSON that maps onto ReactPage; its page and data fields become string
        // entries of the bundle passed to Jump2ReactActivity.
        val data = Gson().fromJson(page, ReactPage::class.java)
        val bundle = Bundle()
        bundle.putString("page",data.page)
        bundle.putString("data",data.data)
        App.activity?.let { Jump2ReactActivity.startActivity(it,bundle) }
    }

    @ReactMethod
    fun reStartApp() {
        val intent: Intent? =
            App.activity?.packageManager?.getLaunchIntentForPackage(App.activity?.packageName ?: "")
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above the launch activity when it is
        // already in the task.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        App.activity?.startActivity(intent)
        // The process is killed right after startActivity, so state held in this process does not
        // carry over into the relaunched app.
        Process.killProcess(Process.myPid())
    }
    @ReactMethod
    fun back() {
        // The event carries an empty string; subscribers on the default bus decide what going back
        // does.
        EventBus.getDefault().post(BackEvent(""))
    }

    @ReactMethod
    fun navigateToAgreement(
        url: String,
        title: String,
    ) {
        val intent = Intent(App.activity, AgreementActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        App.activity?.startActivity(intent)
    }

    /**
     * Null for router strings that are not in myRouter, so the callers open nothing for them.
     */
    private fun findDestActivity(router: String): Class<out AppCompatActivity>? = myRouter[router]

    /**
     * React Native exposes this module to JavaScript under this name.
     */
    override fun getName(): String = "ActivityNavigationModule"
}
