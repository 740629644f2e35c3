/*
 * Acts as the login entry screen, a WebViewFragment that either sends an already stored user
 * straight to a role-specific home page or loads the local H5 login page. config chooses between
 * the two. With a stored user record, it resolves the token and role, navigates and returns early,
 * so the WRITE and NAVIGATE handlers are registered only when the page is shown. The page then
 * stores the user record through WRITE and calls NAVIGATE, which reads that record back and routes
 * the same way. Both paths fall back to a backup store when the primary record has no token, and
 * both reset and restart the app for an unrecognised role.
 */
package com.quadavel.driver.ui

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.navigation.fragment.NavHostFragment

import com.google.gson.Gson
import com.quadavel.driver.App
import com.quadavel.driver.R
import com.quadavel.driver.invoke.JWrite
import com.quadavel.driver.invoke.Js2Android
import com.quadavel.driver.invoke.Response2Js
import com.quadavel.driver.net.ApiService
import com.quadavel.driver.utilities.LocationOpenApiUtils
import com.quadavel.driver.utilities.SharedpreferenceBackupUtil
import com.quadavel.driver.utilities.SharedpreferenceUtil

//登录入口
class UserInFragment : WebViewFragment() {
    override fun config() {
        super.config()

        //返回时关闭页面
        this.registCallBack(Js2Android.BACK) {
            // BACK finishes the hosting activity instead of navigating back, then answers the page
            // with a success response and an empty map.
            this.activity!!.finish()
            Response2Js(true, emptyMap()).toJson()
        }
        //是否登陆
        if (SharedpreferenceUtil.contains("user")) {
            // A non-empty primary token wins and is copied to the backup store. Otherwise the
            // backup is tried, and if its token is non-empty, its roleId replaces the primary one
            // and it is written back as the primary record. Example: a primary record with roleId
            // "3" and an empty token, plus a backup with roleId "4" and token abc, sets App.token
            // to abc and routes as a driver.
            val userMap = SharedpreferenceUtil.getObjectValue("user", Map::class.java)
            var roleId = userMap["roleId"]
            var token = userMap["token"]
            Log.e("ZJ", "ZJ-SharedpreferenceUtil.contains(\"user\")-roleId=$roleId")
            if(token != null && token.toString().length > 0){
                App.token = token as String
                SharedpreferenceBackupUtil.putValue("user", userMap)
            }else{
                val userBackupMap = SharedpreferenceBackupUtil.getObjectValue("user", Map::class.java)
                token = userBackupMap?.get("token")
                // If neither store has a token, App.token is left as it was and routing still uses
                // the primary roleId.
                if(token != null && token.toString().length > 0){
                    roleId = userBackupMap["roleId"]
                    App.token = token as String
                    SharedpreferenceUtil.putValue("user", userBackupMap)
                }
            }
            var navigationId = R.id.action_userInFragment_to_driverHomePageFragment
            val navController = NavHostFragment.findNavController(this@UserInFragment)
            // roleId is compared with strings, so only roles stored as the strings 4, 3 or 6
            // match. Anything else, including a missing role, takes the reset branch.
            if (roleId == "4") {
                Log.d("myDriver", "driver")
                runLocationOpenApi()
                navigationId = R.id.action_userInFragment_to_driverHomePageFragment
                navController.navigate(navigationId)
            } else if (roleId == "3") {
                navigationId = R.id.action_userInFragment_to_companyHomePageFragment
                navController.navigate(navigationId)
            } else if (roleId == "6") {
                navigationId = R.id.action_userInFragment_to_carOwnerHomePageFragment
                navController.navigate(navigationId)
            } else {
                // For an unknown role, both stores are cleared, the app's launch intent is started
                // with FLAG_ACTIVITY_CLEAR_TOP, and the current process is killed. The app
                // therefore restarts with no stored user and shows the login page.
                SharedpreferenceUtil.remove()
                SharedpreferenceBackupUtil.remove()
                val intent =
                    App.activity?.packageManager?.getLaunchIntentForPackage(
                        App.activity?.packageName ?: ""
                    );intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                App.activity?.startActivity(intent)
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            // Reached only for roles 4, 3 and 6, since the reset branch kills the process. The
            // return skips setting url and registering WRITE and NAVIGATE.
            super.setLeave(true)
            return
        } else {
            this.url = "file:///android_asset/h5/index.html"
        }
        //写入
        this.registCallBack(Js2Android.WRITE) {
            // Only the user key is acted on. Any other key is ignored, yet the page still receives
            // a success response.
            val jWrite = Gson().fromJson(it, JWrite::class.java)
            if (jWrite.key == "user") {
                // The value is re-serialised to a JSON string before it is stored. NAVIGATE and
                // the next config call read it back under the same user key as a Map.
                val jsonStr = Gson().toJson(jWrite.value)
                SharedpreferenceUtil.putValue("user", jsonStr)

                Log.e("JSC", "Gson --is_send----0")
                SharedpreferenceUtil.putValue("is_send", "0")
            }
            Response2Js(true, mutableMapOf<String, String>()).toJson()
        }
        //跳转
        this.registCallBack(Js2Android.NAVIGATE) {
            // Relies on WRITE having stored the user record first; the token fallback below
            // mirrors the one in config.
            val userMap = SharedpreferenceUtil.getObjectValue("user", Map::class.java)
            var roleId = userMap["roleId"]
            var token = userMap["token"]
            if(token != null && token.toString().length > 0){
                App.token = token as String
                SharedpreferenceBackupUtil.putValue("user", userMap)
            }else{
                val userBackupMap = SharedpreferenceBackupUtil.getObjectValue("user", Map::class.java)
                token = userBackupMap?.get("token")
                if(token != null && token.toString().length > 0){
                    roleId = userBackupMap["roleId"]
                    App.token = token as String
                    SharedpreferenceUtil.putValue("user", userBackupMap)
                }
            }
            Log.e("ZJ", "ZJ-registCallBack(Js2Android.NAVIGATE)-roleId=$roleId")
            // Called only after App.token has been set from whichever store held a token.
            ApiService.updateService()
            //3企业 4司机 6车主
            var navigationId: Int = R.id.action_userInFragment_to_driverHomePageFragment
            val navController = NavHostFragment.findNavController(this@UserInFragment)
            if (roleId == "4") {
                Log.e("JSC", "roleId == --is_send----0")
                // Drivers get is_send reset to "0" here as well as in WRITE before location
                // reporting starts.
                SharedpreferenceUtil.putValue("is_send", "0")
                runLocationOpenApi()
                navigationId = R.id.action_userInFragment_to_driverHomePageFragment
                navController.navigate(navigationId)
            } else if (roleId == "3") {
                navigationId = R.id.action_userInFragment_to_companyHomePageFragment
                navController.navigate(navigationId)
            } else if (roleId == "6") {
                navigationId = R.id.action_userInFragment_to_carOwnerHomePageFragment
                navController.navigate(navigationId)
            } else {
                SharedpreferenceUtil.remove()
                SharedpreferenceBackupUtil.remove()
                val intent =
                    App.activity?.packageManager?.getLaunchIntentForPackage(
                        App.activity?.packageName ?: ""
                    );intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                App.activity?.startActivity(intent)
                // As in config, this path never answers the page, because the process is killed
                // before the response below.
                android.os.Process.killProcess(android.os.Process.myPid())

            }

            Response2Js(true, emptyMap()).toJson()
        }
    }

    /**
     * Sets both first-run flags to true and send_interval to 600000 in the LocationOpenApiData
     * preferences, then calls auth and send. apply updates the in-memory preferences at once and
     * writes to disk in the background, so later reads in this process see the new values
     * immediately.
     */
    private fun runLocationOpenApi() {
        val sharedPreferences = activity!!.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("auth_first_run", true)
        editor.putBoolean("send_first_run", true)
        editor.putLong("send_interval", 600000)
        editor.apply()
        LocationOpenApiUtils.auth(activity!!, false, null)
        LocationOpenApiUtils.send(activity, null)
    }
}
