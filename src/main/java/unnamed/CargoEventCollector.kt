/*
 * Forwards every event from the cargo view model's uiEvent flow to one CargoUiEventCollector,
 * built from the stored context, callback and three Boolean states. collectEvents suspends for as
 * long as the flow keeps emitting.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quadavel.driver.ui.viewmodels.CargoViewModel

class CargoEventCollector(
    private val viewModel: CargoViewModel,
    private val context: Context,
    private val callback: () -> Unit,
    private val pendingState: MutableState<Boolean>,
    private val receiptState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
) {
    suspend fun collectEvents() {
        viewModel.uiEvent.collect(
            CargoUiEventCollector(
                context,
                callback,
                pendingState,
                receiptState,
                selectedState,
            )
        )
    }
}
