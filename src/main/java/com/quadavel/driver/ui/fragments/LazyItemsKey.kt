/*
 * Turns a per-item key function into an index lookup over items.
 */
package com.quadavel.driver.ui.fragments

class LazyItemsKey<T>(
    private val key: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
