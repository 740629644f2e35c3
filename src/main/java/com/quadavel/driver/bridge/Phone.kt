package com.quadavel.driver.bridge

/**
 * 拨打电话
 *
 */
data class Phone(val tel:String ="")
