/*
 * Pushes external text into the field state only when it differs, putting the cursor at its end;
 * unchanged text keeps the user's selection.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal fun SyncTextFieldEffect(text: String, state: MutableState<TextFieldValue>) {
    if (text != state.value.text) {
        state.value = TextFieldValue(text, TextRange(text.length))
    }
}
