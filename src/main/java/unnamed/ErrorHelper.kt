/*
 * Throws IllegalStateException with the message; returning Nothing ends the caller's path.
 */
package unnamed

object ErrorHelper {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
