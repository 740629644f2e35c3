/*
 * Serializes unsigned long arrays on top of PrimitiveArraySerializer, supplying the size, empty
 * value, builder, element read and content write steps. Each element travels as a plain long
 * through an inline element encoder or decoder at its index, and decoding appends to a
 * ULongArrayBuilder.
 */
package unnamed;

import kotlin.ULong;
import kotlin.ULongArray;

public final class ULongArraySerializer extends PrimitiveArraySerializer {
    public static final ULongArraySerializer instance;

    static {
        ULong.Companion.getClass();
        instance = new ULongArraySerializer(ULongSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(Object array) {
        long[] values = ((ULongArray) array).unbox_impl();
        values.getClass();
        return ULongArray.getSize_impl(values);
    }

    @Override
    public final Object empty() {
        return ULongArray.box_impl(ULongArray.constructor_impl(0));
    }

    @Override
    public final void readElement(Decoder2 decoder, int index, Object builderObject) {
        ULongArrayBuilder builder = (ULongArrayBuilder) builderObject;
        builder.getClass();
        // The raw long bits are kept, so an unsigned value above Long.MAX_VALUE is decoded as a
        // negative long and wrapped back by ULong.constructor_impl.
        long value = ULong.constructor_impl(decoder.decodeInlineElement(this.descriptor, index).decodeLong());
        PrimitiveArrayBuilder.c(builder);
        long[] storage = builder.storage;
        // The element goes to slot builder.size, not to index, and size grows by one on each call.
        int position = builder.size;
        builder.size = position + 1;
        ULongArray.set_k8EXiF4(storage, position, value);
    }

    @Override
    public final Object toBuilder(Object array) {
        long[] values = ((ULongArray) array).unbox_impl();
        values.getClass();
        ULongArrayBuilder builder = new ULongArrayBuilder();
        builder.storage = values;
        builder.size = ULongArray.getSize_impl(values);
        // The builder starts from the array's values, with size equal to their length, and
        // ensureCapacity(10) runs before any append.
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void writeContent(Encoder2 encoder, Object array, int size) {
        long[] content = ((ULongArray) array).unbox_impl();
        encoder.getClass();
        content.getClass();
        // Writes indices 0 to size - 1, using the size argument rather than the array length.
        for (int index = 0; index < size; index++) {
            long value = ULongArray.get_s_VKNKU(content, index);
            encoder.encodeInlineElement(this.descriptor, index).encodeLong(value);
        }
    }

    public ULongArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }
}
