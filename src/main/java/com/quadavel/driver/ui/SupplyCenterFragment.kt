/*
 * Loads the bundled HTML page's cargo-source center route into the inherited web view.
 */
package com.quadavel.driver.ui

class SupplyCenterFragment : WebViewFragment() {

    override fun config() {
        url = "file:///android_asset/h5/index.html#cargoSource/center"
    }
}
