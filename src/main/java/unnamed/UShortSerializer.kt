/*
 * Serializes `UShort` as an inline short that keeps the same 16 bits. For example, `65535u` is
 * written as `-1`, and `-1` reads back as `65535u`.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalUnsignedTypes::class)
public object UShortSerializer : KSerializer<UShort> {
    /**
     * The same descriptor is passed to both `encodeInline` and `decodeInline`.
     */
    override val descriptor: SerialDescriptor = AppUtils.createNamedSerializer("kotlin.UShort", UShortSerialSupport.support)
    override fun serialize(encoder: Encoder, value: UShort) = encoder.encodeInline(descriptor).encodeShort(value.toShort())
    override fun deserialize(decoder: Decoder): UShort = decoder.decodeInline(descriptor).decodeShort().toUShort()
}
