/*
 * Concatenates values with no separator; null parts become "null".
 */
package unnamed

object MessageBuilder {
    /** The parts joined as they are. */
    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")
}
