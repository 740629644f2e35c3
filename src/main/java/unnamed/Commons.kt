/*
 * Holds three timeout constants, in seconds, as compile-time Long values.
 */
package unnamed

/** Network timeouts, in seconds. */
object Commons {
    const val SHORT_TIMEOUT = 15L
    const val CONNECT_TIMEOUT = 30L
    const val READ_TIMEOUT = 30L
}
