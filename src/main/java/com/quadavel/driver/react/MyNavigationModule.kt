/*
 * Lets React Native code move between fragments of the native navigation graph. navigate runs on
 * the UI thread. It takes the last fragment in App.activity's support fragment manager as the
 * starting point and maps the router string to a navigation action id through myRouter. It then
 * navigates with param as a string argument. Nothing happens when there is no activity, no
 * fragment or an unknown router.
 */
package com.quadavel.driver.react

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.quadavel.driver.App
import com.quadavel.driver.R

/**
 * RN导航模块
 */
class MyNavigationModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    //路由字符串，对照关系
    val myRouter = mutableMapOf(
        Pair("toNewsList", R.id.action_global_newsListFragment),
        Pair("toNewsDetail", R.id.action_global_newsDetailFragment),
        Pair("toComplainRecord", R.id.action_global_complainRecordFragment),
        Pair("toStatistics", R.id.action_global_statisticsFragment),
        Pair("toModifyPassword", R.id.action_global_modifyPasswordFragment),
        Pair("toSupplyDetail", R.id.action_global_supplyDetailFragment),
        Pair("toGetOrder", R.id.action_global_getOrderFragment),
        Pair("toSendOrder", R.id.action_global_sendOrderFragment),
        Pair("toUserIn", R.id.action_global_userInFragment),
        Pair("toWayBillDetail", R.id.action_global_wayBillDetailFragment),
        Pair("toCarList", R.id.action_global_carListFragment),
        Pair("toMyEvaluation", R.id.action_global_myEvaluationFragment),
        Pair("toCarBind", R.id.action_global_carBindFragment),
        Pair("toTeamList", R.id.action_global_teamListFragment),
        Pair("toLoading", R.id.action_global_loadingFragment),
        Pair("toUnLoad", R.id.action_global_unloadFragment),
        Pair("HomePageToCarBind", R.id.action_homePageFragment_to_carBindFragment),
        Pair("toFeedback", R.id.action_global_feedbackFragment),
        Pair("toAccountBalance", R.id.action_global_accountBalanceFragment),
        Pair("HomePageToSupplyCenter", R.id.action_homePageFragment_to_supplyCenterFragment),
        Pair("HomePageToSupplyDetail", R.id.action_homePageFragment_to_supplyDetailFragment),
        Pair("HomePageToMyWayBill", R.id.action_homePageFragment_to_myWayBillFragment),
        Pair("HomePageToWaitWayBill", R.id.action_homePageFragment_to_waitWayBillFragment),
        Pair("HomePageToMessageDetail", R.id.action_homePageFragment_to_messageDetailFragment),
        Pair("ToPdf", R.id.action_global_pdfFragment),
        Pair("toAccountTrade",R.id.action_global_accountTradeFragment),
        Pair("toWithdrawApply",R.id.action_global_withdrawApplyFragment),
    )

    @ReactMethod
    fun navigate(router: String, param: String) {
        // React methods are called off the main thread, but NavController and fragment work must
        // run on it.
        UiThreadUtil.runOnUiThread {
            val navHostFragment = findFragment() ?: return@runOnUiThread
            val args = Bundle()
            // Every action gets the same single string argument, stored under the key param.
            args.putString("param", param)
            // findNavController walks up from the top fragment to its NavHostFragment. The
            // "HomePageTo" actions belong to the home page destination, so they resolve only from
            // there. The other entries are global actions. An unknown router is ignored.
            val actionId = findNavigate(router)
            // -1 is findNavigate's marker for a router string missing from myRouter.
            if (actionId == -1) return@runOnUiThread
            NavHostFragment.findNavController(navHostFragment)
                .navigate(actionId, args)
        }
    }

    /**
     * 先找路由，找不到返回一个不存在的值
     */
    private fun findNavigate(router: String): Int {
        return myRouter[router] ?: -1
    }

    private fun findFragment(): Fragment? {
        // The last entry of fragments is taken as the one on top. For example, with only a
        // NavHostFragment in the list, that fragment itself is used, and findNavController accepts
        // it directly.
        val list = App.activity?.supportFragmentManager?.fragments ?: return null
        return if (list.isEmpty()) null else list[list.size - 1]
    }

    /**
     * React Native exposes the module to JavaScript under this returned name.
     */
    override fun getName(): String {
        return "MyNavigationModule"
    }
}
