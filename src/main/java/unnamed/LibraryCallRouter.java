/*
 * Runs one of thirty one-argument library or app functions, chosen by a fixed index, so one
 * Function1 class stands in for many lambdas. The argument is cast to the type the chosen target
 * takes, so passing the wrong type for an index fails with ClassCastException. Indices 0–28 each
 * have their own case, and every other index uses the last vector converter.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.gestures.TransformableKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerStateImpl;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;

import com.quadavel.driver.ui.fragments.UserInFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LibraryCallRouter implements Function1 {
    /**
     * Set once at construction, and it selects the branch on every invoke call.
     */
    public final int index;

    public LibraryCallRouter(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Indices 0–2 are text-field selection and value helpers, taking a TextFieldValue,
                // a Rect or an untyped object.
                return TextFieldSelectionManager.a((TextFieldValue) obj);
            case 1:
                return TextFieldSelectionState.d((Rect) obj);
            case 2:
                return TextFieldValue.b(obj);
            case 3:
                // Indices 3–6 all take a TextLayoutResult and pass it to different text helpers.
                return TextKt.l((TextLayoutResult) obj);
            case 4:
                return TextKt.m((TextLayoutResult) obj);
            case 5:
                return TextKt.h((TextLayoutResult) obj);
            case 6:
                return TextKt.e((TextLayoutResult) obj);
            case 7:
                return TextLinkScope.i((AnnotatedString.Range) obj);
            case 8:
                // Indices 8–12 take a semantics receiver and differ only in the function they
                // call.
                return TextLinkScope.a((SemanticsPropertyReceiver) obj);
            case 9:
                return TimePickerKt.a((SemanticsPropertyReceiver) obj);
            case 10:
                return TimePickerKt.y((SemanticsPropertyReceiver) obj);
            case 11:
                return TimePickerKt.l((SemanticsPropertyReceiver) obj);
            case 12:
                return TimePickerKt.L((SemanticsPropertyReceiver) obj);
            case 13:
                return ((TimePickerStateImpl.Companion) null).b((List) obj);
            case 14:
                // The list argument is passed through uncast to its element type.
                return TopAppBarState.b((List) obj);
            case 15:
                // Index 15 takes an Offset for the transformable gesture helper.
                return TransformableKt.a((Offset) obj);
            case 16:
                // Indices 16 and 17 feed transition helpers, one with a SeekableTransitionState
                // and one with a Function0.
                return TransitionKt.d((SeekableTransitionState) obj);
            case 17:
                return TransitionKt.c((Function0) obj);
            case 18:
                // Index 18 is the only app-level target and expects a String.
                return UserInFragment.saveUserWrite((String) obj);
            case 19:
                // Indices 19–28 and the default alternate between plain values (Float, Integer,
                // Dp, DpOffset, Size, Offset) and AnimationVector1D or AnimationVector2D
                // arguments.
                return VectorConvertersKt.e((Float) obj);
            case 20:
                return VectorConvertersKt.l((Integer) obj);
            case 21:
                return VectorConvertersKt.f((AnimationVector1D) obj);
            case 22:
                return VectorConvertersKt.b((Dp) obj);
            case 23:
                return VectorConvertersKt.d((AnimationVector1D) obj);
            case 24:
                return VectorConvertersKt.g((DpOffset) obj);
            case 25:
                return VectorConvertersKt.i((AnimationVector2D) obj);
            case 26:
                return VectorConvertersKt.c((Size) obj);
            case 27:
                return VectorConvertersKt.o((AnimationVector2D) obj);
            case 28:
                return VectorConvertersKt.p((Offset) obj);
            // Reached by index 29 and by any negative or larger index.
            default:
                return VectorConvertersKt.n((AnimationVector2D) obj);
        }
    }
}
