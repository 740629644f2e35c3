/*
 * Key function that ignores its item and always returns null.
 */
package com.quadavel.driver.ui.fragments

object MessageListNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
