/*
 * Shows the withdrawal-apply H5 page by setting url in config(), before the base class loads it.
 */
package com.quadavel.driver.ui

class WithdrawApplyFragment : WebViewFragment() {
    override fun config() {
        super.config()
        url = "file:///android_asset/h5/index.html#account/withdraw/apply"
    }
}
