/*
 * Lazy value suppliers for a PluginGeneratedSerialDescriptor, chosen by variant. They produce the
 * child serializers, the type parameter descriptors, or a hash of the descriptor.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class SerialDescriptorSupplier
implements Function0 {
    // Selects which value invoke() computes.
    public final int variant;
    public final PluginGeneratedSerialDescriptor descriptor;

    public SerialDescriptorSupplier(PluginGeneratedSerialDescriptor descriptor, int variant) {
        this.variant = variant;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        PluginGeneratedSerialDescriptor descriptor = this.descriptor;
        switch (this.variant) {
            case 0: {
                GeneratedSerializer generatedSerializer = descriptor.generatedSerializer;
                CollectionType[] serializers;
                // A missing generated serializer or a null array both give EMPTY_SERIALIZER_ARRAY,
                // so this branch never returns null.
                if (generatedSerializer != null) {
                    serializers = generatedSerializer.childSerializers();
                    if (serializers != null) {
                        return serializers;
                    }
                }
                serializers = FlowFactory.EMPTY_SERIALIZER_ARRAY;
                return serializers;
            }
            case 1: {
                GeneratedSerializer generatedSerializer = descriptor.generatedSerializer;
                CollectionType[] serializers;
                ArrayList list;
                // Maps each type parameter serializer to its descriptor, keeping order.
                if (generatedSerializer != null && (serializers = generatedSerializer.typeParametersSerializers()) != null) {
                    list = new ArrayList<>(serializers.length);
                    for (CollectionType serializer : serializers) {
                        list.add(serializer.getDescriptor());
                    }
                } else {
                    list = null;
                }
                return FlowFactory.toDescriptorArray(list);
            }
            default:
                // Hashes the descriptor together with its type parameter descriptors.
                return AppHelper2.hashDescriptor(descriptor, (SerialDescriptor[]) descriptor.typeParameterDescriptors.getValue());
        }
    }
}
