/*
 * Renders one row of the message list by index: the message item, followed by a thin light-grey
 * full-width divider with 4 dp of vertical padding. The row's click action is remembered per
 * callback and message.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.MessageInfoDto

class MessageListItemContent(
    private val items: List<MessageInfoDto>,
    private val onMessageClick: (MessageInfoDto) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val message = items[index]
        // Keyed on both the callback and the message, so the same action object is reused across
        // recompositions until either one changes.
        val onClick = remember(onMessageClick, message) {
            MessageClickAction(onMessageClick, message)
        }
        MessageItem(message, onClick)
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 4.dp),
            thickness = 0.5.dp,
            color = Color(0xFFE0E0E0)
        )
    }
}
