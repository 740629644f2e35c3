/*
 * Provides a numeric keypad that slides up from the bottom over a dimmed full-screen backdrop.
 * NumericKeyboard keeps the edited text in remembered state seeded through sanitizeNumericInput.
 * Taps on a 3-column grid of KeyButton keys edit that text, and the header shows it between the
 * cancel and confirm actions. A digit that would push the value above maxValue is dropped. Confirm
 * calls onConfirm only when the text parses to a number in 0..maxValue and validateValue returns
 * true. Rejected confirms give no feedback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws one 48dp key. The delete label is drawn as a back-arrow icon, with that label as its
 * content description, and every other key is drawn as text. The whole rounded box is the click
 * target.
 */
@Composable
fun KeyButton(
    key: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        when (key) {
            "删除" -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "删除"
                )
            }

            else -> {
                Text(
                    text = key,
                    fontSize = 20.sp
                )
            }
        }
    }
}

/**
 * 数字键盘：底部弹出式数字输入键盘
 */
@Composable
fun NumericKeyboard(
    label: String,
    hint: String,
    initialValue: String,
    onConfirm: (String) -> Unit,
    onCancel: () -> Unit,
    maxValue: Double = Double.MAX_VALUE,
    validateValue: () -> Boolean = { true }
) {
    // Keyed on initialValue, so a new initialValue throws away unconfirmed edits and sanitizes
    // again. For example, "1 2.3.4" becomes "12.34".
    var displayValue by remember(initialValue) { mutableStateOf(sanitizeNumericInput(initialValue)) }

    // In the fixed 3-column grid this order gives rows 1-3, 4-6 and 7-9, then a last row of dot,
    // zero and delete.
    val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "删除")

    // The empty click handler consumes taps on the backdrop so they do not reach the content
    // beneath. Tapping outside the panel therefore does not cancel.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable { }
    ) {
        // The panel also consumes taps in the gaps between keys, so those taps do not fall through
        // to the backdrop.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color(0xFFF0F2F5))
                .navigationBarsPadding()
                .clickable { },
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "取消",
                    modifier = Modifier.padding(8.dp).clickable { onCancel() },
                    color = Color.Gray,
                    fontSize = 14.sp
                )
                Text(
                    text = "$label: $displayValue $hint",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "确定",
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable {
                            // The checks run in order, and the first failing one ends the handler
                            // without calling onConfirm.
                            val finalValue = displayValue
                            val numValue = finalValue.toDoubleOrNull()

                            when {
                                finalValue.isBlank() -> {
                                    return@clickable
                                }

                                numValue == null -> {
                                    return@clickable
                                }

                                numValue < 0 -> {
                                    return@clickable
                                }

                                // sanitizeNumericInput does not clamp, so an initial value above
                                // the limit is shown but cannot be confirmed until it is edited
                                // down. For example, initialValue "150" with maxValue 100 cannot
                                // be confirmed.
                                numValue > maxValue -> {
                                    return@clickable
                                }

                                else -> {
                                    // validateValue receives no argument, so it cannot read
                                    // displayValue. It is consulted only after every numeric check
                                    // has passed.
                                    if (!validateValue()) {
                                        return@clickable
                                    }
                                    // Passes the text exactly as displayed, including any trailing
                                    // dot or trailing zeros, not the parsed number.
                                    onConfirm(finalValue)
                                }
                            }
                        },
                    color = Color(0xFF5F91FE),
                    fontSize = 14.sp
                )
            }

            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                items(keys) { key ->
                    KeyButton(
                        key = key,
                        onClick = {
                            when (key) {
                                "删除" -> {
                                    // Removes the last character, so "0." becomes "0". Deleting on
                                    // an empty value leaves it empty.
                                    displayValue = if (displayValue.isNotEmpty()) {
                                        displayValue.substring(0, displayValue.length - 1)
                                    } else displayValue
                                }

                                "." -> {
                                    // Allows at most one dot. An empty value becomes "0." instead
                                    // of a bare dot.
                                    if (!displayValue.contains(".")) {
                                        displayValue = "${displayValue.ifEmpty { "0" }}."
                                    }
                                }

                                in "0".."9" -> {
                                    // A lone "0" is replaced by the next nonzero digit, so "0"
                                    // then "5" gives "5", and "0" then "0" stays "0". Zeros after
                                    // a dot are kept, so "0.5" then "0" gives "0.50".
                                    val newValue = if (displayValue == "0" && key == "0") {
                                        "0"
                                    } else if (displayValue == "0") {
                                        key
                                    } else {
                                        "$displayValue$key"
                                    }
                                    // 超过最大值的输入不被接受
                                    if ((newValue.toDoubleOrNull() ?: 0.0) <= maxValue) {
                                        // The value is only updated within the limit. With
                                        // maxValue 100, "10" followed by "5" leaves "10"
                                        // displayed.
                                        displayValue = newValue
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Keeps digits and the first dot, and drops whitespace, later dots and every other character,
 * including a minus sign. A leading dot gets a "0" prepended. Tracing " -1.2.3 " gives "1.23", and
 * ".5" gives "0.5". Char.isDigit is Unicode-aware, so digits from other scripts are kept as well.
 */
fun sanitizeNumericInput(value: String): String = buildString {
    var hasDot = false
    value.forEach { ch ->
        when {
            ch.isWhitespace() -> Unit
            ch.isDigit() -> append(ch)
            ch == '.' && !hasDot -> {
                if (isEmpty()) append('0')
                append(ch)
                hasDot = true
            }
        }
    }
}
