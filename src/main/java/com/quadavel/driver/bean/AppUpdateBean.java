/*
 * Holds update details for a shipper entry and a driver entry, each an inner UpdateBean of version
 * name, minimum version limit, description and download URL strings. The outer getters never
 * return null: a missing entry yields a fresh empty UpdateBean, so callers can read its fields
 * without a null check but will get null strings back.
 */
package com.quadavel.driver.bean;

/**
 * APP 升级的版本与版本号
 */

public class AppUpdateBean {

    private UpdateBean shipper;
    private UpdateBean driver;

    public UpdateBean getShipper() {
        // The fallback is not stored, so anything set on it is lost and each call while the field
        // is null returns a new object.
        return shipper == null ? new UpdateBean() : shipper;
    }

    public void setShipper(UpdateBean shipper) {
        this.shipper = shipper;
    }

    public UpdateBean getDriver() {
        return driver == null ? new UpdateBean() : driver;
    }

    public void setDriver(UpdateBean driver) {
        this.driver = driver;
    }

    public class UpdateBean{
        private String versionName;
        private String versionMinLimit;
        private String versionDes;
        private String downloadUrl;

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionDes() {
            return versionDes;
        }

        public void setVersionDes(String versionDes) {
            this.versionDes = versionDes;
        }

        public String getVersionMinLimit() {
            return versionMinLimit;
        }

        public void setVersionMinLimit(String versionMinLimit) {
            this.versionMinLimit = versionMinLimit;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
