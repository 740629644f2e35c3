/*
 * Shows the bundled local h5 page at its complain/record route.
 */
package com.quadavel.driver.ui

/**
 * 投诉记录
 */
class ComplainRecordFragment : WebViewFragment() {
    override fun config() {
        super.config()
        url = "file:///android_asset/h5/index.html#/complain/record"
    }
}
