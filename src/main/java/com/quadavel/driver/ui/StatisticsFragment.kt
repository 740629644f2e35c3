/*
 * Points the inherited web view at the bundled page's data route after base setup.
 */
package com.quadavel.driver.ui

class StatisticsFragment : WebViewFragment() {

    override fun config() {
        super.config()
        url = "file:///android_asset/h5/index.html#/data"
    }
}
