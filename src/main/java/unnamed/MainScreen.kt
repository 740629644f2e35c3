/*
 * Chooses the home content from the H5 check state. A ready state hosts a WebView fragment inside
 * a FragmentContainerView that an AndroidView creates, and a failed check shows its message
 * centred. Any other state shows a spinner only while isLoading. The factory adds the fragment
 * through the activity's fragment manager, and onRelease removes that same instance when the view
 * leaves composition.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.quadavel.driver.ui.fragments.CommonWebViewFragment
import com.quadavel.driver.utils.LogUtils

/** The location source MainFragment is handed before it shows. */
typealias LocationFetcher = LocationHelper

/**
 * The H5 shell: once the package check is ready, the local index.html in a CommonWebViewFragment; a failed check
 * shows its message.
 */
@Composable
fun MainScreen(h5LoadState: H5CheckResult, isLoading: Boolean, locationManager: LocationFetcher, modifier: Modifier = Modifier) {
    // Shared by factory and onRelease, so removal targets the instance that was added; it is
    // cleared afterwards so no stale fragment is kept.
    val fragmentHolder = remember { mutableStateOf<Fragment?>(null) }
    // The transaction needs a real view id on the container; rememberSaveable keeps the same id
    // after recreation.
    val containerId = rememberSaveable { View.generateViewId() }
    Box(modifier.fillMaxSize()) {
        // Any state besides ReadyState and CheckError shows nothing unless isLoading is true.
        when (h5LoadState) {
            is ReadyState -> AndroidView(
                factory = { context ->
                    val container = FragmentContainerView(context)
                    container.id = containerId
                    val fragment = CommonWebViewFragment.newInstanceFromPath(h5LoadState.h5Path)
                    fragmentHolder.value = fragment
                    val activity = context as? FragmentActivity
                    if (activity == null || activity.isFinishing || activity.isDestroyed ||
                        activity.supportFragmentManager.isDestroyed || activity.supportFragmentManager.isStateSaved
                    ) {
                        // With saved state or a destroyed host, no transaction is attempted, and
                        // the container is returned without a fragment.
                        LogUtils.w("MainScreen: 界面状态已保存或 Activity/FragmentManager 已销毁，跳过嵌入 Fragment")
                    } else {
                        try {
                            // replace swaps out any fragment already attached to this container
                            // id; if it throws, the error is logged and the empty container is
                            // still shown.
                            activity.supportFragmentManager.beginTransaction().replace(container.id, fragment).commitAllowingStateLoss()
                        } catch (e: Exception) {
                            LogWarningHelper.w("MainScreen: 嵌入 CommonWebViewFragment 失败: ", e.message)
                        }
                    }
                    container
                },
                modifier = Modifier.fillMaxSize(),
                onRelease = { view ->
                    val fm = (view.context as? FragmentActivity)?.supportFragmentManager
                    val fragment = fragmentHolder.value
                    if (fm != null && fragment != null && !fm.isDestroyed && !fm.isStateSaved) {
                        // Removal is skipped when the manager cannot take a transaction, but the
                        // holder is cleared in every case.
                        fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    }
                    fragmentHolder.value = null
                }
            )
            is CheckError -> Text(h5LoadState.message, Modifier.align(Alignment.Center))
            else -> if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
