package com.quadavel.driver

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.quadavel.driver.databinding.ActivityMainBinding
import com.tencent.smtt.sdk.QbSdk

/**
 * Hosts the navigation graph (nav_host_fragment in activity_main); the graph starts at the
 * privacy page.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Starts the SDKs that may run only after the user has agreed to the privacy terms.
     */
    fun initSensitiveSDKs() {
        QbSdk.initX5Environment(applicationContext, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
                Log.e("@@", "加载内核是否成功:$arg0")
            }

            override fun onCoreInitFinished() {}
        })
    }
}
