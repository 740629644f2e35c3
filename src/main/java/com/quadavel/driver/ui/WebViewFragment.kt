/*
 * Hosts an H5 page in a WebView and answers calls from the page's script through a table of
 * handlers keyed by action name. Subclasses override config() to add handlers and set url.
 * onViewCreated runs config() first. Then, unless isLeave is set, it configures the WebView, loads
 * url and exposes the handler table to the page as js2Android. Each handler receives the script's
 * argument string and returns a JSON reply built with Response2Js. Link clicks are sorted by
 * isPageUrl: same-origin pages load inside the WebView, http and https links go to an outside
 * viewer, and everything else is dropped.
 */
package com.quadavel.driver.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.quadavel.driver.App
import com.quadavel.driver.MainActivity
import com.quadavel.driver.databinding.FragmentWebviewBinding
import com.quadavel.driver.bridge.A2JData
import com.quadavel.driver.bridge.JPdf
import com.quadavel.driver.bridge.Js2Android
import com.quadavel.driver.bridge.Phone
import com.quadavel.driver.bridge.Response2Js
import com.quadavel.driver.ui.activity.TbsActivity

open abstract class WebViewFragment : Fragment() {
    open fun config() {
        // Replies with a fixed base URL wrapped in a success response and ignores the argument
        // string.
        registCallBack(Js2Android.READ_BASEURL) {
            Response2Js(true, mapOf("baseURL" to "http://driver.example/")).toJson()
        }
        registCallBack(Js2Android.BACK){
            // The controller is looked up before the back() hook runs, and then the top
            // destination is popped.
            val controller = NavHostFragment.findNavController(this)
            back()
            controller.popBackStack()
            return@registCallBack Response2Js(true,mapOf()).toJson()
        }
        registCallBack(Js2Android.SHOW_PDF) {
            // Parses the argument as JSON into JPdf and passes only its path to TbsActivity, under
            // the extra key param.
            val pdf = Gson().fromJson(it, JPdf::class.java)
            val intent = Intent(App.activity, TbsActivity::class.java)
            intent.putExtra("param",pdf.path)
            // If App.activity is null, the intent is built but never started, yet the handler
            // still reports success.
            App.activity?.startActivity(intent)
            return@registCallBack Response2Js(true,mapOf()).toJson()
        }
        registCallBack(Js2Android.PHONE){
            val phone = Gson().fromJson(it, Phone::class.java)
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call;
            // for a tel of 123 the URI is tel:123.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.tel}"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            return@registCallBack Response2Js(true,mapOf()).toJson()
        }
    }
    /**
     * 注册 js 调用的处理函数
     * @param action js中的方法名
     * @param callBack js中的回调
     */
    fun registCallBack( action: String,  callBack: (String) -> String){
            // Registering the same action a second time replaces the earlier handler. A subclass
            // that calls super.config() first can therefore override a base handler.
            map.put(action,callBack)
    }
    open fun back() {

    }
    /**
     * This table is handed to Js2Android in onViewCreated, so handlers must be registered in
     * config(), before that point.
     */
    val map:MutableMap<String, (String) -> String> = mutableMapOf()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentWebviewBinding.inflate(inflater,container,false)
        // Kept in a field because wv_main reads the WebView from it; any use of wv_main before
        // this line runs throws.
        fragmentBlankBinding = binding
        return binding.root
    }

    /**
     * Subclasses assign this in config(), which runs before the load. A null value loads an empty
     * string, and this value also serves as the home URL in isPageUrl.
     */
    var url: String? = ""

    var fragmentBlankBinding: FragmentWebviewBinding? = null

    private val wv_main: WebView get() = fragmentBlankBinding!!.webView

    fun onBackPressed():Boolean{

        // The page receives a navBack message through its Native2JS function. The script's result
        // callback is empty, and true is returned whatever the page does.
        val data = A2JData("navBack", mutableMapOf())
        wv_main.evaluateJavascript("javascript:Native2JS(${Gson().toJson(data)})"){

        }
        return true
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skipped when the host is not a MainActivity, because hostActivity is then null.
        hostActivity?.setCurrentFragment(this)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        config()
        // The handler table is still filled when the page is left unloaded.
        if(isLeave){
            return
        }
        wv_main.settings.run {
            setJavaScriptEnabled(true);
            setJavaScriptCanOpenWindowsAutomatically(true);
        }
        wv_main.loadUrl(url ?: "")
        wv_main.webViewClient=object:WebViewClient(){
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String?
            ): Boolean {
                url?.let {
                    if (isPageUrl(it)) {
                        view.loadUrl(it)
                    } else {
                        openExternally(it)
                    }
                }
                // Returning true for every URL stops the WebView from navigating on its own. Any
                // load happens through the explicit loadUrl, and a null URL loads nothing.
                return true
            }
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Log.e("err","onReceivedError:${error!!.description} url:${request!!.url}")
            }

        }
        // Only a debuggable build lets its pages and the bridge be inspected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }


        wv_main.settings.setDomStorageEnabled(true);

        wv_main.settings.allowFileAccess = true; // 设置允许访问文件数据
        wv_main.addJavascriptInterface(Js2Android(map), "js2Android");
    }


    // For pages that only MainActivity hosts (the sign-in page): in another activity the cast throws.
    val currentActivity by lazy {
        requireActivity() as MainActivity
    }

    /** The hosting MainActivity, or null once the fragment is detached. */
    val hostActivity: MainActivity? get() = activity as? MainActivity

    private fun isPageUrl(target: String): Boolean {
        val page = Uri.parse(target)
        val home = Uri.parse(url ?: "")
        val scheme = page.scheme ?: return false
        // A ".." path segment, or a scheme that differs from the home page's (compared ignoring
        // case), sends the URL outside.
        if (!scheme.equals(home.scheme, true) || page.pathSegments.contains("..")) return false
        if (scheme.equals("file", true)) {
            return page.path?.startsWith("/android_asset/") == true &&
                home.path?.startsWith("/android_asset/") == true
        }
        return page.authority != null && page.authority.equals(home.authority, true)
    }

    private fun openExternally(target: String) {
        val uri = Uri.parse(target)
        val scheme = uri.scheme?.lowercase() ?: return
        // Other schemes, such as tel:, are dropped silently because shouldOverrideUrlLoading has
        // already claimed the URL.
        if (scheme != "http" && scheme != "https") return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // On a device with nothing to handle the link, the click is only logged.
            Log.e("err", "no activity for url:$target")
        }
    }

    /**
     * 为 true 时 onViewCreated 只注册回调，不初始化和加载 WebView。
     */
    protected var isLeave = false
}
