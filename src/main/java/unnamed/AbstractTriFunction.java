/*
 * Abstract base for three-argument Kotlin functions; subclasses must supply invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class AbstractTriFunction implements Function3 {
}
