/*
 * List transformer that hands the list to a provider function and returns its result as a
 * CollectionType.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListFunctionSerializer extends ListTransformer {
    public final Function1 provider;

    public ListFunctionSerializer(Function1 provider) {
        this.provider = provider;
    }

    @Override
    public final CollectionType transform(List list) {
        // The provider's result must be a CollectionType or this cast throws ClassCastException.
        return (CollectionType) this.provider.invoke(list);
    }
}
