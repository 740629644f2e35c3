package com.quadavel.driver.bridge

/**
 * 导航到页面
 *
 */
data class Page(val page: String ="", val data: Map<String,Any>?=null)
