/*
 * Shows the team-join page by pointing the inherited WebView URL at a bundled asset.
 */
package com.quadavel.driver.ui

class JoinTeamFragment : WebViewFragment() {
    override fun config() {
        super.config()
        url = "file:///android_asset/h5/index.html#team/join"
    }
}
