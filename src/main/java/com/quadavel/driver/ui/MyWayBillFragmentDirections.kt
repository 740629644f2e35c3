/*
 * Offers the navigation actions reachable from MyWayBillFragment as companion functions. Each one
 * returns the NavDirections built by the NavGraphDirections function of the same name. The private
 * constructor means no instance is ever made. A caller hands the result to a NavController's
 * navigate call. Two actions carry a component name argument with a default value; the rest take
 * nothing.
 */
package com.quadavel.driver.ui

import androidx.navigation.NavDirections

import com.quadavel.driver.NavGraphDirections

/**
 * Silences warnings for functions that have no caller, since the whole set of global actions is
 * offered whether or not this screen uses it.
 */
@Suppress("unused")
public class MyWayBillFragmentDirections private constructor() {
  /**
   * Companion members let callers write MyWayBillFragmentDirections.actionGlobalNewsListFragment()
   * with no instance, and each adds nothing beyond the delegation.
   */
  public companion object {
    public fun actionGlobalNewsListFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewsListFragment()

    public fun actionGlobalNewsDetailFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewsDetailFragment()

    public fun actionGlobalAccountBalanceFragment(): NavDirections =
        NavGraphDirections.actionGlobalAccountBalanceFragment()

    public fun actionGlobalAccountTradeFragment(): NavDirections =
        NavGraphDirections.actionGlobalAccountTradeFragment()

    public fun actionGlobalWithdrawApplyFragment(): NavDirections =
        NavGraphDirections.actionGlobalWithdrawApplyFragment()

    public fun actionGlobalComplainRecordFragment(): NavDirections =
        NavGraphDirections.actionGlobalComplainRecordFragment()

    public fun actionGlobalFeedbackFragment(): NavDirections =
        NavGraphDirections.actionGlobalFeedbackFragment()

    public fun actionGlobalStatisticsFragment(): NavDirections =
        NavGraphDirections.actionGlobalStatisticsFragment()

    public fun actionGlobalPdfFragment(): NavDirections =
        NavGraphDirections.actionGlobalPdfFragment()

    public fun actionGlobalSupplyDetailFragment(): NavDirections =
        NavGraphDirections.actionGlobalSupplyDetailFragment()

    public fun actionGlobalMyEvaluationFragment(): NavDirections =
        NavGraphDirections.actionGlobalMyEvaluationFragment()

    public fun actionGlobalModifyPasswordFragment(): NavDirections =
        NavGraphDirections.actionGlobalModifyPasswordFragment()

    public fun actionGlobalGetOrderFragment(): NavDirections =
        NavGraphDirections.actionGlobalGetOrderFragment()

    public fun actionGlobalCarListFragment(): NavDirections =
        NavGraphDirections.actionGlobalCarListFragment()

    /**
     * argComponentName defaults to "companyHomePage", so a call with no argument forwards that
     * string, while a call with "other" forwards "other" unchanged.
     */
    public fun actionGlobalCompanyHomePageFragment(argComponentName: String =
        "companyHomePage"): NavDirections = NavGraphDirections.actionGlobalCompanyHomePageFragment(argComponentName)

    public fun actionGlobalSendOrderFragment(): NavDirections =
        NavGraphDirections.actionGlobalSendOrderFragment()

    public fun actionGlobalUserInFragment(): NavDirections =
        NavGraphDirections.actionGlobalUserInFragment()

    public fun actionGlobalWayBillDetailFragment(): NavDirections =
        NavGraphDirections.actionGlobalWayBillDetailFragment()

    public fun actionGlobalUnloadFragment(): NavDirections =
        NavGraphDirections.actionGlobalUnloadFragment()

    public fun actionGlobalLoadingFragment(): NavDirections =
        NavGraphDirections.actionGlobalLoadingFragment()

    /**
     * Same pattern with the default "jumpPage"; no check is made here on the value before it is
     * forwarded.
     */
    public fun actionGlobalJump2ReactFragment(argComponentName: String = "jumpPage"):
        NavDirections = NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

    public fun actionGlobalCarBindFragment(): NavDirections =
        NavGraphDirections.actionGlobalCarBindFragment()

    public fun actionGlobalTeamListFragment(): NavDirections =
        NavGraphDirections.actionGlobalTeamListFragment()
  }
}
