/*
 * A failed location answer, carrying the error code and its text.
 */
package unnamed

data class LocationFailure(
    val errorCode: Int,
    val errorInfo: String,
) : ErrorBase() {
    /**
     * This prints as Error(...) instead of the data class default LocationFailure(...).
     */
    override fun toString(): String = "Error(errorCode=$errorCode, errorInfo=$errorInfo)"
}
