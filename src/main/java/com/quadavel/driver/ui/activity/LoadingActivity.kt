/*
 * Adds LoadingFragment to the content root only on a fresh start. After recreation the fragment
 * manager restores the existing form, and a second replace would throw it and its entered state
 * away.
 */
package com.quadavel.driver.ui.activity

import android.os.Bundle
import com.quadavel.driver.ui.LoadingFragment

/**
 * Hosts the native loading form for React Native's "toLoading": the intent's extras (param, ShippingNo) become the
 * form's arguments; the form finishes this activity when it is done.
 */
class LoadingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, LoadingFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
