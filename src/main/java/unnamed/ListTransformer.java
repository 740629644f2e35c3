/*
 * Abstract contract that turns a List into a CollectionType through transform.
 */
package unnamed;

import java.util.List;

public abstract class ListTransformer {

    public abstract CollectionType transform(List list);

}
