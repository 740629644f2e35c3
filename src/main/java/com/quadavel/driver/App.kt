package com.quadavel.driver

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.quadavel.driver.utils.BuglyManager
import unnamed.ActivityStatsCallbacks
import unnamed.DeviceIdCache
import unnamed.FlowFactory
import unnamed.RetrofitClient

/**
 * The Application: holds the process-wide context and tracks the activity in front through
 * ActivityStatsCallbacks.
 */
class App : Application() {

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
        instance = this
        umengLifecycleCallbacks = ActivityStatsCallbacks()
        registerActivityLifecycleCallbacks(umengLifecycleCallbacks)
        RetrofitClient.initialize(this)
        BuglyManager.init(this)
    }
}
