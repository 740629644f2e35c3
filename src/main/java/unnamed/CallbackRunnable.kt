/*
 * Runs one deferred callback, chosen by the integer kind, after casting target to the type that
 * branch expects. Most branches pass the cast target to a static member of a library or app class.
 * The sync branch instead decides whether DataSyncService syncs now and reschedules its periodic
 * runnable. Each kind must be paired with a target of the matching type, or run throws
 * ClassCastException.
 */
package unnamed

import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaPresentationSessionCallback
import androidx.window.area.WindowAreaSessionCallback
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0
import com.quadavel.driver.MainActivity
import com.quadavel.driver.services.DataSyncService
import com.quadavel.driver.ui.fragments.BaseWebViewFragment
import com.quadavel.driver.utils.LogUtils

/**
 * Runs one of several deferred callbacks on [target], chosen by [kind].
 */
class CallbackRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Each call runs exactly one branch. Any kind not listed, including negatives, falls to
        // the else branch.
        when (kind) {
            1 -> AndroidContentCaptureManager.a(target as AndroidContentCaptureManager)
            11 -> RippleHostView.a(target as RippleHostView)
            12 -> TextInputServiceAndroid.a(target as TextInputServiceAndroid)
            0 -> AndroidComposeViewAccessibilityDelegateCompat.a(target as AndroidComposeViewAccessibilityDelegateCompat)
            6 -> Fragment.a(target as Fragment)
            3 -> ComponentDialog.b(target as ComponentDialog)
            13 -> WindowAreaControllerImpl.c(target as WindowAreaPresentationSessionCallback)
            10 -> ProcessLifecycleOwner.a(target as ProcessLifecycleOwner)
            14 -> WindowAreaControllerImpl.b(target as WindowAreaSessionCallback)
            7 -> FragmentManager.c(target as FragmentManager)
            2 -> BaseWebViewFragment.reloadPage(target as BaseWebViewFragment)
            4 -> {
                val dataSyncService = target as DataSyncService
                val interval = DataSyncService.getCacheExpireTime()
                val now = System.currentTimeMillis()
                // With a 300000 ms interval and a last sync 120000 ms ago, elapsed is 120000.
                val elapsed = now - DataSyncService.lastSyncTimeMillis
                val lastSync = DataSyncService.lastSyncTimeMillis

                // A zero timestamp means no sync has happened yet, so it syncs at once. Otherwise
                // it syncs only once at least a full interval has passed.
                if (lastSync == 0L || elapsed >= interval) {
                    // The log says "never" when the timestamp is zero and otherwise gives whole
                    // seconds since the last sync.
                    LogUtils.d("立即执行同步（上次同步: ${if (DataSyncService.lastSyncTimeMillis == 0L) "从未" else "${elapsed / 1000}秒前"}）")
                    dataSyncService.syncData()
                    // After an immediate sync, the next run is scheduled a full interval later.
                    dataSyncService.handler.postDelayed(dataSyncService.syncRunnable, interval)
                } else {
                    // With the numbers above, 300000 − 120000 = 180000 ms, so this run skips
                    // syncing and waits three minutes.
                    val delay = interval - elapsed
                    LogUtils.d("距离上次同步仅 ${elapsed / 1000}秒，跳过立即同步，${delay / 1000}秒后执行下次同步")
                    dataSyncService.handler.postDelayed(dataSyncService.syncRunnable, delay)
                }
            }
            8 -> FullyDrawnReporter.a(target as FullyDrawnReporter)
            9 -> MainActivity.showEnvironmentWarning(target as MainActivity)
            5 -> ExtensionWindowBackendApi0.a(target as Consumer<*>)
            else -> WindowAreaControllerImpl.RearDisplaySessionConsumer.b(target as WindowAreaControllerImpl.RearDisplaySessionConsumer)
        }
    }
}
