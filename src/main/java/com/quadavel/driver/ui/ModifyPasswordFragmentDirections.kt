/*
 * Offers the navigation graph's global actions under this screen's name, so code on this screen
 * can get a route from ModifyPasswordFragmentDirections.actionGlobalX(). Every function hands off
 * to the same-named function on NavGraphDirections and returns the NavDirections it gets back, so
 * routes and arguments are defined there. The class holds no state, and calls need no set order.
 * The company-home-page and Jump2React actions are the only ones with a parameter,
 * argComponentName, and each has a default for callers that pass nothing.
 */
package com.quadavel.driver.ui

import androidx.navigation.NavDirections
import com.quadavel.driver.NavGraphDirections

/**
 * Cannot be instantiated because of the private constructor; callers use only the companion
 * functions.
 */
class ModifyPasswordFragmentDirections private constructor() {
  companion object {
    /**
     * Takes no input. The route it returns is whatever NavGraphDirections defines for this action.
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
     * Without an argument this passes "companyHomePage". A caller-supplied string, such as
     * "jumpPage", is forwarded exactly as given, with no check in this layer.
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
     * The default "jumpPage" is used only when the caller omits the argument; any other string
     * passes through untouched.
     */
    fun actionGlobalJump2ReactFragment(argComponentName: String = "jumpPage"): NavDirections =
        NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

    fun actionGlobalCarBindFragment(): NavDirections =
        NavGraphDirections.actionGlobalCarBindFragment()

    fun actionGlobalTeamListFragment(): NavDirections =
        NavGraphDirections.actionGlobalTeamListFragment()
  }
}
