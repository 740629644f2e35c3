/*
 * Adapts a JobNode to a (Throwable) -> Unit function by passing each throwable straight to its
 * invoke.
 */
package unnamed

class ThrowableForwarder(private val job: JobNode) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        job.invoke(throwable)
    }
}
