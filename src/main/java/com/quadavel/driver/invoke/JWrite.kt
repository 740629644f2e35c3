/*
 * Key plus a string map whose values may be null.
 */
package com.quadavel.driver.invoke

data class JWrite (
    val key: String,
    val value: Map<String,String?>,
)
