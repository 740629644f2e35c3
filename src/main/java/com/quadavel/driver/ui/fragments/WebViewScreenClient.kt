/*
 * Watches page loading in the WebView and, after each finished load, injects JavaScript aimed at
 * H5 pages built on Vue, require.js and the AMap web API. onPageFinished waits 300 ms, then
 * runPageInitScript evaluates a first script that sets platform flags, may mount a Vue app,
 * reconfigures require.js and adds AMap if it is absent. 1500 ms later a second script checks the
 * Vue app again and makes one test call through the AndroidNativeMethod bridge. The other
 * callbacks only log, and request interception leaves every request to default handling. Each
 * finished load schedules its own chain of delayed scripts.
 */
package com.quadavel.driver.ui.fragments

import android.graphics.Bitmap
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quadavel.driver.utils.LogUtils

/**
 * The class holds no fields; every hook works only on the WebView passed to it. WebViewScreen
 * installs it in its factory.
 */
class WebViewScreenClient : WebViewClient() {

    /**
     * 页面初始化脚本，修复H5常见问题
     */
    private fun runPageInitScript(view: WebView?) {
        // 先注入页面初始化代码
        view?.evaluateJavascript(
            """
                                    // 1. 确保页面DOM结构完全加载
                                    if (document.readyState === 'loading') {
                                        document.addEventListener('DOMContentLoaded', function() {
                                            initPage();
                                        });
                                    } else {
                                        initPage();
                                    }
                                    
                                    function initPage() {
                                        // 2. 强制设置平台检测
                                        window.that = window.that || {};
                                        window.that.platform = 'android';
                                        window.that.device = 'android';
                                        window.isAndroid = true;
                                        window.isIOS = false;
                                        
                                        // 3. 修复Vue应用挂载
                                        if (typeof window.Vue !== 'undefined') {
                                            // 等待Vue实例化完成
                                            setTimeout(function() {
                                                if (typeof window.app !== 'undefined') {
                                                    console.log('Vue应用已挂载');
                                                } else {
                                                    // 强制重新挂载Vue应用
                                                    var appElement = document.getElementById('app');
                                                    if (appElement && window.Vue && !appElement.__vue__ && !appElement.__vue_app__) {
                                                        try {
                                                            window.app = new window.Vue({
                                                                el: '#app',
                                                                mounted: function() {
                                                                    console.log('Vue应用手动挂载成功');
                                                                }
                                                            });
                                                        } catch(e) {
                                                            console.log('Vue挂载失败:', e.message);
                                                        }
                                                    }
                                                }
                                            }, 500);
                                        }
                                        
                                        // 4. 修复require.js错误
                                        if (typeof window.require !== 'undefined') {
                                            window.require.config({
                                                enforceDefine: false,
                                                waitSeconds: 30,
                                                paths: {
                                                    'amap': '//webapi.amap.com/maps'
                                                },
                                                shim: {
                                                    'amap': {
                                                        exports: 'AMap'
                                                    }
                                                }
                                            });
                                            
                                            // 重写require.js的错误处理
                                            if (window.require.onError) {
                                                window.require.onError = function(err) {
                                                    console.log('require.js错误被捕获:', err);
                                                    return true; // 阻止错误传播
                                                };
                                            }
                                        }
                                        
                                        // 5. 修复高德地图模块加载
                                        if (typeof AMap !== 'undefined') {
                                            console.log('高德地图API已加载');
                                        } else {
                                            // 动态加载高德地图
                                            var script = document.createElement('script');
                                            script.src = 'https://webapi.amap.com/maps?v=1.4.15&key=YOUR_AMAP_KEY';
                                            script.onload = function() {
                                                console.log('高德地图动态加载成功');
                                            };
                                            document.head.appendChild(script);
                                        }
                                        
                                        console.log('页面初始化完成，平台检测: Android');
                                    }
                                """, null
        )

        // 延迟检查并触发关键事件
        view?.postDelayed({
            // 检查Vue应用状态
            view.evaluateJavascript(
                """
                                        // 检查Vue应用状态
                                        if (typeof window.app === 'undefined') {
                                            console.log('尝试重新初始化Vue应用');
                                            
                                            // 强制触发页面刷新
                                            var appRoot = document.getElementById('app');
                                            if (window.location.hash && !(appRoot && (appRoot.__vue__ || appRoot.__vue_app__))) {
                                                var currentHash = window.location.hash;
                                                window.location.hash = '';
                                                setTimeout(function() {
                                                    window.location.hash = currentHash;
                                                    console.log('页面路由已刷新');
                                                }, 100);
                                            }
                                        }
                                        
                                        // 检查Android接口是否可用
                                        if (window.AndroidNativeMethod) {
                                            console.log('AndroidNativeMethod接口已就绪');
                                            
                                            // 模拟一次调用测试
                                            try {
                                                var result = window.AndroidNativeMethod.invoke(JSON.stringify({
                                                    action: 'test',
                                                    params: '{}'
                                                }));
                                                console.log('Android接口测试成功:', result);
                                            } catch(e) {
                                                console.log('Android接口调用失败:', e.message);
                                            }
                                        } else {
                                            console.log('AndroidNativeMethod接口未找到');
                                        }
                                    """, null
            )
        }, 1500)
    }

    /**
     * postDelayed queues the work on the view's handler, so both scripts are evaluated on the UI
     * thread, as evaluateJavascript requires. Posted runnables are not cancelled by a later load.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // About 1800 ms after this callback (300 ms here plus the 1500 ms inside
        // runPageInitScript), the second script runs. If window.app is still undefined, the URL
        // has a hash and #app carries neither __vue__ nor __vue_app__, it clears location.hash and
        // restores it 100 ms later to re-trigger hash routing. It then calls
        // AndroidNativeMethod.invoke with action test, which WebViewJsInterface answers from its
        // else branch with success true and empty data.
        LogUtils.d("页面加载完成: $url")

        // 页面加载完成后执行初始化脚本
        view?.postDelayed({
            // The init code runs at once if the DOM is already parsed, or on DOMContentLoaded
            // otherwise. It sets window.that.platform and window.that.device to android, isAndroid
            // to true and isIOS to false. When window.Vue exists, it waits 500 ms and, if
            // window.app is unset and #app has no Vue instance, builds a new Vue on #app. If
            // window.require exists, it applies a 30 s waitSeconds plus an amap path and shim
            // exporting AMap. It replaces require.onError only when one is already set. Finally it
            // appends the AMap script tag whenever AMap is undefined.
            runPageInitScript(view)
        }, 300)
    }

    /**
     * This only logs; a navigation started inside the 300 ms or 1500 ms windows still gets the
     * scripts scheduled by the previous load, evaluated on whatever page is then current.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LogUtils.d("页面开始加载: $url")
    }

    /**
     * This overload is called for main-frame load failures. It only logs, so the WebView keeps
     * showing its own error page and nothing reaches the Compose screen or retries the load.
     */
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        LogUtils.w("网页加载错误: $description, URL: $failingUrl")
    }

    /**
     * WebView calls this overload on a background thread, not the UI thread. It only logs AMap
     * requests and returns super's result, null by default, so every request is fetched normally
     * with no header or response changed here.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // 允许跨域请求
        url?.let {
            // This is a plain substring test, so any URL containing this text is logged, including
            // one where it appears only in the query string.
            if (it.contains("https://webapi.amap.com")) {
                LogUtils.d("允许跨域请求: $it")
            }
        }
        return super.shouldInterceptRequest(view, url)
    }
}
