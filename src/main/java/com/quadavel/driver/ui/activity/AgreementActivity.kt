/*
 * Shows a web page in a ProgressWebView and lets the page's script call native actions. config()
 * fills map with handlers keyed by Js2Android action constants before the view is built. The same
 * map is handed to a Js2Android bridge, which is exposed to the page as js2Android. Each handler
 * takes the page's JSON text and returns a Response2Js result as JSON. All three back paths step
 * through the WebView history before leaving the screen.
 */
package com.quadavel.driver.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.quadavel.driver.App
import com.quadavel.driver.R
import com.quadavel.driver.bridge.JPdf
import com.quadavel.driver.bridge.Js2Android
import com.quadavel.driver.bridge.Phone
import com.quadavel.driver.bridge.Response2Js
import com.quadavel.driver.utils.ProgressWebView

class AgreementActivity : AppCompatActivity() {

    private var url: String? = null
    private var title: String? = null
    lateinit var  wv_main : ProgressWebView

    /**
     * Maps an action name to its handler; each handler takes the request's JSON text and returns
     * the reply JSON.
     */
    val map = mutableMapOf<String, (p: String) -> String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the bridge is built, so every handler is already in the map when Js2Android
        // receives it.
        config()
        setContentView(R.layout.layout_webview_progress)
        wv_main = findViewById(R.id.wv_main)
        val jsBridge = Js2Android(map)
        wv_main.addJavascriptInterface(
            jsBridge,
            "js2Android"
        )
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        // A missing extra gives an empty string for both the URL and the title.
        url = intent.extras?.getString("url") ?: ""
        title = intent.extras?.getString("title") ?: ""
        tvTitle.text = title
        wv_main.loadUrl(url?: "")
        findViewById<View>(R.id.img_back).setOnClickListener{
            if(wv_main.canGoBack()){
                wv_main.goBack()
            }else{
                finish()
            }
        }
    }

    override fun onBackPressed() {
        if (wv_main.canGoBack()) {
            wv_main.goBack()
            return
        }
        super.onBackPressed()
    }


    /**
     * Consumes the back key only while the WebView has history; otherwise the default handling
     * runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv_main.canGoBack()) {
                wv_main.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                wv_main.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        }

    fun config() {
        registCallBack(Js2Android.READ_BASEURL) {
            Response2Js(true,mapOf(Pair("baseURL", "http://app.example/"))).toJson()

        }
        registCallBack(Js2Android.SHOW_PDF){
            // it is the page's JSON text; only its path is read, passed as the "param" extra to
            // TbsActivity, and started from App.activity.
            val jPdf = Gson().fromJson(it, JPdf::class.java)
            val pdfUrl = jPdf.path
            val intent = Intent(App.activity, TbsActivity::class.java)
            intent.putExtra("param", pdfUrl)
            App.activity?.startActivity(intent)

            Response2Js(true, mapOf()).toJson()
        }

        registCallBack(Js2Android.PHONE){
            val phone = Gson().fromJson(it, Phone::class.java)
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.tel}"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            Response2Js(true,mapOf()).toJson()
        }
    }

    /**
     * A second registration for the same action replaces the first one.
     */
    fun registCallBack(action: String, callBack: (p: String) -> String) {
        map[action] = callBack
    }
}
