/*
 * Describes an inline class as a generated descriptor with one element and a fixed true isInline,
 * with equality based on name, type parameters and element shape.
 */
package unnamed

/**
 * 内联类的描述符：单元素的生成描述符，isInline 返回 true。
 */
class InlineClassDescriptor(
    serialName: String,
    owner: DescriptorSerializer,
) : GeneratedDescriptor(serialName, owner, 1) {

    val inline: Boolean = true

    override val isInline: Boolean
        get() = inline

    /**
     * Only another InlineClassDescriptor can be equal; it needs the same serial name, type
     * parameter descriptors and, index by index, element names and kinds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeDescriptor) return false
        if (this.serialName != other.serialName) return false
        if (other !is InlineClassDescriptor) return false
        if (!other.inline) return false
        if (!this.typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (this.elementCount != other.elementCount) return false
        for (i in 0 until elementCount) {
            if (this.getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName) return false
            if (this.getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
        }
        return true
    }

    /**
     * A parent hash of 7 gives 217; large values wrap on Int overflow.
     */
    override fun hashCode(): Int = super.hashCode() * 31
}
