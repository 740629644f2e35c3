/*
 * Compile-time constants shared by the app: the API base URL, string keys for passing or storing
 * values, and the first page number.
 */
package com.quadavel.driver.utilities

const val BASE_URL = "http://driver-api.example/"

/**
 *特征码
 */
const val APPKEY = "APPKEY"
const val WAYBILLID = "waybillId"
const val SHIPPINGNO = "ShippingNo"
const val REMARK = "remark"
const val CARNUM = "carNum"
const val DRIVERNAME = "driverName"
const val FUNCNAME = "funcName"
const val PARAM = "param"
const val USER = "USER"
/**
 * Paging starts from one, not zero.
 */
const val START_PAGE = 1

const val ARG_COMPONENT_NAME = "arg_component_name"
const val DATA_ID = "DATA_ID"
const val H5_URL = "file:///android_asset/h5" // asset目录下面的h5文件夹
