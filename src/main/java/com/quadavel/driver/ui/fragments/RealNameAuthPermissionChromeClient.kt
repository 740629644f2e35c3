package com.quadavel.driver.ui.fragments

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.quadavel.driver.utils.LogUtils

class RealNameAuthPermissionChromeClient(private val webView: WebView) : WebChromeClient() {
    override fun onPermissionRequest(request: PermissionRequest) {
        // 允许 H5 申请的权限
        val resources = request.resources
        LogUtils.d("RealNameAuthWebView: H5 权限请求 resources: ${resources?.joinToString()}")

        // Only the origin of the page shown gets what it asks for; a frame of another origin is refused.
        val page = webView.url?.let { Uri.parse(it) }
        if (page == null || page.scheme != request.origin.scheme || page.authority != request.origin.authority) {
            request.deny()
            return
        }
        // 直接授予 WebView 所请求的所有权限给前端H5
        try {
            request.grant(request.resources)
            LogUtils.d("RealNameAuthWebView: H5 权限授权成功")
        } catch (e: Exception) {
            LogUtils.e("RealNameAuthWebView: H5 权限授权失败: ${e.message}", e)
        }
    }
}
