/*
 * Gives the feedback screen the same global navigation actions as the driver home page. Each
 * function only forwards to NavGraphDirections and returns the resulting NavDirections. No
 * destination reachable only from feedback is defined. The functions, names and defaults match
 * DriverHomePageFragmentDirections one for one, so edits to the graph's global actions belong in
 * both. The company home page and React jump actions accept argComponentName, defaulting to
 * "companyHomePage" and "jumpPage". All other actions take no arguments. The private constructor
 * leaves the companion object as the sole entry point for callers.
 */
package com.quadavel.driver.ui

import androidx.navigation.NavDirections

import com.quadavel.driver.NavGraphDirections

/**
 * Never instantiated. Callers use the companion's functions directly.
 */
class FeedbackFragmentDirections private constructor() {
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
         * With no argument given, "companyHomePage" is forwarded as the component name.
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
         * With no argument given, "jumpPage" is forwarded as the component name.
         */
        fun actionGlobalJump2ReactFragment(argComponentName: String = "jumpPage"): NavDirections =
                NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

        fun actionGlobalCarBindFragment(): NavDirections =
                NavGraphDirections.actionGlobalCarBindFragment()

        fun actionGlobalTeamListFragment(): NavDirections =
                NavGraphDirections.actionGlobalTeamListFragment()
    }
}
