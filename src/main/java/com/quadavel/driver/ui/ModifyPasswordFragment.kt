/*
 * Loads the bundled H5 page at #/forget, set after the base config runs.
 */
package com.quadavel.driver.ui

class ModifyPasswordFragment : WebViewFragment() {
    override fun config() {
        super.config()
        url = "file:///android_asset/h5/index.html#/forget"
    }
}
