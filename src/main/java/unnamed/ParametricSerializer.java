/*
 * A CollectionType that also reports the serializers of its children and of its type parameters,
 * each as an array.
 */
package unnamed;

public interface ParametricSerializer extends CollectionType {

    CollectionType[] childSerializers();

    CollectionType[] typeParametersSerializers();
}
