/*
 * Sends Back to the resumed activity that App.activity reports, for code that holds no activity.
 */
package com.quadavel.driver.utilities

import com.quadavel.driver.App

object ActionUtil {
    /**
     * Presses Back on the activity in front, as the system back key would; nothing happens when none is in front.
     */
    fun back() {
        App.activity?.onBackPressed()
    }
}
