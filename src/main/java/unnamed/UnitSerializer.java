/*
 * Serializes Kotlin's Unit by delegating to a UnitObjectSerializer built for Unit.INSTANCE,
 * exposed through the shared INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class UnitSerializer implements CollectionType {
    public static final UnitSerializer INSTANCE = new UnitSerializer();
    public final UnitObjectSerializer unitSerializer = new UnitObjectSerializer(Unit.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        // The delegate still reads from the decoder, but its result is discarded and Unit.INSTANCE
        // is returned.
        this.unitSerializer.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.unitSerializer.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Unit unit = (Unit) obj;
        // Acts as a null check, so serializing null throws NullPointerException.
        unit.getClass();
        this.unitSerializer.serialize(encoder, unit);
    }
}
