/*
 * Shows the bundled H5 news list page after the base configuration runs.
 */
package com.quadavel.driver.ui

/**
 * 新闻列表
 */

class NewsListFragment : WebViewFragment() {
    override fun config() {
        super.config()
        url = "file:///android_asset/h5/index.html#news/list"
    }
}
