/*
 * Puts UnloadFragment in the content root only when there is no saved state. On recreation the
 * restored form is kept instead of being replaced by a fresh one without the data already entered.
 */
package com.quadavel.driver.ui.activity

import android.os.Bundle
import com.quadavel.driver.ui.UnloadFragment

/**
 * Hosts the native unloading form for React Native's "toUnLoad": the intent's extras (param, ShippingNo) become the
 * form's arguments; the form finishes this activity when it is done.
 */
class UnloadActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, UnloadFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
