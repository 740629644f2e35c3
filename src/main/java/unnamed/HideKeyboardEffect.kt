/*
 * Hides the software keyboard while the vehicle certification state shows any dialog other than
 * None; a null controller makes this do nothing.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.quadavel.driver.ui.viewmodels.VehicleCertificationUiState
import com.quadavel.driver.ui.viewmodels.VehicleDialog

internal suspend fun HideKeyboardEffect(keyboardController: SoftwareKeyboardController?, uiState: State<VehicleCertificationUiState>) {
    if (uiState.value.currentDialog != VehicleDialog.None) keyboardController?.hide()
}
