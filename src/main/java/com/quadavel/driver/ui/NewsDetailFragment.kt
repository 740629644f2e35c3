/*
 * Opens the bundled news detail page with the "param" argument as id; if it is absent, the id
 * reads "null".
 */
package com.quadavel.driver.ui

/**
 * 新闻详情
 */

class NewsDetailFragment : WebViewFragment() {
    override fun config() {
        super.config()
        val param = arguments?.getString("param")
        url = "file:///android_asset/h5/index.html#news/detail?id=${param}"
    }
}
