/*
 * Holds the company home page's component-name argument and moves it in and out of a Bundle under
 * arg_component_name. Its default, companyHomePage, matches the default that the Directions
 * classes pass for the same action.
 */
package com.quadavel.driver.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CompanyHomePageFragmentArgs(
        val argComponentName: String = "companyHomePage"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("arg_component_name", this.argComponentName)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): CompanyHomePageFragmentArgs {
            // The class loader is set before the value is read.
            bundle.classLoader = CompanyHomePageFragmentArgs::class.java.classLoader
            val __argComponentName : String?
            if (bundle.containsKey("arg_component_name")) {
                __argComponentName = bundle.getString("arg_component_name")
                if (__argComponentName == null) {
                    // An explicit null under the key throws IllegalArgumentException instead of
                    // taking the default.
                    throw IllegalArgumentException("Argument \"arg_component_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With an empty bundle, argComponentName becomes companyHomePage.
                __argComponentName = "companyHomePage"
            }
            return CompanyHomePageFragmentArgs(__argComponentName)
        }
    }
}
