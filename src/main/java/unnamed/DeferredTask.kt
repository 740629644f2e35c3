/*
 * A zero-argument callback that selects a receipt type and then clears a boolean state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.quadavel.driver.ui.viewmodels.UploadReceiptViewModel

class DeferredTask(val myState: MutableState<Boolean>, val uploadReceiptViewModel: UploadReceiptViewModel, val index: Int) :
    kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        // Index 1 selects type 0.
        uploadReceiptViewModel.updateReceiptType((index - 1))
        myState.value = false
    }
}
