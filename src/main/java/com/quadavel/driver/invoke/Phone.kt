/*
 * Single-field holder for a telephone number string, tel.
 */
package com.quadavel.driver.invoke

data class Phone (
    val tel:String,
)
