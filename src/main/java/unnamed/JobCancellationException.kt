/*
 * Defines a CancellationException that keeps its job, equals another only on matching message, job
 * and cause, and records no stack trace.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Cancellation exception that carries the job that was cancelled.
 */
class JobCancellationException(
    message: String?,
    cause: Throwable?,
    @Transient @JvmField val job: ChildJob?
) : CancellationException(message){
    /**
     * The cause is set after construction, as CancellationException has no constructor that takes
     * one.
     */
    init {
        if(cause != null){
            initCause(cause)
        }
    }

    public override fun equals(other: Any?): Boolean {
        return other === this ||
                other is JobCancellationException && other.message == message && other.job == job && other.cause == cause
    }

    /**
     * Mixes the same three values that equals compares, with a 31 multiplier, so equal exceptions
     * hash alike.
     */
    public override fun hashCode(): Int {
        return (message!!.hashCode() * 31 + job!!.hashCode()) * 31 + (cause?.hashCode() ?: 0)
    }

    public override fun toString(): String {
        return super.toString() + "; job=" + job
    }

    // No stack trace is collected for this exception
    public override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
