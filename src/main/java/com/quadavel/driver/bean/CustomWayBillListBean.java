/*
 * Carries waybill list query parameters: paging values, a car number, a user id and a list of
 * waybill numbers. Paging falls back to page 0 and limit 10 when null.
 */
package com.quadavel.driver.bean;

import java.util.List;

/**
 * 自定义参数
 */

public class CustomWayBillListBean {
    private Long page;
    private Long limit;
    private String carNum;

    private Integer userId;
    private List<String> waybillNumList;

    /**
     * Stores page and limit as passed, nulls included; only the getters then substitute 0 and 10,
     * so a null limit here reads back as 10 while the field stays null.
     */
    public CustomWayBillListBean(String carNum,Integer userId,Long limit,Long page,List<String> waybillNumList) {
        this.carNum = carNum;
        this.userId = userId;
        this.limit = limit;
        this.page = page;
        this.waybillNumList = waybillNumList;
    }

    public Long getPage() {
        return page == null ? 0 : page;
    }

    public void setPage(Long page) {
        this.page = page ==null?0:page;
    }

    public Long getLimit() {
        return limit == null ? 10 : limit;
    }

    public void setLimit(Long limit) {
        this.limit = limit ==null?10:limit;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }

    public List<String> getWaybillNumList() {
        return waybillNumList;
    }

    public void setWaybillNumList(List<String> waybillNumList) {
        this.waybillNumList = waybillNumList;
    }
}
