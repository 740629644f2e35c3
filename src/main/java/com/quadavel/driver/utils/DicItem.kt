package com.quadavel.driver.utils

/**
 * One entry of a dictionary from common/dic/listdata: its code, its label, and whether it is in use.
 */
data class DicItem(val vcode: String = "", val vname: String = "", val isValid: Boolean = true)
