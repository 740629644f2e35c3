/*
 * Holds the global navigation actions available from the supply center screen. Each of the 23
 * functions calls the identically named function on NavGraphDirections and returns the
 * NavDirections it gets back, so an action's destination and arguments are decided there, not
 * here. The holder keeps no state and performs no navigation itself.
 */
package com.quadavel.driver.ui

import androidx.navigation.NavDirections
import com.quadavel.driver.NavGraphDirections

/**
 * With a private constructor the class cannot be instantiated, so callers use the companion
 * functions directly on the class name.
 */
public class SupplyCenterFragmentDirections private constructor() {
  companion object {
    /**
     * The functions follow the same order as in each of the other direction holders, which makes
     * differences between them easy to spot.
     */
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

    /**
     * Takes no arguments, so the returned NavDirections carries nothing set by this call.
     * SupplyDetailFragment, by contrast, reads a "param" JSON string from its arguments.
     */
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
     * argComponentName falls back to "companyHomePage" and is handed on unchanged.
     */
    public fun actionGlobalCompanyHomePageFragment(argComponentName: String =
            "companyHomePage"): NavDirections =
            NavGraphDirections.actionGlobalCompanyHomePageFragment(argComponentName)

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
     * argComponentName falls back to "jumpPage". Like every other function here, the result comes
     * straight from NavGraphDirections.
     */
    public fun actionGlobalJump2ReactFragment(argComponentName: String = "jumpPage"): NavDirections
            = NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

    public fun actionGlobalCarBindFragment(): NavDirections =
            NavGraphDirections.actionGlobalCarBindFragment()

    public fun actionGlobalTeamListFragment(): NavDirections =
            NavGraphDirections.actionGlobalTeamListFragment()
  }
}
