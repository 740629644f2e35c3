/*
 * Sets up process-wide state in onCreate. It stores itself in instance and registers
 * ActivityStatsCallbacks as umengLifecycleCallbacks, so that activity can read the resumed
 * activity. It then initializes RetrofitClient and BuglyManager. The companion hands these to code
 * that has no context, so instance, applicationContext, appContext and activity all throw if read
 * before onCreate has run. buildCommonParams reads the version code and the cached OAID at each
 * call, so an OAID that arrives later shows up in later requests.
 */
package com.quadavel.driver

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage
import com.quadavel.driver.react.MyReactPackage
import com.quadavel.driver.utils.BuglyManager
import unnamed.ActivityStatsCallbacks
import unnamed.DeviceIdCache
import unnamed.FlowFactory
import unnamed.RetrofitClient

/**
 * The Application: holds the process-wide context and tracks the activity in front through
 * ActivityStatsCallbacks.
 */
class App : Application(), ReactApplication {

    /**
     * The React Native host of Jump2ReactActivity and the RN pages: the framework's views and modules, and the app's.
     * Built on first use, so a start that opens no RN page loads none of React Native.
     */
    override val reactNativeHost: ReactNativeHost by lazy {
        object : ReactNativeHost(this) {
            override fun getPackages(): List<ReactPackage> = listOf(MainReactPackage(), MyReactPackage())

            /**
             * Developer support is off, so there is no dev menu and no connection to a packager.
             */
            override fun getUseDeveloperSupport(): Boolean = false
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set

        @JvmStatic
        lateinit var umengLifecycleCallbacks: ActivityStatsCallbacks
            private set

        /** The session token the request headers carry; empty until a user is loaded. */
        @JvmStatic
        var tokenKey: String = ""

        @JvmStatic
        fun applicationContext(): Context = instance.applicationContext

        @JvmStatic
        val appContext: Context get() = instance.applicationContext

        /**
         * The parameters every backend request carries as headers: the app's version code and
         * channel, and the OAID once Umeng has reported it.
         */
        @JvmStatic
        fun buildCommonParams(app: App): Map<String, String> = mapOf(
            "appcode" to FlowFactory.getVersionCode(app).toString(),
            "appchannel" to "8",
            "oaid" to DeviceIdCache.pendingMessage,
        )

        /** The resumed activity, or null when none is in front or it is not an AppCompatActivity. */
        @JvmStatic
        val activity: AppCompatActivity?
            get() = umengLifecycleCallbacks.activityRef?.get() as? AppCompatActivity
    }

    override fun onCreate() {
        super.onCreate()
        // Stored before the initializers below, so anything they reach that reads App.instance
        // finds it set.
        instance = this
        umengLifecycleCallbacks = ActivityStatsCallbacks()
        // Registered before any activity is created, so activityRef tracks activities from the
        // first screen on.
        registerActivityLifecycleCallbacks(umengLifecycleCallbacks)
        RetrofitClient.initialize(this)
        BuglyManager.init(this)
    }
}
