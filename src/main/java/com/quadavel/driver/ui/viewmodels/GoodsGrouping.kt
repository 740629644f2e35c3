/*
 * Keys each string by itself, so grouping aggregations such as eachCount tally identical entries
 * together.
 */
package com.quadavel.driver.ui.viewmodels

import kotlin.collections.Grouping

class GoodsGrouping(private val source: Iterable<String>) : Grouping<String, String> {
    override fun keyOf(element: String): String = element

    override fun sourceIterator(): Iterator<String> = source.iterator()
}
