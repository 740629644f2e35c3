/*
 * Carries up to eight captured arguments and a flags value, so one Function2 can re-run any of
 * four composable calls when Compose invokes it with a composer. Kinds 0 and 1 forward to
 * ComposableLambdaImpl.q and DateInputKt.b, passing the stored flags and the incoming changed
 * value unchanged. Kind 2 draws the document upload buttons and any other kind draws the trailer
 * vehicle section; each sets the low bit of the stored flags, normalizes them and returns Unit.
 * The meaning of each slot depends on the kind, so the constructor's argument order must match the
 * parameters of the target call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ScreenContentLambda implements Function2 {
   public final int kind;
   /**
    * These are positional slots. For kind 1 they hold, in order, the selected date, its change
    * callback, the calendar model, the year range, the formatter, the selectable dates, the colors
    * and the focus requester.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;
   public final Object eighth;
   public final int flags;

   public ScreenContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int kind = this.kind;
      int flags = this.flags;
      Object eighth = this.eighth;
      Object seventh = this.seventh;
      Object sixth = this.sixth;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0:
            // Here and in kind 1 the changed argument is cast to Integer and handed on. Kinds 2
            // and 3 ignore it and derive their flags from the stored value.
            return ComposableLambdaImpl.q((ComposableLambdaImpl)first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.flags, (Composer)composer, (Integer)changed);
         case 1:
            return DateInputKt.b((Long)first, (Function1)second, (CalendarModel)third, (IntRange)fourth, (DatePickerFormatter)fifth, (SelectableDates)sixth, (DatePickerColors)seventh, (FocusRequester)eighth, this.flags, (Composer)composer, (Integer)changed);
         case 2:
            DocumentUploadDialogKt.uploadButtons(
               (Modifier)first,
               (Context)second,
               (TempPhotoManager)third,
               (ActivityResultLauncher)fourth,
               (ActivityResultLauncher)fifth,
               (ActivityResultLauncher)sixth,
               (ActivityResultLauncher)seventh,
               (Function2)eighth,
               (Composer)composer,
               RecomposeScopeImplKt.updateChangedFlags(flags | 1)
            );
            return Unit.INSTANCE;
         default:
            // In this branch the fourth to sixth slots are Uris and the seventh is a String; the
            // other slots are Function0 callbacks.
            TrailerVehicleInfoKt.TrailerVehicleInfoSection(
               (Function0)first,
               (Function0)second,
               (Function0)third,
               (Uri)fourth,
               (Uri)fifth,
               (Uri)sixth,
               (String)seventh,
               (Function0)eighth,
               (Composer)composer,
               RecomposeScopeImplKt.updateChangedFlags(flags | 1)
            );
            return Unit.INSTANCE;
      }
   }
}
