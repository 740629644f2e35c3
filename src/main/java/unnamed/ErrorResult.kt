package unnamed

data class ErrorResult(
    val errorCode: Int,
    val errorInfo: String,
) : ErrorBase() {
    /**
     * This prints as Error(...) instead of the data class default ErrorResult(...).
     */
    override fun toString(): String = "Error(errorCode=$errorCode, errorInfo=$errorInfo)"
}
