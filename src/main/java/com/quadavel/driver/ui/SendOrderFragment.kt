/*
 * Chooses a page by the stored user's roleId: "4" opens the waybill take page and "3" the send
 * page, each with "param" as id. Back presses post a BackEvent on the default EventBus instead.
 */
package com.quadavel.driver.ui

import com.quadavel.driver.eventbus.BackEvent
import com.quadavel.driver.utilities.SharedpreferenceUtil

import org.greenrobot.eventbus.EventBus

/**
 * 接单,发布运单
 */
class SendOrderFragment : WebViewFragment() {
    override fun config() {
        super.config()
        val param = arguments?.getString("param")
        val loginUser = SharedpreferenceUtil.getObjectValue("user", Map::class.java)
        val roleId = loginUser["roleId"]
        // roleId is compared as a String, so a non-string value, or any other role, leaves url
        // unchanged here.
        if (roleId == "4") {
            // 司机
            url = "file:///android_asset/h5/index.html#/waybill/take?id=${param}"
        } else if (roleId == "3") {
            // 货主
            url = "file:///android_asset/h5/index.html#cargoSource/order/send?id=${param}"
        }
    }

    /**
     * Posts an empty BackEvent for subscribers rather than navigating itself.
     */
    override fun back() {
        EventBus.getDefault().post(BackEvent(""))
    }

}
