/*
 * Carries one error message as an H5CheckResult; two instances are equal exactly when their
 * messages match, and the hash follows the message.
 */
package unnamed

class CheckError(@JvmField val message: String) : H5CheckResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is CheckError && message == other.message
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }
}
