/*
 * Describes a named primitive serial type that has a kind but no elements. c returns 0, d, e and g
 * throw IllegalStateException through error for any index, and both b and isInline are false.
 * Equality and hashing use only serialName and kind.
 */
package unnamed

class PrimitiveDescriptor(val serialName: String, override val kind: nk0) : ir0 {
    override fun c(): Int = 0

    override fun d(index: Int): String = error("Primitive descriptor does not have elements")

    override fun e(index: Int): ir0 = error("Primitive descriptor does not have elements")

    override fun g(index: Int): Boolean = error("Primitive descriptor does not have elements")

    override fun f(): String = serialName

    override fun b(): Boolean = false

    override val isInline: Boolean
        get() = false

    override fun hashCode(): Int = (31 * kind.hashCode()) + serialName.hashCode()

    override fun equals(other: Any?): Boolean = this === other ||
            (other is PrimitiveDescriptor && this.serialName == other.serialName && this.kind == other.kind)

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
