/*
 * Plain data holder pairing the int locType with the String locKey; they read 0 and null until
 * their setters run.
 */
package com.quadavel.driver.bean;

/**
 * 其他配置信息
 */

public class AppConfigBean {
    private int locType;
    private String locKey;

    public String getLocKey() {
        return locKey;
    }

    public void setLocKey(String locKey) {
        this.locKey = locKey;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }
}
