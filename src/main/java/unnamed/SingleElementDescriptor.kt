/*
 * Serves as a base for serial descriptors that describe a collection-like type whose every index
 * shares one element descriptor. Subclasses supply serialName, and kind comes from zv0.k. Element
 * names are the index as text, no element is optional, and any non-negative index returns the same
 * descriptor. Equality ignores the concrete subclass and compares only elementDescriptor and
 * serialName.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

abstract class SingleElementDescriptor(val elementDescriptor: SerialDescriptor) : SerialDescriptor {

    final override val kind: SerialKind
        get() = zv0.k

    final override val elementsCount: Int = 1

    final override fun getElementName(index: Int): String = index.toString()

    final override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) {
            "Illegal index $index, $serialName expects only non-negative indices"
        }
        return elementDescriptor
    }

    final override fun isElementOptional(index: Int): Boolean {
        require(index >= 0) {
            "Illegal index $index, $serialName expects only non-negative indices"
        }
        return false
    }

    final override val isNullable: Boolean
        get() = false

    final override val isInline: Boolean
        get() = false

    final override fun toString(): String = "$serialName($elementDescriptor)"

    final override fun equals(other: Any?): Boolean = this === other
            || (other is SingleElementDescriptor
            && this.elementDescriptor == other.elementDescriptor
            && this.serialName == other.serialName)

    /**
     * Combines the same two fields that equals compares, so descriptors that are equal always get
     * equal hashes.
     */
    final override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()
}
