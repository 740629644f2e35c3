/*
 * Exposes the global navigation actions for the statistics screen. Every function forwards to the
 * function of the same name on NavGraphDirections and returns its NavDirections untouched. No
 * state is held and nothing navigates here; a caller passes the returned object to a navigation
 * controller. The set of 23 actions, including the statistics action itself, is the same as the
 * one offered by the send-order, supply center and supply detail direction holders.
 */
package com.quadavel.driver.ui

import androidx.navigation.NavDirections
import com.quadavel.driver.NavGraphDirections

/**
 * The explicit public modifiers change nothing, since public is Kotlin's default. The private
 * constructor leaves the companion object as the only entry point.
 */
public class StatisticsFragmentDirections private constructor() {
  companion object {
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

    /**
     * Delegates like the rest, so the statistics screen's own action is available here too.
     */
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
     * The component name defaults to "companyHomePage". A caller overrides it by passing another
     * string, which is forwarded as is.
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
     * Defaults to "jumpPage" when called with no argument. The expression body is split before the
     * equals sign, but it returns the same kind of delegated NavDirections as the others.
     */
    public fun actionGlobalJump2ReactFragment(argComponentName: String = "jumpPage"): NavDirections
            = NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

    public fun actionGlobalCarBindFragment(): NavDirections =
            NavGraphDirections.actionGlobalCarBindFragment()

    public fun actionGlobalTeamListFragment(): NavDirections =
            NavGraphDirections.actionGlobalTeamListFragment()
  }
}
