/*
 * Exposes the navigation actions available from the complaint-record web page. Its 23 companion
 * functions each forward to the matching factory on NavGraphDirections and return that result
 * unchanged, including one named for ComplainRecordFragment. There is no state, and the private
 * constructor rules out instances, so this class is used only through its companion.
 */
package com.quadavel.driver.ui

import com.quadavel.driver.NavGraphDirections

/**
 * 投诉记录
 */
class ComplainRecordFragmentDirections private constructor() {
    companion object {
        /**
         * Uses the imported short name. The calls that follow qualify the package in full and
         * reach the same object.
         */
        fun actionGlobalNewsListFragment() = NavGraphDirections.actionGlobalNewsListFragment()

        fun actionGlobalNewsDetailFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalNewsDetailFragment()

        fun actionGlobalAccountBalanceFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalAccountBalanceFragment()

        fun actionGlobalAccountTradeFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalAccountTradeFragment()

        fun actionGlobalWithdrawApplyFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalWithdrawApplyFragment()

        fun actionGlobalComplainRecordFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalComplainRecordFragment()

        fun actionGlobalFeedbackFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalFeedbackFragment()

        fun actionGlobalStatisticsFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalStatisticsFragment()

        fun actionGlobalPdfFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalPdfFragment()

        fun actionGlobalSupplyDetailFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalSupplyDetailFragment()

        fun actionGlobalMyEvaluationFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalMyEvaluationFragment()

        fun actionGlobalModifyPasswordFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalModifyPasswordFragment()

        fun actionGlobalGetOrderFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalGetOrderFragment()

        fun actionGlobalCarListFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalCarListFragment()

        /**
         * Defaults to companyHomePage, which is what CompanyHomePageFragmentArgs.fromBundle picks
         * when the key is missing, so leaving it out or passing it gives the same result.
         */
        fun actionGlobalCompanyHomePageFragment(
                argComponentName: String = "companyHomePage"
        ) = com.quadavel.driver.NavGraphDirections.actionGlobalCompanyHomePageFragment(argComponentName)

        fun actionGlobalSendOrderFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalSendOrderFragment()

        fun actionGlobalUserInFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalUserInFragment()

        fun actionGlobalWayBillDetailFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalWayBillDetailFragment()

        fun actionGlobalUnloadFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalUnloadFragment()

        fun actionGlobalLoadingFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalLoadingFragment()

        /**
         * jumpPage is used when no component name is given, and other strings pass through
         * unchanged.
         */
        fun actionGlobalJump2ReactFragment(
                argComponentName: String = "jumpPage"
        ) = com.quadavel.driver.NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

        fun actionGlobalCarBindFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalCarBindFragment()

        /**
         * As with the rest, nothing is checked here. Destination and argument handling belong to
         * NavGraphDirections.
         */
        fun actionGlobalTeamListFragment() = com.quadavel.driver.NavGraphDirections.actionGlobalTeamListFragment()
    }
}
