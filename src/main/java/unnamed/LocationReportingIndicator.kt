/*
 * A small pill that shows a bold label followed by a dot count that shrinks from three to none and
 * repeats while visible. The composable owns the count state and hands it to a suspend loop run by
 * LaunchedEffect, which changes it every 500 ms; each change recomposes the dots.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun LocationReportingIndicator(visible: Boolean, modifier: Modifier) {
    // Kept across recompositions so the effect's updates persist; starts at 3.
    val countdown = remember { mutableIntStateOf(3) }
    // Keyed on visible, so each toggle cancels the running effect and starts a new one.
    LaunchedEffect(visible) {
        // When visible is false the loop returns at once and the count keeps its last value, so
        // showing the pill again resumes from that value rather than from 3.
        ReportingCountdownEffect(visible, countdown)
    }
    // When hidden, nothing is drawn, not even an empty pill.
    if (visible) {
        // String.repeat throws on a negative count, so values below zero draw no dots. For
        // example, 3 gives three dots and -1 gives none.
        val dots = "\u00b7".repeat(countdown.intValue.coerceAtLeast(0))
        // The caller's modifier comes first, so its padding or offset applies outside the fixed
        // 130x28dp pill.
        val bgModifier = modifier.width(130.dp).height(28.dp).background(Color(0xFFD5E6FF), RoundedCornerShape(14.dp))
        Box(bgModifier, contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier.padding(start = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "\u5b9a\u4f4d\u4e0a\u62a5\u4e2d",
                    color = Color(0xFF377DF2),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // A fixed width keeps the row the same size as the dot count changes.
                Box(
                    modifier = Modifier.width(24.dp).height(28.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = dots,
                        color = Color(0xFF377DF2),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * While visible, counts the dots down from 3 to 0 every 500 ms and starts again at 3.
 */
private suspend fun ReportingCountdownEffect(visible: Boolean, countdown: MutableIntState) {
    // visible is a fixed parameter, so this loop never ends on its own; only cancelling the effect
    // stops it.
    while (visible) {
        delay(500)
        // The sequence is 3, 2, 1, 0 and then back to 3, so a full cycle of four states takes 2
        // seconds.
        countdown.intValue = if (countdown.intValue <= 0) 3 else countdown.intValue - 1
    }
}
