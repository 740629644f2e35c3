/*
 * Interface for registering serializers per KClass: contextual and polymorphic entries take a
 * CollectionType, while default serializer, default deserializer and contextual deserializer
 * entries take a Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public interface SerializerRegistry {
    void registerContextual(KClass kClass, CollectionType collectionType);

    void registerContextualDeserializer(KClass kClass, Function1 function1);

    void registerDefaultDeserializer(KClass kClass, Function1 function1);

    void registerDefaultSerializer(KClass kClass, Function1 function1);

    void registerPolymorphic(KClass kClass, KClass kClass2, CollectionType collectionType);
}
