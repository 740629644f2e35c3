/*
 * Lists the navigation actions open from the waybill wait-list screen. It has no local actions, so
 * every companion function forwards to the matching function in NavGraphDirections and returns its
 * result unchanged. Most take no arguments; only the company home page and the jump-page action
 * accept a component name, each with a default string.
 */
package com.quadavel.driver.ui

import androidx.navigation.NavDirections
import com.quadavel.driver.NavGraphDirections

/**
 * The private constructor leaves the companion as the only entry point; there is no per-instance
 * state.
 */
class WaitWayBillFragmentDirections private constructor() {
    companion object {
        /**
         * The same set of shared actions appears on the user-in screen, so callers get the same
         * result from either class.
         */
        fun actionGlobalNewsListFragment(): NavDirections = NavGraphDirections.actionGlobalNewsListFragment()

        fun actionGlobalNewsDetailFragment(): NavDirections = NavGraphDirections.actionGlobalNewsDetailFragment()

        fun actionGlobalAccountBalanceFragment(): NavDirections = NavGraphDirections.actionGlobalAccountBalanceFragment()

        fun actionGlobalAccountTradeFragment(): NavDirections = NavGraphDirections.actionGlobalAccountTradeFragment()

        fun actionGlobalWithdrawApplyFragment(): NavDirections = NavGraphDirections.actionGlobalWithdrawApplyFragment()

        fun actionGlobalComplainRecordFragment(): NavDirections = NavGraphDirections.actionGlobalComplainRecordFragment()

        fun actionGlobalFeedbackFragment(): NavDirections = NavGraphDirections.actionGlobalFeedbackFragment()

        fun actionGlobalStatisticsFragment(): NavDirections = NavGraphDirections.actionGlobalStatisticsFragment()

        fun actionGlobalPdfFragment(): NavDirections = NavGraphDirections.actionGlobalPdfFragment()

        fun actionGlobalSupplyDetailFragment(): NavDirections = NavGraphDirections.actionGlobalSupplyDetailFragment()

        fun actionGlobalMyEvaluationFragment(): NavDirections = NavGraphDirections.actionGlobalMyEvaluationFragment()

        fun actionGlobalModifyPasswordFragment(): NavDirections = NavGraphDirections.actionGlobalModifyPasswordFragment()

        fun actionGlobalGetOrderFragment(): NavDirections = NavGraphDirections.actionGlobalGetOrderFragment()

        fun actionGlobalCarListFragment(): NavDirections = NavGraphDirections.actionGlobalCarListFragment()

        /**
         * Defaults to "companyHomePage"; the string is passed straight to NavGraphDirections.
         */
        fun actionGlobalCompanyHomePageFragment(argComponentName: String = "companyHomePage"): NavDirections = NavGraphDirections.actionGlobalCompanyHomePageFragment(argComponentName)

        fun actionGlobalSendOrderFragment(): NavDirections = NavGraphDirections.actionGlobalSendOrderFragment()

        fun actionGlobalUserInFragment(): NavDirections = NavGraphDirections.actionGlobalUserInFragment()

        fun actionGlobalWayBillDetailFragment(): NavDirections = NavGraphDirections.actionGlobalWayBillDetailFragment()

        fun actionGlobalUnloadFragment(): NavDirections = NavGraphDirections.actionGlobalUnloadFragment()

        fun actionGlobalLoadingFragment(): NavDirections = NavGraphDirections.actionGlobalLoadingFragment()

        /**
         * Defaults to "jumpPage" when the caller gives no component name.
         */
        fun actionGlobalJump2ReactFragment(argComponentName: String = "jumpPage"): NavDirections = NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

        fun actionGlobalCarBindFragment(): NavDirections = NavGraphDirections.actionGlobalCarBindFragment()

        fun actionGlobalTeamListFragment(): NavDirections = NavGraphDirections.actionGlobalTeamListFragment()
    }
}
