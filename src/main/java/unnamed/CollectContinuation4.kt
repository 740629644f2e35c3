/*
 * Records the value it is resumed with in result, then calls firstMatching with two null
 * arguments.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CollectContinuation4 {
    var collector: Any? = null
    var resultRef: Ref.ObjectRef<Any?>? = null
    var owner: ChannelFlow3? = null
    var result: Any? = null

    suspend fun invokeSuspend(cause: Any?) {
        result = cause
        firstMatching(null, null)
    }
}
