/*
 * Holds a zero DEFAULT_FLAGS constant; the static block only reads
 * EventListener.Factory.Companion.
 */
package unnamed;

import coil.EventListener;

public abstract class DefaultValues {
    static {
        EventListener.Factory.Companion companion = EventListener.Factory.Companion;
    }

    public static final int DEFAULT_FLAGS = 0;
}
