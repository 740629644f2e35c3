/*
 * Reacts to each CargoUiEvent from a flow: toast events show a long or short toast, submit success
 * sets the Activity result and then calls onSubmitSuccess, and the three dialog events only switch
 * their Compose state to true. This collector never sets those states back to false.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector
import android.content.Context
import androidx.compose.runtime.MutableState
import com.quadavel.driver.ui.viewmodels.CargoUiEvent

/**
 * UI 事件收集器
 * 处理 Toast、Dialog、提交成功等 UI 事件
 */
class CargoUiEventCollector(
    val context: Context,
    val onSubmitSuccess: () -> Unit,
    val showNetworkDialog: MutableState<Boolean>,
    val showGpsDialog: MutableState<Boolean>,
    val showLocationPermissionDialog: MutableState<Boolean>
) : FlowCollector<CargoUiEvent> {
    
    override suspend fun emit(value: CargoUiEvent) {
        when (value) {
            is CargoUiEvent.ShowToast -> {
                if (value.isLong) {
                    ToastUtils.showLongToast(value.message)
                } else {
                    ToastUtils.showShortToast(value.message)
                }
            }
            is CargoUiEvent.SubmitSuccess -> {
                (context as? Activity)?.setResult(Activity.RESULT_OK)
                // The result is set first, so a callback that closes the Activity still returns
                // RESULT_OK; when context is not an Activity, the result step is skipped but the
                // callback still runs.
                onSubmitSuccess()
            }
            CargoUiEvent.ShowNetworkDialog -> {
                showNetworkDialog.value = true
            }
            CargoUiEvent.ShowGpsDialog -> {
                showGpsDialog.value = true
            }
            CargoUiEvent.ShowLocationPermissionDialog -> {
                showLocationPermissionDialog.value = true
            }
        }
    }
}
