/*
 * Wraps a SerialDescriptorImpl2 and reports it under a name suffixed with a class's simple name,
 * for example Foo<Bar>. Kind, element count, element names, indices, annotations, optionality and
 * element descriptors all come from the wrapped descriptor. The wrapper is non-nullable and
 * non-inline whatever the original says.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlin.reflect.KClass

class ParameterizedDescriptor(val original: SerialDescriptorImpl2, val kClass: KClass<*>) : SerialDescriptor {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    override val kind: SerialKind
        get() = original.kind

    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String {
        return original.elementNames[index]
    }

    override fun getElementIndex(name: String): Int {
        return original.getElementIndex(name)
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return original.getElementAnnotations(index)
    }

    override fun isElementOptional(index: Int): Boolean {
        return original.elementOptionality[index]
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return original.elementDescriptors[index]
    }

    /**
     * Two wrappers are equal only when both the wrapped descriptor and the class match. hashCode
     * folds the class hash with serialName's hash as 31 * h plus the name hash.
     */
    override fun equals(other: Any?): Boolean {
        return other is ParameterizedDescriptor
                && original == other.original
                && other.kClass == kClass
    }

    override fun hashCode(): Int {
        var result = kClass.hashCode()
        result = 31 * result + serialName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContextDescriptor(kClass: $kClass, original: $original)"
    }
}
