/*
 * Holds collected serializer registrations and, in dispatch, replays them into a
 * SerializersModuleBuilder map by map: class entries, then polymorphic pairs, then default
 * deserializers and default serializers.
 */
package unnamed

import kotlin.reflect.KClass

internal class ModuleContents(
    val classSerializers: Map<KClass<*>, ListTransformer>,
    val polymorphicSerializers: Map<KClass<*>, Map<KClass<*>, Serializer>>,
    val contextualProviders: Map<KClass<*>, (Any?) -> Any?>,
    val defaultSerializers: Map<KClass<*>, Any>,
    val contextualFactories: Map<KClass<*>, (Any?) -> Any?>,
    val reportErrors: Boolean
) : AbstractHandler() {
    override fun dispatch(collector: SerializersModuleBuilder) {
        // SerializerEntry registers a contextual serializer and ListFunctionSerializer a
        // contextual deserializer; any other transformer type is skipped.
        classSerializers.forEach { (kClass, transformer) ->
            when (transformer) {
                is SerializerEntry -> collector.registerContextual(kClass, transformer.serializer)
                is ListFunctionSerializer -> collector.registerContextualDeserializer(kClass, transformer.transform)
            }
        }

        // Each subclass serializer is registered against its base class.
        polymorphicSerializers.forEach { (baseClass, serializers) ->
            serializers.forEach { (subClass, serializer) ->
                collector.registerPolymorphic(baseClass, subClass, serializer)
            }
        }

        // contextualProviders feed default deserializers, while contextualFactories below feed
        // default serializers.
        contextualProviders.forEach { (kClass, provider) ->
            collector.registerDefaultDeserializer(kClass, provider)
        }

        contextualFactories.forEach { (kClass, provider) ->
            collector.registerDefaultSerializer(kClass, provider)
        }
    }
}
