/*
 * Loads the bundled H5 page at its feedback route after the base web view configuration runs.
 */
package com.quadavel.driver.ui

class FeedbackFragment : WebViewFragment() {
    override fun config() {
        super.config()
        url = "file:///android_asset/h5/index.html#feedback"
    }
}
