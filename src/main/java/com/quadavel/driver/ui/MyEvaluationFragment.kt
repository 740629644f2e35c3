/*
 * Loads the bundled H5 page at #/myEvaluation, set after the base config runs.
 */
package com.quadavel.driver.ui

class MyEvaluationFragment : WebViewFragment() {
    override fun config() {
        super.config()
        url = "file:///android_asset/h5/index.html#/myEvaluation"
    }
}
