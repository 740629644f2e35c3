/*
 * Declares a job contract that lives in a coroutine context as an element: it can be started,
 * cancelled, joined and checked for activity, and it can take completion handlers or child jobs.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

interface CoroutineJob : CoroutineContext.Element {
    /**
     * This companion key lets a context lookup by this key return the job element.
     */
    companion object Key : CoroutineContext.Key<CoroutineJob>

    fun cancel(obj: CancellationException?)

    suspend fun join()

    fun start(): Boolean

    fun getCancellationException(): CancellationException

    fun isActive(): Boolean

    fun registerCompletionHandler(
        firstFlag: Boolean,
        secondFlag: Boolean,
        handler: ThrowableForwarder
    ): Disposable?

    fun onCompletion(handler: (Throwable?) -> Unit): Disposable?

    fun attachChild(child: ChildJob2): ChildHandle?
}
