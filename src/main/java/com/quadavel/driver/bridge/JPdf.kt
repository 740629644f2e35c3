/*
 * Holds one path string, empty when none is given.
 */
package com.quadavel.driver.bridge

data class JPdf(val path:String ="")
