package unnamed;

import java.util.Arrays;

import kotlin.ranges.RangesKt;

/**
 * Growable {@code float[]} buffer.
 */
public final class FloatList extends BuilderChecks {

    public int size;
    public float[] values;

    @Override
    public final Object toArray() {
        // Copies only the first size elements, so unused capacity never appears in the result.
        return Arrays.copyOf(this.values, this.size);
    }

    /**
     * Grow the backing {@code float[]} so it can hold at least {@code minLength}
     * elements, at least doubling its length.
     */
    @Override
    public final void ensureCapacity(int minLength) {
        // For example, length 4 with min 5 grows to 8, while min 20 grows to 20. A zero length
        // always grows to exactly minLength.
        if (this.values.length < minLength) {
            this.values = Arrays.copyOf(this.values, RangesKt.coerceAtLeast(minLength, this.values.length * 2));
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
