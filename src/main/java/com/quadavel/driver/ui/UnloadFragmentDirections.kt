/*
 * Gives the unload screen the full set of global navigation actions, each a one-line forward to
 * NavGraphDirections that returns the NavDirections it builds. Nothing is kept between calls and
 * no instance can be created. Use is therefore limited to calling a companion function and passing
 * its result to a NavController.
 */
package com.quadavel.driver.ui

import androidx.navigation.NavDirections
import com.quadavel.driver.NavGraphDirections

/**
 * With a private constructor, the companion object is the whole interface of this class.
 */
class UnloadFragmentDirections private constructor() {
    companion object {
        /**
         * These functions add no logic of their own. Changing an action's target or arguments
         * therefore means changing NavGraphDirections, not this file.
         */
        fun actionGlobalNewsListFragment(): NavDirections {
            return NavGraphDirections.actionGlobalNewsListFragment()
        }

        fun actionGlobalNewsDetailFragment(): NavDirections {
            return NavGraphDirections.actionGlobalNewsDetailFragment()
        }

        fun actionGlobalAccountBalanceFragment(): NavDirections {
            return NavGraphDirections.actionGlobalAccountBalanceFragment()
        }

        fun actionGlobalAccountTradeFragment(): NavDirections {
            return NavGraphDirections.actionGlobalAccountTradeFragment()
        }

        fun actionGlobalWithdrawApplyFragment(): NavDirections {
            return NavGraphDirections.actionGlobalWithdrawApplyFragment()
        }

        fun actionGlobalComplainRecordFragment(): NavDirections {
            return NavGraphDirections.actionGlobalComplainRecordFragment()
        }

        fun actionGlobalFeedbackFragment(): NavDirections {
            return NavGraphDirections.actionGlobalFeedbackFragment()
        }

        fun actionGlobalStatisticsFragment(): NavDirections {
            return NavGraphDirections.actionGlobalStatisticsFragment()
        }

        fun actionGlobalPdfFragment(): NavDirections {
            return NavGraphDirections.actionGlobalPdfFragment()
        }

        fun actionGlobalSupplyDetailFragment(): NavDirections {
            return NavGraphDirections.actionGlobalSupplyDetailFragment()
        }

        fun actionGlobalMyEvaluationFragment(): NavDirections {
            return NavGraphDirections.actionGlobalMyEvaluationFragment()
        }

        fun actionGlobalModifyPasswordFragment(): NavDirections {
            return NavGraphDirections.actionGlobalModifyPasswordFragment()
        }

        fun actionGlobalGetOrderFragment(): NavDirections {
            return NavGraphDirections.actionGlobalGetOrderFragment()
        }

        fun actionGlobalCarListFragment(): NavDirections {
            return NavGraphDirections.actionGlobalCarListFragment()
        }

        /**
         * Omitting argComponentName forwards companyHomePage. Any string given instead is passed
         * on untouched and unchecked.
         */
        fun actionGlobalCompanyHomePageFragment(
            argComponentName: String = "companyHomePage"
        ): NavDirections {
            return NavGraphDirections.actionGlobalCompanyHomePageFragment(argComponentName)
        }

        fun actionGlobalSendOrderFragment(): NavDirections {
            return NavGraphDirections.actionGlobalSendOrderFragment()
        }

        fun actionGlobalUserInFragment(): NavDirections {
            return NavGraphDirections.actionGlobalUserInFragment()
        }

        fun actionGlobalWayBillDetailFragment(): NavDirections {
            return NavGraphDirections.actionGlobalWayBillDetailFragment()
        }

        /**
         * The set includes the action leading to the unload destination itself, which can be
         * reached from here like any other global action.
         */
        fun actionGlobalUnloadFragment(): NavDirections {
            return NavGraphDirections.actionGlobalUnloadFragment()
        }

        fun actionGlobalLoadingFragment(): NavDirections {
            return NavGraphDirections.actionGlobalLoadingFragment()
        }

        /**
         * Defaults to jumpPage when called with no argument; otherwise the value is passed on
         * exactly as received.
         */
        fun actionGlobalJump2ReactFragment(
            argComponentName: String = "jumpPage"
        ): NavDirections {
            return NavGraphDirections.actionGlobalJump2ReactFragment(argComponentName)
        }

        fun actionGlobalCarBindFragment(): NavDirections {
            return NavGraphDirections.actionGlobalCarBindFragment()
        }

        fun actionGlobalTeamListFragment(): NavDirections {
            return NavGraphDirections.actionGlobalTeamListFragment()
        }
    }
}
