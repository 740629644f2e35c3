/*
 * Loads the bundled H5 page at its msg/detail hash route.
 */
package com.quadavel.driver.ui

class MessageDetailFragment : WebViewFragment() {
    override fun config() {
        url = "file:///android_asset/h5/index.html#msg/detail"
    }
}
