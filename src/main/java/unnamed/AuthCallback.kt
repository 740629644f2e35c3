package unnamed

/**
 * The answer of a freight-location SDK call: "000000" and "success" when it went through, else the
 * SDK's error code and message.
 */
fun interface AuthCallback {
    fun onResult(code: String, msg: String)
}
