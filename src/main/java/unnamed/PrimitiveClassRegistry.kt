/*
 * Builds, once when the object is first used, a lookup from built-in Kotlin classes to their
 * serializer singletons. Core primitives, their arrays, the unsigned scalars, Unit and Void are
 * always added; Duration, the unsigned arrays and Uuid are added only if touching the class does
 * not fail.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
internal object PrimitiveClassRegistry {
    /**
     * buildMap keeps insertion order, and each key appears once, so no entry overwrites another; a
     * lookup by KClass returns the matching serializer, or null for an unlisted class.
     */
    val classSerializers: Map<KClass<*>, Any> = buildMap {
        put(String::class, StringSerializer.instance)
        put(Char::class, CharSerializer.INSTANCE)
        put(CharArray::class, CharArraySerializer.INSTANCE)
        put(Double::class, DoubleSerializer.INSTANCE)
        put(DoubleArray::class, DoubleArraySerializer.INSTANCE)
        put(Float::class, FloatSerializer.INSTANCE)
        put(FloatArray::class, FloatArraySerializer.INSTANCE)
        put(Long::class, LongSerializer.INSTANCE)
        put(LongArray::class, LongArraySerializer.instance)
        put(ULong::class, ULongSerializer.INSTANCE)
        put(Int::class, IntSerializer.INSTANCE)
        put(IntArray::class, IntArraySerializer.INSTANCE)
        put(UInt::class, UIntSerializer.INSTANCE)
        put(Short::class, ShortSerializer.INSTANCE)
        put(ShortArray::class, ShortArraySerializer.INSTANCE)
        put(UShort::class, UShortSerializer.INSTANCE)
        put(Byte::class, ByteSerializer.INSTANCE)
        put(ByteArray::class, ByteArraySerializer.instance)
        put(UByte::class, UByteSerializer.INSTANCE)
        put(Boolean::class, BooleanSerializer.INSTANCE)
        put(BooleanArray::class, BooleanArraySerializer.INSTANCE)
        put(Unit::class, UnitSerializer.INSTANCE)
        put(Void::class, VoidSerializer.INSTANCE)
        // The following classes may be missing at runtime
        try {
            // A failure here leaves Duration out but keeps every entry added above.
            put(Duration::class, DurationSerializer.INSTANCE)
        } catch (e: ClassNotFoundException) {
        } catch (e: NoClassDefFoundError) {
        }
        // Each optional entry sits in its own try, so a failure skips only that key and the later
        // ones are still added; the error is dropped silently and the key stays absent.
        try {
            put(ULongArray::class, ULongArraySerializer.instance)
        } catch (e: ClassNotFoundException) {
        } catch (e: NoClassDefFoundError) {
        }
        try {
            put(UIntArray::class, UIntArraySerializer.INSTANCE)
        } catch (e: ClassNotFoundException) {
        } catch (e: NoClassDefFoundError) {
        }
        try {
            put(UShortArray::class, UShortArraySerializer.INSTANCE)
        } catch (e: ClassNotFoundException) {
        } catch (e: NoClassDefFoundError) {
        }
        try {
            put(UByteArray::class, UByteArraySerializer.INSTANCE)
        } catch (e: ClassNotFoundException) {
        } catch (e: NoClassDefFoundError) {
        }
        try {
            put(Uuid::class, UuidSerializer.INSTANCE)
        } catch (e: ClassNotFoundException) {
        } catch (e: NoClassDefFoundError) {
        }
    }
}
