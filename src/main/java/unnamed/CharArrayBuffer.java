/*
 * Growable char array whose logical length is kept apart from the array's capacity.
 */
package unnamed;

import java.util.Arrays;

import kotlin.ranges.RangesKt;

public final class CharArrayBuffer extends BuilderChecks {
   public char[] chars;
   public int length;

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final Object toArray() {
      return Arrays.copyOf(this.chars, this.length);
   }

   @Override
   public final void ensureCapacity(int index) {
      if (this.chars.length < index) {
         // New capacity is the larger of the request and double the current size. For example,
         // capacity 8 with a request of 10 gives 16, and a request of 20 gives 20.
         this.chars = Arrays.copyOf(this.chars, RangesKt.coerceAtLeast(index, this.chars.length * 2));
      }
   }
}
