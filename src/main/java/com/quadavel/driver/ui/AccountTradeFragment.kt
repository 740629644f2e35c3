/*
 * Shows the bundled web app's account trade route inside the shared web-view screen.
 */
package com.quadavel.driver.ui

class AccountTradeFragment : WebViewFragment() {
    override fun config() {
        super.config()
        url = "file:///android_asset/h5/index.html#account/trade"
    }
}
