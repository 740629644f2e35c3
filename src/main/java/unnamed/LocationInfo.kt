/*
 * Value type for one location result.
 */
package unnamed

/**
 * One location fix, or a failed attempt, which carries its error message.
 */
data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val address: String = "",
    val source: String = "",
    val errorMessage: String? = null,
) {
    /**
     * Any non-null errorMessage marks the result failed, even an empty one.
     */
    val failed: Boolean get() = errorMessage != null
}
