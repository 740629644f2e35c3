/*
 * Gives the send-order screen a fixed set of global navigation actions, each a one-line
 * pass-through to the function of the same name on NavGraphDirections. Callers get back a
 * NavDirections object and hand it to a navigation controller themselves; nothing here navigates
 * or keeps state. Two actions carry a component-name string with a default value, and the rest
 * take no arguments.
 */
package com.quadavel.driver.ui

import androidx.navigation.NavDirections
import com.quadavel.driver.NavGraphDirections

/**
 * The private constructor means no instance can be made, so all use goes through the companion
 * object, as in SendOrderFragmentDirections.actionGlobalPdfFragment().
 */
class SendOrderFragmentDirections private constructor() {
  companion object {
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

    fun actionGlobalPdfFragment(): NavDirections =
            NavGraphDirections.actionGlobalPdfFragment()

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
     * argComponentName defaults to "companyHomePage" and is forwarded unchanged, so calling with
     * no argument and calling with that exact string give the same result.
     */
    fun actionGlobalCompanyHomePageFragment(argComponentName: String =
            "companyHomePage"): NavDirections =
            NavGraphDirections.actionGlobalCompanyHomePageFragment(argComponentName)

    /**
     * The list includes this screen's own action, delegated the same way as the rest.
     */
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
     * As with the company home page action, the string defaults to "jumpPage", and any other value
     * the caller passes reaches NavGraphDirections unchanged.
     */
    fun actionGlobalJump2ReactFragment(argComponentName: String = "jumpPage"): NavDirections =
            NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

    fun actionGlobalCarBindFragment(): NavDirections =
            NavGraphDirections.actionGlobalCarBindFragment()

    fun actionGlobalTeamListFragment(): NavDirections =
            NavGraphDirections.actionGlobalTeamListFragment()
  }
}
