/*
 * Collects the navigation directions available from the home page: twelve local actions followed
 * by the same twenty-two global routes the other screens expose. Each local action wraps an R.id
 * action id in ActionOnlyNavDirections, which carries that id and an empty argument bundle, so the
 * destination falls back to its own argument defaults. Each global route forwards to
 * NavGraphDirections, so every graph-level action keeps a single definition. The class cannot be
 * instantiated. Callers use the companion functions and pass the result to NavController.navigate.
 */
package com.quadavel.driver.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadavel.driver.NavGraphDirections
import com.quadavel.driver.R

class HomePageFragmentDirections private constructor() {
  companion object {
    /**
     * Local action ids belong to the home page destination, so NavController can resolve them only
     * while the home page is current. Using one from another destination makes navigate fail with
     * an exception.
     */
    fun actionHomePageFragmentToNewsListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homePageFragment_to_newsListFragment)

    fun actionHomePageFragmentToNewsDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homePageFragment_to_newsDetailFragment)

    fun actionHomePageFragmentToMyEvaluationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homePageFragment_to_myEvaluationFragment)

    fun actionHomePageFragmentToCarBindFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homePageFragment_to_carBindFragment)

    fun actionHomePageFragmentToJoinTeamFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homePageFragment_to_joinTeamFragment)

    fun actionHomePageFragmentToFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homePageFragment_to_feedbackFragment)

    fun actionHomePageFragmentToAccountBalanceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homePageFragment_to_accountBalanceFragment)

    fun actionHomePageFragmentToSupplyCenterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homePageFragment_to_supplyCenterFragment)

    fun actionHomePageFragmentToSupplyDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homePageFragment_to_supplyDetailFragment)

    fun actionHomePageFragmentToMyWayBillFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homePageFragment_to_myWayBillFragment)

    fun actionHomePageFragmentToWaitWayBillFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homePageFragment_to_waitWayBillFragment)

    fun actionHomePageFragmentToMessageDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homePageFragment_to_messageDetailFragment)

    /**
     * Several global routes (news list, news detail, evaluation, feedback, account balance, supply
     * detail, car binding) duplicate local home-page routes. The local form uses the home page's
     * own action id and the global form the graph-level id, and the graph may attach different
     * options to each, so choose between them deliberately.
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
     * Defaults to "companyHomePage"; any other string is forwarded as given.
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
     * Defaults to "jumpPage", which matches the fallback in Jump2ReactFragmentArgs.fromBundle.
     */
    fun actionGlobalJump2ReactFragment(argComponentName: String = "jumpPage"): NavDirections =
        NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

    fun actionGlobalCarBindFragment(): NavDirections =
        NavGraphDirections.actionGlobalCarBindFragment()

    fun actionGlobalTeamListFragment(): NavDirections =
        NavGraphDirections.actionGlobalTeamListFragment()
  }
}
