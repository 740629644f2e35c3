/*
 * Emits null through the wrapped collector and returns emit's result.
 */
package unnamed

class EmitContinuation4(private val emitter: FirstEmitCollector) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return emitter.emit(null)
    }
}
