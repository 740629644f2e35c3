/*
 * Hosts a React Native screen whose component name is jumpPage. It can be opened by startActivity
 * with a bundle under "params", or by an intent carrying plain extras. The activity builds a
 * MyReactDelegate and hands it the launch bundle in onCreate before the base class runs. While
 * started, it listens on EventBus for BackEvent.
 */
package com.quadavel.driver.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.quadavel.driver.eventbus.BackEvent
import com.quadavel.driver.react.MyReactDelegate
import com.quadavel.driver.utilities.ActionUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Jump2ReactActivity : ReactActivity() {


    // ReactActivity's constructor asks for the delegate before this class's fields are set, so the field has no
    // initializer that would wipe it again.
    lateinit var myReactDelegate: MyReactDelegate

    companion object {
        /**
         * Extra key for the bundle that startActivity wraps; obtainBundle reads the same key.
         */
        val PARAMS = "params"

        fun startActivity(activity: AppCompatActivity, bundle: Bundle) {
            val intent = Intent(activity, Jump2ReactActivity::class.java)
            intent.putExtra(PARAMS, bundle)
            activity.startActivity(intent)
        }
    }


  override fun getMainComponentName():String{
        // 配置Module名称
        return "jumpPage"
    }

    override fun createReactActivityDelegate(): ReactActivityDelegate {
        // Keeps the delegate so onCreate can pass it the launch bundle.
        myReactDelegate = MyReactDelegate(this, mainComponentName)
        return  myReactDelegate as ReactActivityDelegate
    }

    /**
     * 加载页面
     */
    override fun onCreate( savedInstanceState: Bundle?) {
        // super.onCreate hands control to the delegate, so the bundle has to be set first.
        myReactDelegate.initBundle(obtainBundle())
        super.onCreate(savedInstanceState)
    }


    // ActivityNavigationModule.navigate sends its values as plain extras (param, ShippingNo) and no "params" bundle;
    // those extras are the launch options then.
    fun obtainBundle(): Bundle?{
        // The wrapped bundle wins when both are present; with neither, the result is null.
        return intent.getBundleExtra(PARAMS) ?: intent.extras
    }

    /**
     * Delivered on the main thread; hides an open soft keyboard before ActionUtil.back() runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackEvent(event: BackEvent) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
        ActionUtil.back()
    }

    override fun onStart() {
        super.onStart()
        // Registered from onStart to onStop, so BackEvents reach this screen only while it is
        // visible, and each start gets exactly one registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }




}
