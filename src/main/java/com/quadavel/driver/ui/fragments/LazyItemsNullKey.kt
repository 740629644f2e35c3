package com.quadavel.driver.ui.fragments

/** 对任意列表项都返回 null 的函数 */
object LazyItemsNullKey : (Any?) -> Any? {
    /**
     * Every item maps to null whatever its value; the argument is never read.
     */
    override fun invoke(item: Any?): Any? = null
}
