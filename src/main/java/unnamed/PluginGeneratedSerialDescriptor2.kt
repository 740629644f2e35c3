/*
 * Describes a serial type whose kind is a fixed shared value. Element descriptors are built
 * lazily, and identity rests on the serial name plus the ordered element names. equals, hashCode
 * and toString all read those names, so they stay consistent with each other.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class PluginGeneratedSerialDescriptor2(serialName: String, elementCount: Int) : PluginGeneratedSerialDescriptor(serialName, null, elementCount) {
    override val kind: SerialKind get() = DescriptorKinds.fixedKind
    
    /**
     * The element array is built on first access rather than at construction, and
     * getElementDescriptor indexes straight into it.
     */
    private val elementDescriptors: Array<out SerialDescriptor> by lazy(DeferredTask(elementCount, serialName, this))

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptor) return false
        // Any descriptor of another kind is unequal, even when its name and element names match.
        if (other.kind !== DescriptorKinds.fixedKind) return false
        return serialName == other.serialName && FlowFactory.elementNamesOf(this) == FlowFactory.elementNamesOf(other)
    }

    /**
     * Folds each element name into a 31-based hash, with a null name counting 0, and then mixes in
     * the serial name, matching what equals compares.
     */
    override fun hashCode(): Int {
        var result = serialName.hashCode()
        val names = ElementNameIterator(this)
        var namesHash = 1
        while (names.hasNext()) {
            val name: String? = names.next()
            namesHash = namesHash * 31 + (name?.hashCode() ?: 0)
        }
        result = 31 * result + namesHash
        return result
    }

    /**
     * For example, elements x and y under the name Point print as Point(x, y).
     */
    override fun toString(): String = ElementNameIterable(this).joinToString(", ", "$serialName(", ")")
}
