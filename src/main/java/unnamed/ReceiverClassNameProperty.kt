package unnamed

/**
 * 接收者对象所属类的简单类名。
 */
val Any.receiverClassName: String
    get() = javaClass.simpleName
