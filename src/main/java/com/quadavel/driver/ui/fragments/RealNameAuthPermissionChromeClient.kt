/*
 * Grants a page in the WebView every permission it asks for and logs both the request and the
 * outcome.
 */
package com.quadavel.driver.ui.fragments

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

import com.quadavel.driver.utils.LogUtils

class RealNameAuthPermissionChromeClient : WebChromeClient() {
    override fun onPermissionRequest(request: PermissionRequest) {
        // 允许 H5 申请的权限
        val resources = request.resources
        LogUtils.d("RealNameAuthWebView: H5 权限请求 resources: ${resources?.joinToString()}")

        // 直接授予 WebView 所请求的所有权限给前端H5
        try {
            // The resources array is passed back unchanged. If grant throws, the failure is only
            // logged and no deny is sent.
            request.grant(request.resources)
            LogUtils.d("RealNameAuthWebView: H5 权限授权成功")
        } catch (e: Exception) {
            LogUtils.e("RealNameAuthWebView: H5 权限授权失败: ${e.message}", e)
        }
    }
}
