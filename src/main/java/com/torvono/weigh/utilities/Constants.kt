/*
 * Defines app-wide constants: the first page number, argument and storage key names, the bundled
 * web page folder, and the base address for HTTP calls.
 */
package com.torvono.weigh.utilities

/** 默认的起始页面  */
const val START_PAGE = 1

/** 组件名称  */
const val ARG_COMPONENT_NAME = "arg_component_name"

const val H5_URL = "file:///android_asset/h5"

const val BASE_URL = "http://driver-api.example/"
const val WAYBILLID = "waybillId"
const val SHIPPINGNO = "ShippingNo"
const val CARNUM = "carNum"
const val DRIVERNAME = "driverName"
const val USER = "USER"
const val APPKEY = "APPKEY"
const val DATA_ID = "DATA_ID"
const val FUNCNAME = "funcName"
const val PARAM = "param"
const val REMARK = "remark"
