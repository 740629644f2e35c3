/*
 * Describes the structure of a serializable class. At construction it copies the serial name,
 * element names, element descriptors, per-element annotations and optionality from an
 * ElementsHolder into arrays indexed by element position. Index lookups read those arrays
 * directly, and a name-to-index map supports reverse lookup. Equality compares the serial name,
 * the type-parameter descriptors, the element count, and each element's serial name and kind. The
 * hash code is computed lazily, once.
 */
package unnamed

class SerialDescriptorImpl2(
    override val serialName: String,
    override val kind: AppHelper2,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ElementsHolder
) : SerialDescriptor, DescriptorKindHolder {
    val annotations = builder.annotations
    /**
     * getElementNames returns this set. A duplicate name appears in it only once, but it keeps
     * each of its positions in elementsNames.
     */
    val innerElements = builder.elementNames.toHashSet()
    val elementsNames: Array<String> = builder.elementNames.toTypedArray()
    val elementDescriptors: Array<SerialDescriptor> = FlowFactory.toDescriptorArray(builder.elementDescriptors)
    val elementsAnnotations = builder.elementAnnotations.toTypedArray()
    val elementOptionality = builder.elementOptionality.toBooleanArray()

    // element name -> element index
    val name2Index = elementsNames.withIndex().map { it.value to it.index }.toMap()
    val typeParameterDescriptors: Array<SerialDescriptor> = FlowFactory.toDescriptorArray(typeParameters)
    /**
     * IndexedProvider, given this descriptor and 16, produces the hash on first access. hashCode
     * casts that value to Number.
     */
    val hashCodeLazy = lazy(IndexedProvider(this, 16))

    override fun getElementNames(): Set<String> {
        return innerElements
    }

    override fun isNullable(): Boolean {
        return false
    }

    override fun getElementName(index: Int): String {
        return elementsNames[index]
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return elementDescriptors[index]
    }

    override fun isElementOptional(index: Int): Boolean {
        return elementOptionality[index]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SerialDescriptorImpl2) {
            return false
        }
        if (serialName == other.serialName &&
            typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
            elementsCount == other.elementsCount
        ) {
            // compare every element's serial name and kind
            for (index in 0 until elementsCount) {
                // Element annotations and optionality are not compared, so descriptors that differ
                // only in those are equal.
                if (elementDescriptors[index].serialName != other.getElementDescriptor(index).serialName ||
                    elementDescriptors[index].kind != other.getElementDescriptor(index).kind
                ) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return (hashCodeLazy.value as Number).toInt()
    }

    override fun isInline(): Boolean {
        return false
    }

    override fun toString(): String {
        // The output is the serial name and an opening parenthesis, then each index rendered by
        // ElementFormatter and separated by ", ", then a closing parenthesis.
        return (0 until elementsCount).joinToString(", ", "$serialName(", ")", transform = ElementFormatter(this, 0))
    }
}
