/*
 * Holds one int approval value, 0 until set, with no other logic.
 */
package com.quadavel.driver.bean;

/**
 * 进入企业需要申请权限
 */

public class IsApplyPermissionBean {

    private int approval;

    public int getApproval() {
        return approval;
    }

    public void setApproval(int approval) {
        this.approval = approval;
    }
}
