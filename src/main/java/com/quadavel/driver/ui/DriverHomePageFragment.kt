/*
 * Decides, once the host activity exists, whether to start background location upload for the
 * driver. The flow runs onActivityCreated, then getPermission, then optionally the dialog, the
 * permission request and onRequestPermissionsResult, then getInfo. Each step runs only if the
 * previous one succeeded. getInfo asks the server for an integer. Unless that integer is -1 or
 * DriverLocationUploadService is already running, it starts that service with the integer
 * attached. Server-side failures and network errors end in a short toast. The flow never retries.
 */
package com.quadavel.driver.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat

import com.quadavel.driver.App
import com.quadavel.driver.net.ApiService
import com.quadavel.driver.service.DriverLocationUploadService
import com.quadavel.driver.utilities.DialogUtil
import com.quadavel.driver.utilities.ServiceUtil
import com.quadavel.driver.utilities.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import android.content.Intent

class DriverHomePageFragment:HomePageFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag comes from the private "LocationOpenApiData" preferences. A missing key reads
        // as false, so by default no permission is requested and no service is started.
        val sharedPreferences = App.applicationContext()
            .getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE)
        val locationOpenApiFlag = sharedPreferences.getBoolean("locationOpenApiFlag",false)
        Log.e("ZJ@@lyd","【DriverHomePageFragment】locationOpenApiFlag:$locationOpenApiFlag")
        if (locationOpenApiFlag) {
            getPermission()
        }

    }
    /**
     * Granted permission goes straight to getInfo. Otherwise nothing further happens until the
     * user confirms the dialog and Android reports the result back.
     */
    private fun getPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Cancel does nothing. Confirm requests fine location with request code 200, and the
            // permission result calls getInfo after the grant.
            DialogUtil(
                requireActivity(),
                "权限提示", "该功能需要访问您的位置权限，用于获取您当前的位置",
                "取消", "确定",
                object : DialogUtil.BtnClickListener {

                    override fun positiveBtnClickListener() {
                        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 200)
                    }

                    override fun negativeBtnClickListener() {
                    }
                }
            )
        } else {
            getInfo()
        }
    }

    /**
     * Only request code 200 from getPermission counts. A denial, or an empty result array from a
     * cancelled request, ends the flow silently with no second prompt.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 200 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getInfo()
        }
    }

    /**
     * The request runs on the io scheduler, and its callbacks run on the main thread because they
     * touch the fragment's context and show toasts.
     */
    private fun getInfo() {
        ApiService.service.getNumOfWaybill().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    // -1 means there is no waybill in transit
                    if (it.data.takeIf { data -> data == -1 } == null) {
                        // The check matches by fully qualified class name. This string must be
                        // kept equal to the service class's real name, otherwise the service may
                        // be started again on every call.
                        val isServiceRunning = ServiceUtil.isServiceRunning(
                            context,
                            "com.quadavel.driver.service.DriverLocationUploadService"
                        )
                        if (!isServiceRunning) {
                            val context = context
                            val intent = Intent(context, DriverLocationUploadService::class.java)
                            // The server's integer is passed to the service under the "FILE_NAME"
                            // key.
                            intent.putExtra("FILE_NAME", it.data as Int)
                            // If the fragment was detached before the response arrived, context is
                            // null and no service is started.
                            context?.startService(intent)
                        }
                    }
                } else {
                    // A response without success still arrives here. Its toast text is built from
                    // the response itself.
                    val toastStr = ToastUtils.getToastStr(it)
                    ToastUtils.showShort(lifecycleActivity, toastStr)
                }
            }, {
                // Network or parsing errors land here. They log the message, or a fallback text
                // when there is none, then show a fixed toast.
                it?.let { it1 -> Log.e("loadOnlineTask", it1.message ?: "Unknown error") }
                ToastUtils.showShort(activity, "获取在运运单信息失败，请重新登录！")
            })
    }
}
