/*
 * Stores the value it is resumed with, then calls owner.emit with null.
 */
package unnamed

class StateMachineContinuation2(val owner: FlowCollectorAdapter) {
    var result: Any? = null

    suspend fun invokeSuspend(cause: Any?) {
        result = cause
        owner.emit(null)
    }
}
