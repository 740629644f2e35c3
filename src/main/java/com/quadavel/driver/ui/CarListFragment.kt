/*
 * Loads the company car list route of the bundled web app and handles its navigate calls by
 * starting a native React activity. The handler is registered in config after super.config() and
 * after the url is set.
 */
package com.quadavel.driver.ui

import android.os.Bundle
import com.google.gson.Gson
import com.quadavel.driver.App
import com.quadavel.driver.bridge.Js2Android
import com.quadavel.driver.bridge.Page
import com.quadavel.driver.bridge.Response2Js
import com.quadavel.driver.ui.activity.Jump2ReactActivity

class CarListFragment : WebViewFragment() {
    override fun config() {
        super.config()
        url = "file:///android_asset/h5/index.html#/car/list"
        // Opens the React add-car page, passing the car id from the page data when present
        registCallBack(Js2Android.NAVIGATE) {
            val page = Gson().fromJson(it, Page::class.java)
            App.activity?.let { activity ->
                val bundle = Bundle()
                // The "companyAddCarPage" value selects the company variant, where CarBindFragment
                // sends the driver one.
                bundle.putString("page", "companyAddCarPage")
                // When the data lacks "id", toString on the null lookup writes the text "null"
                // into the bundle.
                page.data?.let {data->
                    bundle.putString("id", data["id"].toString())
                }
                Jump2ReactActivity.startActivity(activity, bundle)
            }
            // Returned as the callback's result, this success reply is sent even if App.activity
            // was null and nothing opened.
            Response2Js(true, mapOf()).toJson()
        }
    }
}
