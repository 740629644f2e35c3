/*
 * Gives this screen its own entry point to the graph's global actions, so code here can write
 * LoadingFragmentDirections.actionGlobalX() to get a route. Each function calls the same-named
 * function on NavGraphDirections and returns that NavDirections as is, so destinations and
 * argument handling live in NavGraphDirections. The class keeps no state, and no call depends on
 * another. Two actions take argComponentName, the company home page and Jump2React, and each has a
 * default value for callers that omit it.
 */
package com.quadavel.driver.ui

import androidx.navigation.NavDirections
import com.quadavel.driver.NavGraphDirections

/**
 * No instances can be made because the constructor is private; use the companion functions
 * instead.
 */
class LoadingFragmentDirections private constructor() {
  companion object {
    /**
     * Builds nothing itself. The returned NavDirections comes entirely from NavGraphDirections, so
     * a change to the graph's action shows up here unchanged.
     */
    fun actionGlobalNewsListFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewsListFragment()

    fun actionGlobalNewsDetailFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewsDetailFragment()

    fun actionGlobalAccountBalanceFragment(): NavDirections =
        NavGraphDirections.actionGlobalAccountBalanceFragment()

    fun actionGlobalAccountTradeFragment(): NavDirections =
        NavGraphDirections.actionGlobalAccountTradeFragment()

    fun actionGlobalWithdrawApplyFragment(): NavDirections =
        NavGraphDirections.actionGlobalWithdrawApplyFragment()

    fun actionGlobalComplainRecordFragment(): NavDirections =
        NavGraphDirections.actionGlobalComplainRecordFragment()

    fun actionGlobalFeedbackFragment(): NavDirections =
        NavGraphDirections.actionGlobalFeedbackFragment()

    fun actionGlobalStatisticsFragment(): NavDirections =
        NavGraphDirections.actionGlobalStatisticsFragment()

    fun actionGlobalPdfFragment(): NavDirections = NavGraphDirections.actionGlobalPdfFragment()

    fun actionGlobalSupplyDetailFragment(): NavDirections =
        NavGraphDirections.actionGlobalSupplyDetailFragment()

    fun actionGlobalMyEvaluationFragment(): NavDirections =
        NavGraphDirections.actionGlobalMyEvaluationFragment()

    fun actionGlobalModifyPasswordFragment(): NavDirections =
        NavGraphDirections.actionGlobalModifyPasswordFragment()

    fun actionGlobalGetOrderFragment(): NavDirections =
        NavGraphDirections.actionGlobalGetOrderFragment()

    fun actionGlobalCarListFragment(): NavDirections = NavGraphDirections.actionGlobalCarListFragment()

    /**
     * The default is "companyHomePage", so actionGlobalCompanyHomePageFragment() and
     * actionGlobalCompanyHomePageFragment("companyHomePage") give the same route. Any other string
     * is passed on without validation.
     */
    fun actionGlobalCompanyHomePageFragment(argComponentName: String = "companyHomePage"):
        NavDirections = NavGraphDirections.actionGlobalCompanyHomePageFragment(argComponentName)

    fun actionGlobalSendOrderFragment(): NavDirections =
        NavGraphDirections.actionGlobalSendOrderFragment()

    fun actionGlobalUserInFragment(): NavDirections =
        NavGraphDirections.actionGlobalUserInFragment()

    fun actionGlobalWayBillDetailFragment(): NavDirections =
        NavGraphDirections.actionGlobalWayBillDetailFragment()

    fun actionGlobalUnloadFragment(): NavDirections =
        NavGraphDirections.actionGlobalUnloadFragment()

    fun actionGlobalLoadingFragment(): NavDirections =
        NavGraphDirections.actionGlobalLoadingFragment()

    /**
     * Omitting the argument forwards "jumpPage". An explicit string replaces it and reaches
     * NavGraphDirections unchanged.
     */
    fun actionGlobalJump2ReactFragment(argComponentName: String = "jumpPage"): NavDirections =
        NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

    fun actionGlobalCarBindFragment(): NavDirections =
        NavGraphDirections.actionGlobalCarBindFragment()

    fun actionGlobalTeamListFragment(): NavDirections =
        NavGraphDirections.actionGlobalTeamListFragment()
  }
}
