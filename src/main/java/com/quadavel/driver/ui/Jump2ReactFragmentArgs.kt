/*
 * Holds the React component name argument and converts it to and from a Bundle under the key
 * "arg_component_name".
 */
package com.quadavel.driver.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class Jump2ReactFragmentArgs(
  val argComponentName: String =
      "jumpPage"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("arg_component_name", this.argComponentName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): Jump2ReactFragmentArgs {
      // Sets the bundle's class loader before any values are read from it.
      bundle.setClassLoader(Jump2ReactFragmentArgs::class.java.classLoader)
      val __argComponentName : String?
      if (bundle.containsKey("arg_component_name")) {
        __argComponentName = bundle.getString("arg_component_name")
        // A key that is present but holds null is rejected rather than replaced with the default.
        if (__argComponentName == null) {
          throw IllegalArgumentException("Argument \"arg_component_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        // If the key is missing, the name falls back to "jumpPage".
        __argComponentName = "jumpPage"
      }
      return Jump2ReactFragmentArgs(__argComponentName)
    }
  }
}
