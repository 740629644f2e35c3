/*
 * Suspend invokable that does no work and yields null, whatever mode or value it holds.
 */
package unnamed

class NoOpLambda(val value: String, val mode: Int) {
    suspend operator fun invoke(scope: LaunchScope): Any? {
        when (mode) {
            else -> Unit // every mode does nothing
        }
        return null
    }
}
