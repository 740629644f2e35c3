package com.quadavel.driver.bean;

import java.util.List;

/**
 * 上传地图点位
 */

public class UploadLocationBean {

    private Integer waybillId;
    private List<DriverMarkBean> locusList;

    /**
     * The list reference is kept as given, so later changes by the caller show through
     * getLocusList.
     */
    public UploadLocationBean(Integer waybillId, List<DriverMarkBean> locusList) {
        this.waybillId = waybillId;
        this.locusList = locusList;
    }

    public Integer getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(Integer waybillId) {
        this.waybillId = waybillId;
    }

    public List<DriverMarkBean> getLocusList() {
        return locusList;
    }

    public void setLocusList(List<DriverMarkBean> locusList) {
        this.locusList = locusList;
    }

}
