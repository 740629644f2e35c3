/*
 * Exposes the navigation actions defined at graph level to the account trade screen. Each
 * companion function is a thin pass-through to the matching NavGraphDirections function and
 * returns the NavDirections it builds. Changing a destination or argument therefore means changing
 * the graph, not this class. Nothing is stored, so the functions have no required call order.
 */
package com.quadavel.driver.ui

import androidx.navigation.NavDirections
import com.quadavel.driver.NavGraphDirections

/**
 * With a private constructor, the class serves only as a namespace for its companion functions.
 */
class AccountTradeFragmentDirections private constructor() {
  /**
   * The companion lets callers use the class name directly, for example
   * AccountTradeFragmentDirections.actionGlobalNewsListFragment(), without an instance.
   */
  companion object {
    /**
     * Actions without arguments return the graph's NavDirections directly, ready to hand to a
     * navigation controller.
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

    fun actionGlobalCarListFragment(): NavDirections =
        NavGraphDirections.actionGlobalCarListFragment()

    /**
     * With no argument given, "companyHomePage" is sent as the component name.
     */
    fun actionGlobalCompanyHomePageFragment(argComponentName: String = "companyHomePage"):
        NavDirections = NavGraphDirections.actionGlobalCompanyHomePageFragment(argComponentName)

    fun actionGlobalSendOrderFragment(): NavDirections =
        NavGraphDirections.actionGlobalSendOrderFragment()

    fun actionGlobalUserInFragment(): NavDirections =
        NavGraphDirections.actionGlobalUserInFragment()

    fun actionGlobalWayBillDetailFragment(): NavDirections =
        NavGraphDirections.actionGlobalWayBillDetailFragment()

    fun actionGlobalUnloadFragment(): NavDirections = NavGraphDirections.actionGlobalUnloadFragment()

    fun actionGlobalLoadingFragment(): NavDirections = NavGraphDirections.actionGlobalLoadingFragment()

    /**
     * Without an explicit component name, the action carries "jumpPage"; a given name is forwarded
     * unchanged.
     */
    fun actionGlobalJump2ReactFragment(argComponentName: String = "jumpPage"): NavDirections =
        NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

    fun actionGlobalCarBindFragment(): NavDirections = NavGraphDirections.actionGlobalCarBindFragment()

    fun actionGlobalTeamListFragment(): NavDirections =
        NavGraphDirections.actionGlobalTeamListFragment()
  }
}
