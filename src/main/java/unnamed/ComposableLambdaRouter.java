/*
 * Routes one Function3 signature to many composable lambdas and layout-measure functions, choosing
 * the body by the index fixed at construction. The Compose runtime invokes an instance with three
 * untyped arguments. Each branch casts them to the types its target expects, then either delegates
 * to a library or screen helper or renders a small label inline. Inline branches share one
 * pattern: read the changed flags from the third argument, ask the composer whether to run, wrap
 * the body in optional trace events, and return Unit. An index outside 0 through 28 falls through
 * to the default branch.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt;
import androidx.compose.foundation.text.ComposableSingletons$CoreTextFieldKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.quadavel.driver.ui.fragments.ComposableSingletons$MessageFragmentKt;
import com.quadavel.driver.ui.fragments.ComposableSingletons$ModifyPasswordFragmentKt;
import com.quadavel.driver.ui.fragments.ComposableSingletons$ModifyPhoneFragmentKt;
import com.quadavel.driver.ui.fragments.ComposableSingletons$PrivacyFragmentKt;
import com.quadavel.driver.ui.fragments.ComposableSingletons$ProfileFragmentKt;
import com.quadavel.driver.ui.fragments.ComposableSingletons$UserInfoFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds no state besides the index, so an instance never changes after construction; this one
 * class stands in for thirty distinct bodies, cases 0 through 28 plus the default.
 */
public final class ComposableLambdaRouter implements Function3 {
   /**
    * Selects the branch in invoke, so a given instance always runs the same body; values other
    * than 0 through 28 all run the default branch.
    */
   public final int index;

