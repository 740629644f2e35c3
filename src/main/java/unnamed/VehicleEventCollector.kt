/*
 * Collects vehicle UI events, showing toasts or forwarding the submitted plate number and car id
 * to onSubmit.
 */
package unnamed

import android.content.Context
import com.quadavel.driver.ui.viewmodels.VehicleUiEvent
import com.quadavel.driver.utilities.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class VehicleEventCollector(
    context: Context,
    val onSubmit: (String, Long) -> Unit
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a VehicleUiEvent throws ClassCastException.
        when (val event = value as VehicleUiEvent) {
            is VehicleUiEvent.ShowToast -> ToastUtils.show(event.message)
            is VehicleUiEvent.SubmitSuccess -> onSubmit(event.plateNumber, event.carId)
        }
    }
}
