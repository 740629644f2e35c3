/*
 * Pairs a SerialDescriptor with a serialize method that writes a value through an Encoder.
 */
package unnamed;

public interface Serializer {
   SerialDescriptor getDescriptor();

   void serialize(Encoder encoder, Object value);
}
