/*
 * Turns a list index into the item key that the key function gives for the message at that index.
 */
package com.quadavel.driver.ui.fragments

import unnamed.MessageInfoDto

class MessageListKeyMapper(
    private val key: (MessageInfoDto) -> Any?,
    private val items: List<MessageInfoDto>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
