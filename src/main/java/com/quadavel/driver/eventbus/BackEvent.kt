package com.quadavel.driver.eventbus

/**
 * Asks the React Native host page to go back (Jump2ReactActivity).
 */
data class BackEvent(val message: String)
