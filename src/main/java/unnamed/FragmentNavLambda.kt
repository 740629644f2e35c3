/*
 * Implements a no-argument callback that, depending on kind, opens the waybill web page, starts
 * taking the waybill, or pushes a web view fragment with the waybill's detail page onto the
 * activity's back stack. Kinds 0 and 1 hand off to helper functions and return their result. Every
 * other kind returns Unit, and does nothing when the context is not a FragmentActivity.
 */
package unnamed

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.quadavel.driver.R
import com.quadavel.driver.ui.fragments.CommonWebViewFragment
import com.quadavel.driver.ui.fragments.openWaybillWebPage
import com.quadavel.driver.ui.fragments.startTakeWaybill
import com.quadavel.driver.utils.LogUtils

// One of several waybill navigation actions, selected by [kind].
class FragmentNavLambda(
    val context: Context,
    val waybill: WaybillDto,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any kind other than 0 or 1, including negative values, falls through to the detail-page
        // branch.
        when (kind) {
            0 -> return openWaybillWebPage(context, waybill)
            1 -> return startTakeWaybill(context, waybill)
            else -> {
                // The as? cast yields null for a context that is not a FragmentActivity, such as
                // an application context; the branch then returns Unit without navigating.
                val activity: FragmentActivity? = context as? FragmentActivity
                if (activity != null) {
                    // Skip the transaction once the screen can no longer safely change fragments
                    if (!activity.isFinishing && !activity.isDestroyed &&
                        !activity.supportFragmentManager.isStateSaved &&
                        !activity.supportFragmentManager.isDestroyed
                    ) {
                        try {
                            // The waybill id is appended as the id query parameter of the detail
                            // route; buildH5Url can return null, which shows a toast instead.
                            val h5Url = H5FileUtils.buildH5Url(context, "Waybill/detail?id=" + waybill.waybillId)
                            if (h5Url != null) {
                                // Replacing the nav host content and adding it to the back stack
                                // lets Back return to the previous screen; commitAllowingStateLoss
                                // does not throw if state is saved between the check above and the
                                // commit.
                                activity.supportFragmentManager.beginTransaction()
                                    .replace(R.id.nav_host_fragment, CommonWebViewFragment.newInstance(h5Url))
                                    .addToBackStack(null)
                                    .commitAllowingStateLoss()
                            } else {
                                ToastUtils.show("H5页面加载失败")
                            }
                        } catch (e: Exception) {
                            // Any exception from building the URL or running the transaction is
                            // logged as a warning and not rethrown.
                            LogWarningHelper.warn("WaybillListSection: 跳转运单详情失败: ", e.message, null, 2, null)
                        }
                    } else {
                        LogUtils.w("WaybillListSection: 界面状态已保存或 Activity/FragmentManager 已销毁，跳过跳转")
                    }
                }
                return Unit
            }
        }
    }
}
