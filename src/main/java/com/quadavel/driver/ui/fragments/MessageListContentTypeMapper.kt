/*
 * Turns a list index into the content type of the message at that index in the list.
 */
package com.quadavel.driver.ui.fragments

import unnamed.MessageInfoDto

class MessageListContentTypeMapper(
    private val contentType: (MessageInfoDto) -> Any?,
    private val items: List<MessageInfoDto>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
