/*
 * Holds the single navigation argument "arg_component_name" for the driver home page and converts
 * it to and from a Bundle. Both directions use the same key, so fromBundle(toBundle())
 * round-trips.
 */
package com.quadavel.driver.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class DriverHomePageFragmentArgs(
    val argComponentName: String = "driverHomePage"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("arg_component_name", this.argComponentName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DriverHomePageFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(DriverHomePageFragmentArgs::class.java.classLoader)
            val __argComponentName : String
            // A missing key falls back to "driverHomePage". A key that is present but holds null
            // throws IllegalArgumentException instead.
            if (bundle.containsKey("arg_component_name")) {
                __argComponentName = bundle.getString("arg_component_name") ?:
                        throw IllegalArgumentException("Argument \"arg_component_name\" is marked as non-null but was passed a null value.")
            } else {
                __argComponentName = "driverHomePage"
            }
            return DriverHomePageFragmentArgs(__argComponentName)
        }
    }
}
