/*
 * Array serializer for UByteArray, built on PrimitiveArraySerializer with UByteSerializer as its
 * element serializer. Reading goes through a UByteArrayBuilder: toBuilder wraps an existing array,
 * empty supplies a zero-length start, and readElement appends decoded bytes one at a time. Writing
 * encodes each byte as an inline element.
 */
package unnamed;

import kotlin.UByte;
import kotlin.UByteArray;

public final class UByteArraySerializer extends PrimitiveArraySerializer {
  public static final UByteArraySerializer INSTANCE;

  static {
    UByte.Companion.getClass();
    INSTANCE = new UByteArraySerializer(UByteSerializer.INSTANCE);
  }

  public UByteArraySerializer(CollectionType primitiveSerializer) {
    super(primitiveSerializer);
  }

  @Override
  public final int collectionSize(Object obj) {
    byte[] bArr = ((UByteArray) obj).unbox_impl();
    // getClass() only forces a NullPointerException when the array is null.
    bArr.getClass();
    return UByteArray.getSize_impl(bArr);
  }

  @Override
  public final void readElement(Decoder2 decoder, int i, Object obj) {
    UByteArrayBuilder uByteArrayBuilder = (UByteArrayBuilder) obj;
    uByteArrayBuilder.getClass();
    byte constructor_impl = UByte.constructor_impl(decoder.decodeInlineElement(this.descriptor, i).decodeByte());
    BuilderChecks.ensureCapacity(uByteArrayBuilder);
    // Capacity is checked first. The byte is then stored at the current position, which advances
    // afterwards: a builder at position 4 writes index 4 and moves to 5.
    UByteArray.set_VurrAj0(uByteArrayBuilder.buffer, uByteArrayBuilder.position++, constructor_impl);
  }

  @Override
  public final Object toBuilder(Object obj) {
    byte[] bArr = ((UByteArray) obj).unbox_impl();
    bArr.getClass();
    UByteArrayBuilder uByteArrayBuilder = new UByteArrayBuilder();
    uByteArrayBuilder.buffer = bArr;
    // The builder reuses the given array as its buffer and sets position to its length, 4 for a
    // 4-byte array, so new elements are appended after the existing ones.
    uByteArrayBuilder.position = UByteArray.getSize_impl(bArr);
    uByteArrayBuilder.ensureCapacity(10);
    return uByteArrayBuilder;
  }

  @Override
  public final Object empty() {
    return UByteArray.box_impl(UByteArray.constructor_impl(0));
  }

  @Override
  public final void writeContent(Encoder2 encoder, Object obj, int i) {
    byte[] bArr = ((UByteArray) obj).unbox_impl();
    encoder.getClass();
    bArr.getClass();
    // Only the first i bytes are written, i being the count the caller passes in.
    for (int i2 = 0; i2 < i; i2++) {
      encoder.encodeInlineElement(this.descriptor, i2).encodeByte(UByteArray.get_w2LRezQ(bArr, i2));
    }
  }
}
