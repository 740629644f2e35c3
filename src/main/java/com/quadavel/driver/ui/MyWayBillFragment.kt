/*
 * Loads the bundled H5 waybill list page into the shared web view screen.
 */
package com.quadavel.driver.ui

/**
 * 我的运单
 */
class MyWayBillFragment: WebViewFragment(){
    override fun config() {
        url = "file:///android_asset/h5/index.html#waybill/mylist"
    }
}
