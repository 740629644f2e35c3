/*
 * Growable boolean array: items is the backing store and length counts the used slots.
 */
package unnamed;

import java.util.Arrays;

import kotlin.ranges.RangesKt;

public final class BooleanBuffer extends BuilderChecks {
    public boolean[] items;
    public int length;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.items, this.length);
    }

    @Override
    public final void ensureCapacity(int i) {
        if (this.items.length < i) {
            // Grows to at least double: from 8 slots, a request for 10 grows to 16 and a request
            // for 20 grows to 20.
            this.items = Arrays.copyOf(this.items, RangesKt.coerceAtLeast(i, this.items.length * 2));
        }
    }

    @Override
    public final int size() {
        return this.length;
    }
}
