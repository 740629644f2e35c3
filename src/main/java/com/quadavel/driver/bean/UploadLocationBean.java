/*
 * Pairs a waybill id with a list of DriverMarkDto points, both supplied together by the
 * constructor.
 */
package com.quadavel.driver.bean;

import unnamed.DriverMarkDto;

import java.util.List;

/**
 * 上传地图点位
 */

public class UploadLocationBean {

    private Integer waybillId;
    private List<DriverMarkDto> locusList;

    /**
     * The list reference is kept as is, so later changes to the caller's list show through
     * getLocusList.
     */
    public UploadLocationBean(Integer waybillId, List<DriverMarkDto> locusList) {
        this.waybillId = waybillId;
        this.locusList = locusList;
    }

    public Integer getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(Integer waybillId) {
        this.waybillId = waybillId;
    }

    public List<DriverMarkDto> getLocusList() {
        return locusList;
    }

    public void setLocusList(List<DriverMarkDto> locusList) {
        this.locusList = locusList;
    }

}
