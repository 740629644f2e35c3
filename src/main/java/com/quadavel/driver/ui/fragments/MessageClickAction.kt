/*
 * Binds one message to a click callback, giving a no-argument action that passes that message on.
 */
package com.quadavel.driver.ui.fragments

import unnamed.MessageInfoDto

internal class MessageClickAction(
    private val onMessageClick: (MessageInfoDto) -> Unit,
    private val message: MessageInfoDto
) : () -> Unit {
    override fun invoke() {
        onMessageClick.invoke(message)
    }
}
