/*
 * Moves a float offset back to zero in 16 steps, 16 ms apart, in equal parts from its starting
 * value, then sets it to exactly 0f.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

// 动画效果：从当前偏移回到 0f
internal suspend fun animateOffsetToZero(offset: MutableFloatState) {
    val initialOffset = offset.floatValue
    repeat(16) { step ->
        delay(16)
        offset.floatValue = initialOffset - (initialOffset * step / 15f)
    }
    offset.floatValue = 0f
}
