package unnamed

class ConfirmActionCallback
/**
 * @param action     要执行的操作
 * @param onDelete   删除回调
 * @param onAction   其他操作回调
 */(@JvmField val action: String, @JvmField val onDelete: Function0<out Unit>, @JvmField val onAction: Function1<String, Unit>) : Function0<Unit> {
    public override fun invoke() {
        // Only the exact label 删除 goes to onDelete; every other label goes to onAction.
        if ("删除" == action) {
            onDelete.invoke()
        } else {
            onAction.invoke(action)
        }
    }
}
