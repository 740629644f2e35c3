/*
 * A one-argument lambda whose kind chooses between embedding a web view page and delegating to
 * WideNavigationRailKt.a. With kind 0 the argument is a Context. The code creates a
 * FragmentContainerView with a generated id and stores a CommonWebViewFragment for path in
 * fragmentHolder. The fragment is committed into the container only when the context is a usable
 * FragmentActivity, yet the container is returned in every kind-0 case. Any other kind passes
 * path, the holder and the argument, cast to SemanticsPropertyReceiver, to the helper.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.quadavel.driver.ui.fragments.CommonWebViewFragment
import com.quadavel.driver.utils.LogUtils

class WebViewEmbedFunction(
    private val path: String,
    private val fragmentHolder: MutableState<Fragment?>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val context = p as Context
                val container = FragmentContainerView(context)
                // replace addresses the container by its id, so the view needs one that does not
                // clash with other views.
                container.id = View.generateViewId()

                val fragment = CommonWebViewFragment.newInstanceFromPath(path)
                // The holder is set before the checks below, so it holds the fragment even when
                // the commit is skipped or fails.
                fragmentHolder.value = fragment

                val activity = context as? FragmentActivity
                // A context that is not a FragmentActivity takes this skip path too, because the
                // safe cast yields null.
                if (activity == null || activity.isFinishing || activity.isDestroyed ||
                    activity.supportFragmentManager.isDestroyed ||
                    activity.supportFragmentManager.isStateSaved
                ) {
                    LogUtils.w("MainScreen: 界面状态已保存或 Activity/FragmentManager 已销毁，跳过嵌入 Fragment")
                    return container
                }

                try {
                    activity.supportFragmentManager
                        .beginTransaction()
                        .replace(container.id, fragment)
                        .commitAllowingStateLoss()
                } catch (e: Exception) {
                    // Failures are only logged, and the empty container is still returned to the
                    // caller.
                    LogWarningHelper.w("MainScreen: 嵌入 CommonWebViewFragment 失败: ", e.message, null, 2, null)
                }
                return container
            }
            else -> {
                return WideNavigationRailKt.a(
                    path,
                    fragmentHolder,
                    p as SemanticsPropertyReceiver,
                )
            }
        }
    }
}
