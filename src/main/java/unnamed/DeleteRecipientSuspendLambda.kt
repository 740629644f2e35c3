package unnamed

// 顶层挂起函数
suspend fun deleteRecipient(recipientId: Int) =
    DefaultLazyHolder.lazyDefault.value.deleteRecipient(recipientId)
