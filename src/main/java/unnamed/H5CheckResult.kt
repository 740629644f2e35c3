/*
 * A base type that the check's result states extend.
 */
package unnamed

/**
 * What the H5 package check found: ReadyState (the path of index.html), CheckError, or Skipped before any result.
 */
abstract class H5CheckResult {
    /**
     * Skipped reads SingletonHolder.INSTANCE on every access; nothing is stored here.
     */
    companion object {
        /** The one state without data; SingletonHolder is its class. */
        val Skipped: H5CheckResult get() = SingletonHolder.INSTANCE
    }
}
