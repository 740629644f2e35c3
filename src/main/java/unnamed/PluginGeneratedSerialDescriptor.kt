/*
 * Describes a class-kind serial form with a fixed number of elements, whose names addElement fills
 * in one at a time. Child descriptors, type-parameter descriptors and the hash code come from lazy
 * values that are computed on first use. The name-to-index map is built only when the last element
 * is added, so elementNames stays empty until then.
 */
package unnamed

open class PluginGeneratedSerialDescriptor(
    final override val serialName: String,
    val owner: GeneratedSerializer<*>?,
    final override val elementsCount: Int
) : SerialDescriptor, ElementNamesHolder {
    override val kind: DescriptorKind get() = DescriptorKinds.CLASS

    private var indices: Map<String, Int> = emptyMap()
    /**
     * PUBLICATION mode lets concurrent first readers each run the supplier, and the first finished
     * value is the one kept for everyone.
     */
    private val childSerializers: Array<ElementSerializer> by lazy(LazyThreadSafetyMode.PUBLICATION, SerialDescriptorSupplier(this, 0))
    private val typeParameterDescriptors: Array<SerialDescriptor> by lazy(LazyThreadSafetyMode.PUBLICATION, SerialDescriptorSupplier(this, 1))
    private val hashCodeValue: Int by lazy(LazyThreadSafetyMode.PUBLICATION, SerialDescriptorSupplier(this, 2))

    /**
     * Starts at -1 so the first addElement writes slot 0. Each call advances it, and any call
     * beyond elementsCount runs past the ends of the arrays.
     */
    private var currentIndex = -1
    private val names: Array<String> = Array(elementsCount) { "[UNINITIALIZED]" }
    private val annotations: Array<MutableList<Annotation>?> = arrayOfNulls(elementsCount)

    private val elementOptionality: BooleanArray = BooleanArray(elementsCount)

    final override val elementNames: Set<String> get() = indices.keys

    override fun hashCode(): Int =
        hashCodeValue

    override fun toString(): String = (0 until elementsCount).joinToString(", ", prefix = "$serialName(", postfix = ")") {
        getElementName(
            it
        ) + ": " + getElementDescriptor(it).serialName
    }

    override fun equals(other: Any?): Boolean =
        if (this !== other) {
            // Two descriptors match when their serialName, type-parameter descriptors and element
            // count agree, and each element descriptor has the same serialName and kind; element
            // names and optionality are not compared.
            other is PluginGeneratedSerialDescriptor &&
                    serialName == other.serialName &&
                    typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
                    elementsCount == other.elementsCount &&
                    (0 until elementsCount).all {
                        getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName &&
                                getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
                    }
        } else {
            true
        }

    final override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    final override fun getElementName(index: Int): String = names[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = childSerializers[index].descriptor

    final override fun isElementOptional(index: Int): Boolean = elementOptionality[index]

    /**
     * Adds an element with the given [name] to the descriptor.
     * Once the last element is added, the name-to-index map is built.
     */
    fun addElement(name: String) {
        val id = ++currentIndex
        names[id] = name
        elementOptionality[id] = false
        annotations[id] = null

        // With elementsCount 2, addElement("a") and then addElement("b") fill ids 0 and 1 and
        // build {a=0, b=1}; a repeated name maps to its last index.
        if (id == elementsCount - 1) {
            val map = HashMap<String, Int>()
            for (index in names.indices) {
                map[names[index]] = index
            }
            indices = map
        }
    }
}
