/*
 * Holds two constant page addresses inside the bundled app assets, one for each agreement page,
 * for loading elsewhere.
 */
package com.quadavel.driver;

public class AppConstant {
    //隐私协议
    public static final String PrivateAgreeUrl = "file:///android_asset/h5/index.html#/news/detail?id=80&headerShow=0";
    //服务协议
    public static final String ServiceAgreeUrl = "file:///android_asset/h5/index.html#/news/detail?id=82&headerShow=0";
}