   /**
    * No range check is made here, so an out-of-range index is accepted and only shows up as the
    * default branch when invoke runs.
    */
   public ComposableLambdaRouter(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      int index = this.index;
      switch (index) {
         case 0:
            // Cases 0 and 1 pass the measure triple straight through to two different helpers and
            // return whatever those helpers return.
            return AccessibilityUtilKt.f((MeasureScope)p1, (Measurable)p2, (Constraints)p3);
         case 1:
            return AccessibilityUtilKt.d((MeasureScope)p1, (Measurable)p2, (Constraints)p3);
         case 2:
            // The Modifier, composer and flags go through unchanged; the Integer cast here accepts
            // only a boxed Integer, unlike the Number cast used by the inline branches.
            return AndroidCursorHandle_androidKt.c((Modifier)p1, (Composer)p2, (Integer)p3);
         case 3:
            return BadgeKt.c((MeasureScope)p1, (Measurable)p2, (Constraints)p3);
         case 4:
            // The content lambda arrives as the first argument but the helper takes it last, so
            // the arguments are reordered; cases 5, 6, 7 and 9 use the same reordering.
            return ComposableSingletons$BasicTextFieldKt.c((Composer)p2, (Integer)p3, (Function2)p1);
         case 5:
            return ComposableSingletons$BasicTextFieldKt.d((Composer)p2, (Integer)p3, (Function2)p1);
         case 6:
            return ComposableSingletons$BasicTextFieldKt.a((Composer)p2, (Integer)p3, (Function2)p1);
         case 7:
            return ComposableSingletons$BasicTextFieldKt.b((Composer)p2, (Integer)p3, (Function2)p1);
         case 8:
            // Menu colours are the receiver in this branch, so the first argument is cast to
            // ContextMenuColors rather than to a scope.
            return ComposableSingletons$ContextMenuUiKt.a((ContextMenuColors)p1, (Composer)p2, (Integer)p3);
         case 9:
            return ComposableSingletons$CoreTextFieldKt.a((Composer)p2, (Integer)p3, (Function2)p1);
         case 10: {
            // In this and every other inline branch the first argument is never read; only the
            // composer and the flags matter.
            Composer composer = (Composer)p2;
            // Reading through Number accepts any boxed numeric type for the changed flags and
            // unboxes it to an int.
            int changed = ((Number)p3).intValue();
            ContextMenuLambdas singletons = ContextMenuLambdas.INSTANCE;
            // The first argument is false only when bits 0 and 4 of changed read exactly 0 and 1.
            // For changed = 16, 16 & 17 = 16, so it is false and the composer may skip. For
            // changed = 0 or 17 the masked value is 0 or 17, so it is true. Bit 0 is passed on
            // separately as the second argument.
            if (composer.shouldExecute(((changed & 17) != 16 ? 1 : 0) != 0, changed & 1)) {
               // Tracing runs only while a trace is being recorded, and every start is paired with
               // the end below so trace sections stay balanced.
               if (ComposerKt.isTraceInProgress()) {
                  // The numeric key and the info string identify this lambda's section in a
                  // recorded trace.
                  ComposerKt.traceEventStart(1127974452, changed, -1, "com.quadavel.driver.ui.components.ComposableSingletons$DateTimePickerKt.lambda$1127974452.<anonymous> (DateTimePicker.kt:83)");
               }

               // Renders the literal 取消 (cancel) in the library's gray; the remaining null, zero
               // and false arguments leave those text options unset.
               TextKt.Text_Nvy7gAk("取消", null, Color.Companion.getGray_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               // When the composer declines to run the body, skipToGroupEnd keeps what was
               // composed before instead of emitting the label again.
               composer.skipToGroupEnd();
            }

            // Returned whether the body ran or was skipped, because a Function3 result must be an
            // object.
            return Unit.INSTANCE;
         }
         case 11: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            ContextMenuLambdas singletons = ContextMenuLambdas.INSTANCE;
            // Same shouldExecute test as case 10; only the label and its colour differ.
            if (composer.shouldExecute(((changed & 17) != 16 ? 1 : 0) != 0, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1654531627, changed, -1, "com.quadavel.driver.ui.components.ComposableSingletons$DateTimePickerKt.lambda$1654531627.<anonymous> (DateTimePicker.kt:88)");
               }

               // Renders 确认 (confirm) with an explicit colour built from a packed long rather than
               // a named library colour.
               TextKt.Text_Nvy7gAk("确认", null, ColorKt.Color(4284453374L), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 12: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            // From here to case 14 the pattern is identical to case 10; each branch varies only in
            // label text, colour, size and weight.
            ButtonContentHolder singletons = ButtonContentHolder.INSTANCE;
            if (composer.shouldExecute(((changed & 17) != 16 ? 1 : 0) != 0, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1867970161, changed, -1, "com.quadavel.driver.ui.components.ComposableSingletons$DialogComponentsKt.lambda$-1867970161.<anonymous> (DialogComponents.kt:184)");
               }

               // Renders 切换 (switch) with no colour, size or weight given, so only the text itself
               // is set.
               TextKt.Text_Nvy7gAk("切换", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 13: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            ButtonContentHolder singletons = ButtonContentHolder.INSTANCE;
            if (composer.shouldExecute(((changed & 17) != 16 ? 1 : 0) != 0, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(247561310, changed, -1, "com.quadavel.driver.ui.components.ComposableSingletons$DialogComponentsKt.lambda$247561310.<anonymous> (DialogComponents.kt:189)");
               }

               // Renders 取消 again; compared with case 10, only the colour source differs, a packed
               // long instead of the library gray.
               TextKt.Text_Nvy7gAk("取消", null, ColorKt.Color(4284900966L), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 14: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            ImagePickerLambdas singletons = ImagePickerLambdas.INSTANCE;
            if (composer.shouldExecute(((changed & 17) != 16 ? 1 : 0) != 0, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1122177255, changed, -1, "com.quadavel.driver.ui.components.ComposableSingletons$ImagePickerDialogKt.lambda$1122177255.<anonymous> (ImagePickerDialog.kt:83)");
               }

               // Renders 取消 at 16 sp in medium weight; unlike cases 10 and 13 no colour is set.
               TextKt.Text_Nvy7gAk("取消", null, 0L, null, TextUnitKt.getSp(16), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 15:
            // Cases 15 to 17 hand the receiver, composer and flags to screen-level helpers: a lazy
            // item scope for 15 and a row scope for 16 and 17.
            return ComposableSingletons$MessageFragmentKt.loadingIndicatorItem((LazyItemScope)p1, (Composer)p2, (Integer)p3);
         case 16:
            return ComposableSingletons$ModifyPasswordFragmentKt.confirmButtonLabel((RowScope)p1, (Composer)p2, (Integer)p3);
         case 17:
            return ComposableSingletons$ModifyPhoneFragmentKt.confirmButtonLabel((RowScope)p1, (Composer)p2, (Integer)p3);
         case 18: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            PayeeDeleteConfirmTextLambda singletons = PayeeDeleteConfirmTextLambda.INSTANCE;
            // From here to case 21 the same skip test guards each body.
            if (composer.shouldExecute(((changed & 17) != 16 ? 1 : 0) != 0, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1853714216, changed, -1, "com.quadavel.driver.ui.components.payee.ComposableSingletons$PayeeListComponentsKt.lambda$-1853714216.<anonymous> (PayeeListComponents.kt:113)");
               }

               // Renders ⇄ 切换车辆 (switch vehicle) at 13 sp with no colour or weight set.
               TextKt.Text_Nvy7gAk("⇄ 切换车辆", null, 0L, null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 19: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            PayeeDeleteConfirmTextLambda singletons = PayeeDeleteConfirmTextLambda.INSTANCE;
            if (composer.shouldExecute(((changed & 17) != 16 ? 1 : 0) != 0, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(590484550, changed, -1, "com.quadavel.driver.ui.components.payee.ComposableSingletons$PayeeListComponentsKt.lambda$590484550.<anonymous> (PayeeListComponents.kt:264)");
               }

               // Children are emitted in this order: a 20 dp Add icon with no content description,
               // a 4 dp wide spacer, then the text. Reordering these lines changes their order on
               // screen.
               IconKt.Icon_ww6aTOc_3(AddKt.getAdd(Icons.INSTANCE.getDefault()), null, SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20.0F)), 0L, composer, 432, 8);
               SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(4.0F)), composer, 6);
               // Renders 添加收款人 (add payee) at 16 sp after the icon and spacer.
               TextKt.Text_Nvy7gAk("添加收款人", null, 0L, null, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 20: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            PayeeDeleteConfirmTextLambda singletons = PayeeDeleteConfirmTextLambda.INSTANCE;
            if (composer.shouldExecute(((changed & 17) != 16 ? 1 : 0) != 0, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(2071638229, changed, -1, "com.quadavel.driver.ui.components.payee.ComposableSingletons$PayeeListComponentsKt.lambda$2071638229.<anonymous> (PayeeListComponents.kt:306)");
               }

               // Cases 20 and 21 render 取消 and 确定 (OK) as plain labels with every text option left
               // unset.
               TextKt.Text_Nvy7gAk("取消", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 21: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            PayeeDeleteConfirmTextLambda singletons = PayeeDeleteConfirmTextLambda.INSTANCE;
            if (composer.shouldExecute(((changed & 17) != 16 ? 1 : 0) != 0, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-776187202, changed, -1, "com.quadavel.driver.ui.components.payee.ComposableSingletons$PayeeListComponentsKt.lambda$-776187202.<anonymous> (PayeeListComponents.kt:319)");
               }

               TextKt.Text_Nvy7gAk("确定", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 22:
            // Cases 22 to 24 delegate row content to screen helpers, with the row scope as the
            // receiver.
            return ComposableSingletons$PrivacyFragmentKt.exitAppLabel((RowScope)p1, (Composer)p2, (Integer)p3);
         case 23:
            return ComposableSingletons$PrivacyFragmentKt.agreeContinueLabel((RowScope)p1, (Composer)p2, (Integer)p3);
         case 24:
            return ComposableSingletons$ProfileFragmentKt.refreshRowContent((RowScope)p1, (Composer)p2, (Integer)p3);
         case 25: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            ScanScreenLambdas singletons = ScanScreenLambdas.INSTANCE;
            if (composer.shouldExecute(((changed & 17) != 16 ? 1 : 0) != 0, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1334177486, changed, -1, "com.quadavel.driver.ui.screens.ComposableSingletons$ScanScreenKt.lambda$-1334177486.<anonymous> (ScanScreen.kt:78)");
               }

               // Size and weight are computed into locals first but reach the text call exactly as
               // inline arguments would.
               long fontSize = TextUnitKt.getSp(18);
               FontWeight fontWeight = FontWeight.Companion.getBold();
               // Renders 从相册选择 (choose from album) in white, 18 sp, bold.
               TextKt.Text_Nvy7gAk("从相册选择", null, Color.Companion.getWhite_0d7_KjU(), null, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 26: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            PayeeDialogs singletons = PayeeDialogs.INSTANCE;
            if (composer.shouldExecute(((changed & 17) != 16 ? 1 : 0) != 0, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-697504638, changed, -1, "com.quadavel.driver.ui.components.payee.ComposableSingletons$SetPayeeComponentsKt.lambda$-697504638.<anonymous> (SetPayeeComponents.kt:430)");
               }

               // Cases 26 and 27 render the same 知道了 (got it) label; they differ only in trace key
               // and info string.
               TextKt.Text_Nvy7gAk("知道了", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 27: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            PayeeDialogs singletons = PayeeDialogs.INSTANCE;
            if (composer.shouldExecute(((changed & 17) != 16 ? 1 : 0) != 0, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1155070075, changed, -1, "com.quadavel.driver.ui.components.payee.ComposableSingletons$SetPayeeComponentsKt.lambda$-1155070075.<anonymous> (SetPayeeComponents.kt:465)");
               }

               TextKt.Text_Nvy7gAk("知道了", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 28: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            UploadLambdaHolder singletons = UploadLambdaHolder.INSTANCE;
            if (composer.shouldExecute(((changed & 17) != 16 ? 1 : 0) != 0, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1256701743, changed, -1, "com.quadavel.driver.ui.screens.ComposableSingletons$UploadReceiptScreenKt.lambda$-1256701743.<anonymous> (UploadReceiptScreen.kt:468)");
               }

               // Renders 提交 (submit) at 16 sp with no colour set.
               TextKt.Text_Nvy7gAk("提交", null, 0L, null, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default:
            // Catches index 29 and every value outside 0 through 28, including negatives, so an
            // unexpected index renders this helper's content instead of failing; like cases 22 to
            // 24, it expects a row scope first.
            return ComposableSingletons$UserInfoFragmentKt.applyDeactivateLabel((RowScope)p1, (Composer)p2, (Integer)p3);
      }
   }
}
