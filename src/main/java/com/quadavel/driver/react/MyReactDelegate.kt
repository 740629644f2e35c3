/*
 * A React activity delegate whose launch options are the bundle last given to initBundle. It
 * returns false from onBackPressed, so React reports back presses as not handled.
 */
package com.quadavel.driver.react

import android.os.Bundle

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

class MyReactDelegate(activity:ReactActivity?,mainComponentName:String?): ReactActivityDelegate(activity,mainComponentName) {
    var myBundle: Bundle? = null

    override fun getLaunchOptions(): Bundle? {
        return myBundle
    }

    fun initBundle(bundle: Bundle?) {
        this.myBundle = bundle
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
