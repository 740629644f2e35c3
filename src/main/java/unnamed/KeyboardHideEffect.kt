/*
 * Hides the soft keyboard when it is invoked, based on the current value of a Compose state and a
 * mode chosen at construction.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * 根据观察到的状态收起软键盘。
 */
class KeyboardHideEffect(
    val controller: SoftwareKeyboardController?,
    val state: MutableState<*>,
    val mode: Int,
) {
    /**
     * @param scope 启动作用域（未使用）
     */
    suspend operator fun invoke(scope: LaunchScope) {
        when (mode) {
            0 -> {
                // mode==0：状态值不是 KEEP_KEYBOARD 时 → hide()
                val keyboardHasFocus = state.value as Sentinels
                if (keyboardHasFocus != Sentinels.KEEP_KEYBOARD && controller != null) {
                    controller.hide()
                }
            }
            else -> {
                // 其他 mode：布尔状态为 true 时 → hide()
                if (state.value as Boolean && controller != null) {
                    controller.hide()
                }
            }
        }
    }
}
