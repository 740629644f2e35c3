/*
 * Holds eight separate Compose boolean states, all starting false, so that composables reading
 * them recompose when they change.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * 八个布尔型 Compose 状态，初始值均为 false。
 */
class LocationPermissionState {
    val firstFlag: MutableState<Boolean> = mutableStateOf(false)

    val secondFlag: MutableState<Boolean> = mutableStateOf(false)

    val thirdFlag: MutableState<Boolean> = mutableStateOf(false)

    val fourthFlag: MutableState<Boolean> = mutableStateOf(false)

    val fifthFlag: MutableState<Boolean> = mutableStateOf(false)
    val sixthFlag: MutableState<Boolean> = mutableStateOf(false)

    val seventhFlag: MutableState<Boolean> = mutableStateOf(false)
    val eighthFlag: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Only the third flag has a setter; code writes the other seven through their value property
     * directly.
     */
    fun setThirdFlag(value: Boolean) {
        thirdFlag.value = value
    }
}
