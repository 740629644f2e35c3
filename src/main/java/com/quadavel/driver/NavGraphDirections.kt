/*
 * Builds NavDirections objects for the graph's global actions, each pairing a generated action id
 * with an arguments Bundle. Most factories wrap the id in ActionOnlyNavDirections and pass no
 * arguments. The company home page and Jump2React factories instead return private data classes
 * that carry a component name. Both of those write the name under the same key,
 * arg_component_name, so either destination receives it the same way. Every call builds a new
 * object, and no state is shared between calls.
 */
package com.quadavel.driver

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Private constructor: the class is only a namespace and is never instantiated, so callers use the
 * companion functions.
 */
class NavGraphDirections private constructor() {
    companion object {
        /**
         * Argument-free action: ActionOnlyNavDirections supplies an empty arguments Bundle, so the
         * destination gets no arguments from this call.
         */
        fun actionGlobalNewsListFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_newsListFragment)
        }

        fun actionGlobalNewsDetailFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_newsDetailFragment)
        }

        fun actionGlobalAccountBalanceFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_accountBalanceFragment)
        }

        fun actionGlobalAccountTradeFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_accountTradeFragment)
        }

        fun actionGlobalWithdrawApplyFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_withdrawApplyFragment)
        }

        fun actionGlobalComplainRecordFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_complainRecordFragment)
        }

        fun actionGlobalFeedbackFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_feedbackFragment)
        }

        fun actionGlobalStatisticsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_statisticsFragment)
        }

        fun actionGlobalPdfFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_pdfFragment)
        }

        fun actionGlobalSupplyDetailFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_supplyDetailFragment)
        }

        fun actionGlobalMyEvaluationFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_myEvaluationFragment)
        }

        fun actionGlobalModifyPasswordFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_modifyPasswordFragment)
        }

        fun actionGlobalGetOrderFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_getOrderFragment)
        }

        fun actionGlobalCarListFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_carListFragment)
        }

        /**
         * The default applies when the caller passes nothing; for example,
         * actionGlobalCompanyHomePageFragment("orders") yields a Bundle holding arg_component_name
         * = "orders".
         */
        fun actionGlobalCompanyHomePageFragment(
            argComponentName: String = "companyHomePage"
        ): NavDirections {
            return ActionGlobalCompanyHomePageFragment(argComponentName)
        }

        fun actionGlobalSendOrderFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_sendOrderFragment)
        }

        fun actionGlobalUserInFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_userInFragment)
        }

        fun actionGlobalWayBillDetailFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_wayBillDetailFragment)
        }

        fun actionGlobalUnloadFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_unloadFragment)
        }

        fun actionGlobalLoadingFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_loadingFragment)
        }

        /**
         * Same pattern as the company home page factory, but it defaults to jumpPage and targets
         * the Jump2React action id.
         */
        fun actionGlobalJump2ReactFragment(
            argComponentName: String = "jumpPage"
        ): NavDirections {
            return ActionGlobalJump2ReactFragment(argComponentName)
        }

        fun actionGlobalCarBindFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_carBindFragment)
        }

        fun actionGlobalTeamListFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_teamListFragment)
        }
    }

    /**
     * As a data class, two instances with equal component names are equal and hash alike.
     */
    private data class ActionGlobalCompanyHomePageFragment(
        val argComponentName: String = "companyHomePage"
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_companyHomePageFragment

        /**
         * The getter builds a new Bundle on every read, so changes a receiver makes to one Bundle
         * never reach later reads.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("arg_component_name", this@ActionGlobalCompanyHomePageFragment.argComponentName)
        }
    }

    private data class ActionGlobalJump2ReactFragment(
        val argComponentName: String = "jumpPage"
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_jump2ReactFragment

        override val arguments: Bundle get() = Bundle().apply {
            // Same key as the company home page action; renaming it means changing what
            // destinations read too.
            putString("arg_component_name", this@ActionGlobalJump2ReactFragment.argComponentName)
        }
    }
}
