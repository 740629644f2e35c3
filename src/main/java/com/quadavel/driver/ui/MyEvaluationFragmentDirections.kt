/*
 * Lets code on this screen reach the graph's global navigation actions through
 * MyEvaluationFragmentDirections.actionGlobalX(). Each function is a direct pass-through to the
 * same-named function on NavGraphDirections and returns that NavDirections unchanged, so this
 * class adds no routing logic of its own. No state is kept, and any function can be called at any
 * time. Only the company-home-page and Jump2React actions take argComponentName, and each uses a
 * default when the caller gives none.
 */
package com.quadavel.driver.ui

import androidx.navigation.NavDirections
import com.quadavel.driver.NavGraphDirections

/**
 * The private constructor prevents instances; the companion object holds all the usable functions.
 */
class MyEvaluationFragmentDirections private constructor() {
  companion object {
    /**
     * Nothing from this screen is added; the route is exactly what NavGraphDirections returns for
     * this action.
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
     * Defaults to "companyHomePage". For example, a call with no arguments forwards that string,
     * while actionGlobalCompanyHomePageFragment("y") forwards "y" with no validation here.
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
     * Uses "jumpPage" unless the caller supplies a string, which is then passed on unchanged.
     */
    fun actionGlobalJump2ReactFragment(argComponentName: String = "jumpPage"): NavDirections =
        NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

    fun actionGlobalCarBindFragment(): NavDirections =
        NavGraphDirections.actionGlobalCarBindFragment()

    fun actionGlobalTeamListFragment(): NavDirections =
        NavGraphDirections.actionGlobalTeamListFragment()
  }
}
