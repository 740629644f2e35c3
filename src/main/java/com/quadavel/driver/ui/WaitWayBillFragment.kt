/*
 * Shows the bundled web page at its waybill wait-list route.
 */
package com.quadavel.driver.ui

class WaitWayBillFragment : WebViewFragment() {
    override fun config() {
        super.config()
        url = "file:///android_asset/h5/index.html#waybill/waitlist"
    }
}
