package com.quadavel.driver.ui.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import com.google.gson.Gson
import com.quadavel.driver.bridge.Js2Android
import com.quadavel.driver.bridge.Phone
import com.quadavel.driver.bridge.Response2Js
import com.quadavel.driver.utils.ProgressWebView
import unnamed.AppHelper
import unnamed.AppHelper2
import unnamed.FlowFactory
import unnamed.LifecycleLogActivity
import unnamed.LogWarningHelper
import unnamed.Xtzy_driverTheme

class AgreementActivity : LifecycleLogActivity() {
    private var progressWebView: ProgressWebView? = null
    
    private fun config() {
        registCallBack("read_baseurl") {
            val oaid = AppHelper2.getPendingMessage
            val urlConfig = "http://api.example/".removeSuffix("/")
            val code = FlowFactory.getVersionCode(AppHelper.getAppContext())

            var map = mutableMapOf(
                "baseURL" to urlConfig,
                "appcode" to "$code",
                "appchannel" to "8",
            )

            if (oaid.isNotEmpty()) {
                map["oaid"] = oaid
            }

            Response2Js(true, map).toJson()
        }

        registCallBack("onExternalPhone") {
            val p = Gson().fromJson(it, Phone::class.java)
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${p.tel}"))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            Response2Js(true, emptyMap<String, String>()).toJson()
        }
    }

    private fun handleBackPressed() {
        progressWebView?.let {
            if (it.canGoBack()) {
                it.goBack()
            } else {
                finish()
            }
        } ?: run {
            finish()
        }
    }

    private fun registCallBack(action: String, callBack: (String) -> String) {
        jsCallbackMap[action] = callBack
    }

    private val jsCallbackMap: MutableMap<String, ((String) -> String)> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        window.navigationBarColor = Color.WHITE
        WindowCompat.getInsetsController(
            window, window.decorView
        ).isAppearanceLightNavigationBars = true
        
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        
        config()
        
        val url = intent.extras?.getString("url") ?: ""
        val title = intent.extras?.getString("title") ?: ""

        setContent {
            Xtzy_driverTheme(false, false) {
                AgreementScreen(
                    url,
                    title,
                    { handleBackPressed() },
                    { webView: ProgressWebView ->
                        progressWebView = webView
                        webView.addJavascriptInterface(Js2Android(jsCallbackMap), "js2Android")
                        // 移除 WebView 的 OnTouchListener
                        webView.setOnTouchListener(null)
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        // 清理 WebView 资源
        progressWebView?.apply {
            try {
                // 先从父布局中移除
                (parent as? ViewGroup)?.removeView(this)
                // 停止加载
                stopLoading()
                // 移除所有视图
                removeAllViews()
                // 销毁 WebView
                destroy()
            } catch (e: Exception) {
                LogWarningHelper.w("AgreementActivity: WebView销毁异常: ", e.message)
            }
        }
        progressWebView = null
        super.onDestroy()
    }
}
