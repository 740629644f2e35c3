/*
 * Applies one keypad key to a string MutableState. The delete key removes the last character,
 * which changes nothing on an empty string. "." adds a decimal point only once. Any other key is
 * appended only if the result does not exceed `maxValue`; otherwise `onExceed` runs and the text
 * stays as it was.
 */
package unnamed

import androidx.compose.runtime.MutableState

class KeypadInputAction : () -> Unit {
    public override operator fun invoke() {
        when (key) {
            "删除" -> inputState.value = inputState.value.dropLast(1)

            "." -> if (!inputState.value.contains(".")) {
                // An empty field gets "0." so the text never starts with a bare point.
                inputState.value =
                    if (inputState.value.isEmpty()) "0." else inputState.value + key
            }

            else -> {

                val newValue = inputState.value + key
                // With `maxValue` 100, "10" plus "0" gives 100 and is kept, while "100" plus "0"
                // gives 1000 and calls `onExceed`. Text that does not parse as a number is
                // appended without this check.
                val parsed = newValue.toDoubleOrNull()
                if (parsed != null && parsed > maxValue) {
                    onExceed()
                } else {
                    inputState.value = newValue
                }
            }
        }
    }

    constructor(key: String, maxValue: Double, onExceed: () -> Unit, inputState: MutableState<String>) {
        this.key = key
        this.maxValue = maxValue
        this.onExceed = onExceed
        this.inputState = inputState
    }


    val inputState: MutableState<String>

    val key: String

    val maxValue: Double

    val onExceed: () -> Unit

}
