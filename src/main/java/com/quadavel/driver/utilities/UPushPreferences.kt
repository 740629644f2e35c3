/*
 * getInstance builds a new wrapper on each call, but all instances share one preferences file, so
 * their values agree. Both flags read false until written. The setters use apply, which updates
 * memory at once and writes the file later.
 */
package com.quadavel.driver.utilities

import android.content.Context
import android.content.SharedPreferences

/**
 * The consent flags of the first launch, in the "app_upush_setting" file that PrivacyFragment
 * reads as the legacy consent. isFirst turns true once the user has agreed.
 */
class UPushPreferences private constructor(context: Context) {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("app_upush_setting", Context.MODE_PRIVATE)

    var isFirst: Boolean
        get() = preferences.getBoolean("key_is_first", false)
        set(value) = preferences.edit().putBoolean("key_is_first", value).apply()

    var isAgree: Boolean
        get() = preferences.getBoolean("key_is_agree", false)
        set(value) = preferences.edit().putBoolean("key_is_agree", value).apply()

    companion object {
        @JvmStatic
        fun getInstance(context: Context): UPushPreferences = UPushPreferences(context)
    }
}
