/*
 * Serializer for collection-like values. It encodes elements one by one with the element
 * serializer in iteration order. It decodes each index back and hands it to appendElement to add
 * to a builder.
 */
package unnamed;

import java.util.Iterator;

public abstract class CollectionLikeSerializer extends AbstractCollectionSerializer {
   public final CollectionType serializer;

   public CollectionLikeSerializer(CollectionType serializer) {
      this.serializer = serializer;
   }

   public abstract void appendElement(int index, Object builder, Object element);

   @Override
   public final void readElements(Decoder2 decoder, Object builder, int startIndex, int size) {
      // A negative size means the count is unknown, which this path rejects; e.g. startIndex 2,
      // size 3 reads indices 2, 3 and 4.
      if (size >= 0) {
         for (int i = 0; i < size; i++) {
            this.readElement(decoder, startIndex + i, builder);
         }
         return;
      }
      CoroutineErrors.throwSizeUnknown("Size must be known in advance when using READ_ALL");
   }

   @Override
   public void readElement(Decoder2 decoder, int index, Object builder) {
      // Decodes the element at this index with the element serializer and appends it to the
      // builder at the same index.
      this.appendElement(index, builder, decoder.decodeSerializableElement(this.getDescriptor(), index, (DeserializationStrategy) this.serializer, null));
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      int size = this.sizeOf(value);
      SerialDescriptor descriptor = this.getDescriptor();
      Encoder2 composite = encoder.beginCollection(descriptor, size);
      Iterator iterator = this.iteratorOf(value);

      // The size is read once before iterating, so the iterator must yield at least that many
      // elements.
      for (int i = 0; i < size; i++) {
         composite.encodeSerializableElement(this.getDescriptor(), i, (SerializationStrategy) this.serializer, iterator.next());
      }

      composite.endStructure(descriptor);
   }
}
