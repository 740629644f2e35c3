/*
 * Serializable holder whose single field is the shared, immutable Collections empty map.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public class EmptyMapHolder implements Serializable {
    public final Map emptyMap = Collections.EMPTY_MAP;
}
