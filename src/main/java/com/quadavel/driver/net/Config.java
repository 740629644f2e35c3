/*
 * Holds the server base address, request parameter key strings, and the external-storage directory
 * where the location service keeps its pending-upload text files.
 */
package com.quadavel.driver.net;

import android.os.Environment;

public class Config {

    public static final String URL = "http://logistics.example/";
    public static final String DOWNLOAD_URL = "http://logistics.example/";

    public static String PARAM = "param";
    public static String FUNCNAME = "funcName";
    public static String WAYBILLID = "waybillId";
    public static String CARNUM = "carNum";
    public static String SHIPPINGNO = "ShippingNo";
    public static String DRIVERNAME = "driverName";
    public static String REMARK = "remark";
    /**
     * Returns the constant URL unchanged.
     */
    public static String getURL() {

           return URL;

    }

    // 获取和保存txt的根路径
    public static final String rootTXTPath = Environment.getExternalStorageDirectory().getPath()+"/borui_driver/";

}
