/*
 * Holds one report log record: four strings and one Integer filled by the constructor, plus an id,
 * creating user and creation time that stay null until their setters run. Every field has a plain
 * getter and setter with no checks or defaults.
 */
package com.quadavel.driver.bean;

import java.util.Date;

/**
 * 接口参数上报信息
 */

public class FtSdkreportLogsBean {

    /**
     * Arguments arrive in a different order from the field declarations, fhjg before sbcs, so
     * callers must match this signature; as the only constructor, it also means the class has no
     * no-argument constructor.
     */
    public FtSdkreportLogsBean(String fhjg, String sbcs, String sbjkbm, Integer sbzt, String sbydh) {
        this.fhjg = fhjg;
        this.sbcs = sbcs;
        this.sbjkbm = sbjkbm;
        this.sbzt = sbzt;
        this.sbydh = sbydh;
    }

    private Integer id;
    private Integer createUser;
    private Date createTime;
    private String sbcs;
    private String fhjg;
    private Integer sbzt;
    private String sbjkbm;
    private String sbydh;

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setCreateUser(Integer createUser) {
        this.createUser = createUser;
    }

    public Integer getCreateUser() {
        return createUser;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setSbcs(String sbcs) {
        this.sbcs = sbcs;
    }

    public String getSbcs() {
        return sbcs;
    }

    public void setFhjg(String fhjg) {
        this.fhjg = fhjg;
    }

    public String getFhjg() {
        return fhjg;
    }

    public void setSbzt(Integer sbzt) {
        this.sbzt = sbzt;
    }

    public Integer getSbzt() {
        return sbzt;
    }

    public void setSbjkbm(String sbjkbm) {
        this.sbjkbm = sbjkbm;
    }

    public String getSbjkbm() {
        return sbjkbm;
    }

    public void setSbydh(String sbydh) {
        this.sbydh = sbydh;
    }

    public String getSbydh() {
        return sbydh;
    }
}
