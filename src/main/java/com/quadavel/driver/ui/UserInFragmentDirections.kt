/*
 * Builds the navigation requests that leave the user-in screen: each companion function returns a
 * NavDirections for a NavController to run. Three local actions carry a component-name string into
 * their target, packed into a Bundle by the private data classes below. Two local actions carry
 * only an action id. The remaining functions forward to the shared actions in NavGraphDirections.
 */
package com.quadavel.driver.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadavel.driver.NavGraphDirections
import com.quadavel.driver.R

/**
 * The private constructor means the class is never instantiated; callers reach everything through
 * the companion, as in UserInFragmentDirections.actionUserInFragmentToLoadingFragment().
 */
class UserInFragmentDirections private constructor() {
    companion object {
        /**
         * With no argument, the target receives "companyHomePage"; a caller passing "x" gets a
         * direction whose Bundle holds "x" under "arg_component_name".
         */
        fun actionUserInFragmentToCompanyHomePageFragment(argComponentName: String = "companyHomePage"): NavDirections = ActionUserInFragmentToCompanyHomePageFragment(argComponentName)

        fun actionUserInFragmentToCarOwnerHomePageFragment(argComponentName: String = "carOwnerHomePage"): NavDirections = ActionUserInFragmentToCarOwnerHomePageFragment(argComponentName)

        fun actionUserInFragmentToDriverHomePageFragment(argComponentName: String = "driverHomePage"): NavDirections = ActionUserInFragmentToDriverHomePageFragment(argComponentName)

        /**
         * ActionOnlyNavDirections carries the action id with an empty argument Bundle, so the
         * loading screen gets no component name.
         */
        fun actionUserInFragmentToLoadingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_userInFragment_to_loadingFragment)

        fun actionUserInFragmentToUnloadFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_userInFragment_to_unloadFragment)

        /**
         * Forwarded unchanged to NavGraphDirections; this screen adds no arguments of its own to
         * any of these shared actions.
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
         * Uses the same default name as the local company action above, but the value is handed on
         * to NavGraphDirections rather than packed here.
         */
        fun actionGlobalCompanyHomePageFragment(argComponentName: String = "companyHomePage"): NavDirections = NavGraphDirections.actionGlobalCompanyHomePageFragment(argComponentName)

        fun actionGlobalSendOrderFragment(): NavDirections = NavGraphDirections.actionGlobalSendOrderFragment()

        fun actionGlobalUserInFragment(): NavDirections = NavGraphDirections.actionGlobalUserInFragment()

        fun actionGlobalWayBillDetailFragment(): NavDirections = NavGraphDirections.actionGlobalWayBillDetailFragment()

        fun actionGlobalUnloadFragment(): NavDirections = NavGraphDirections.actionGlobalUnloadFragment()

        fun actionGlobalLoadingFragment(): NavDirections = NavGraphDirections.actionGlobalLoadingFragment()

        /**
         * Defaults to "jumpPage" when the caller passes no component name.
         */
        fun actionGlobalJump2ReactFragment(argComponentName: String = "jumpPage"): NavDirections = NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)

        fun actionGlobalCarBindFragment(): NavDirections = NavGraphDirections.actionGlobalCarBindFragment()

        fun actionGlobalTeamListFragment(): NavDirections = NavGraphDirections.actionGlobalTeamListFragment()
    }

    /**
     * As a data class, equality and hashCode depend only on argComponentName, because actionId is
     * set in the body; two instances with the same name compare equal.
     */
    private data class ActionUserInFragmentToCompanyHomePageFragment(
        val argComponentName: String = "companyHomePage"
    ) : NavDirections {
        /**
         * Fixed per class, so the only thing that varies between instances is the component name.
         */
        override val actionId: Int = R.id.action_userInFragment_to_companyHomePageFragment

        /**
         * The getter builds a new Bundle on every read, so changes a caller makes to one returned
         * Bundle never show up in the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiving screen must read the same "arg_component_name" key; a different
                // key there would leave it without the name.
                result.putString("arg_component_name", this.argComponentName)
                return result
            }
    }

    private data class ActionUserInFragmentToCarOwnerHomePageFragment(
        val argComponentName: String = "carOwnerHomePage"
    ) : NavDirections {
        /**
         * Same layout as the company action; only the action id and the default name
         * "carOwnerHomePage" differ.
         */
        override val actionId: Int = R.id.action_userInFragment_to_carOwnerHomePageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("arg_component_name", this.argComponentName)
                return result
            }
    }

    private data class ActionUserInFragmentToDriverHomePageFragment(
        val argComponentName: String = "driverHomePage"
    ) : NavDirections {
        /**
         * Same layout again, with default name "driverHomePage".
         */
        override val actionId: Int = R.id.action_userInFragment_to_driverHomePageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("arg_component_name", this.argComponentName)
                return result
            }
    }
}
