/*
 * Loads the waybill detail web page for the id passed in as "param", and answers the page's
 * navigate request by opening the complaint page in a separate activity.
 */
package com.quadavel.driver.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.quadavel.driver.bridge.Js2Android
import com.quadavel.driver.bridge.Page
import com.quadavel.driver.bridge.Response2Js
import com.quadavel.driver.ui.activity.Jump2ReactActivity

class WayBillDetailFragment : WebViewFragment() {
    override fun config() {
        super.config()
        // If arguments or "param" is missing, the string "null" ends up as the id.
        url = "file:///android_asset/h5/index.html" + "#/waybill/detail?id=${arguments?.getString("param")}"
        // Opens the complaint page for the waybill id sent by the web page
        registCallBack(Js2Android.NAVIGATE) {
            val page = Gson().fromJson(it, Page::class.java)
            val bundle = Bundle()
            bundle.putString("page", "complaintPage");
            // A missing data map or id key gives the string "null".
            bundle.putString("id", page.data?.get("id").toString())
            Jump2ReactActivity.startActivity(this@WayBillDetailFragment.activity as AppCompatActivity,bundle)
            // Acknowledges the page's request with success and no data.
            Response2Js(true, emptyMap()).toJson()
        }
    }

}
