/*
 * Lists the global actions the supply detail screen can hand to navigation, each returning
 * whatever NavGraphDirections returns for the same name. Nothing is computed or stored. The holder
 * only fixes which actions the screen may name and the defaults of the two string arguments. The
 * caller passes the returned NavDirections to a navigation controller.
 */
package com.quadavel.driver.ui

import androidx.navigation.NavDirections
import com.quadavel.driver.NavGraphDirections

/**
 * Instantiation is blocked by the private constructor, so every call goes through the companion
 * object.
 */
public class SupplyDetailFragmentDirections private constructor() {
  /**
   * Companion functions are called on the class name itself, as in
   * SupplyDetailFragmentDirections.actionGlobalTeamListFragment().
   */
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

    public fun actionGlobalStatisticsFragment(): NavDirections =
            NavGraphDirections.actionGlobalStatisticsFragment()

    public fun actionGlobalPdfFragment(): NavDirections =
            NavGraphDirections.actionGlobalPdfFragment()

    /**
     * The screen's own action is included and takes no arguments, while SupplyDetailFragment
     * expects a "param" JSON string in its arguments; this call sets none.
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
     * Defaults argComponentName to "companyHomePage" before delegating.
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
     * Defaults argComponentName to "jumpPage". Any string the caller passes replaces it without
     * checks.
     */
    public fun actionGlobalJump2ReactFragment(argComponentName: String = "jumpPage"): NavDirections
            = NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

    public fun actionGlobalCarBindFragment(): NavDirections =
            NavGraphDirections.actionGlobalCarBindFragment()

    public fun actionGlobalTeamListFragment(): NavDirections =
            NavGraphDirections.actionGlobalTeamListFragment()
  }
}
