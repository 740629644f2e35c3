/*
 * Wraps a date validator and a fixed date as a Function1 over a new Long value. Kind 0 forwards to
 * DateRangeInputKt.c, and every other kind forwards to DateRangeInputKt.a.
 */
package unnamed;

import androidx.compose.material3.DateRangeInputKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateRangeCallback implements Function1 {
   public final int kind;
   public final Function2 validator;
   public final Long date;

   public DateRangeCallback(Function2 validator, Long date, int kind) {
      this.kind = kind;
      this.validator = validator;
      this.date = date;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            Function2 validator = this.validator;
            Long date = this.date;
            // The incoming value is cast to Long, so it may be null but must not be any other
            // type.
            return DateRangeInputKt.c(validator, date, (Long)value);
         default:
            return DateRangeInputKt.a(this.validator, this.date, (Long)value);
      }
   }
}
