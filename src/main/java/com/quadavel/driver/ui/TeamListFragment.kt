/*
 * Runs the base web view setup, then opens the bundled page's team list route.
 */
package com.quadavel.driver.ui

class TeamListFragment : WebViewFragment() {

    override fun config() {
        super.config()
        url = "file:///android_asset/h5/index.html#/team/list"
    }
}
