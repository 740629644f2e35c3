/*
 * Packs many single-argument functions into one Function1 class, with the kind fixed at
 * construction choosing the branch invoke runs. Kind 0 draws a corner mark onto a DrawScope and
 * returns Unit. Kinds 1 to 28 cast the argument to the type that branch expects, forward it to a
 * static helper on a Compose or AndroidX class, and return its result. Every other kind treats the
 * argument as a List. A wrong argument type for the chosen kind fails with ClassCastException.
 */
package unnamed;

import android.content.res.Resources;

import androidx.activity.SystemBarStyle;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.gestures.TargetedFlingBehaviorKt;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.TextFieldKeyInputKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeFunctionDispatcher implements Function1 {
    /**
     * Chooses the branch of invoke and never changes after construction.
     */
    public final int kind;

    public ComposeFunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Corner triangle with a white check mark in the bottom-right corner.
                DrawScope drawScope = (DrawScope) obj;
                // Leg length of the corner triangle: 20 dp converted to pixels at the scope's
                // density, so the mark keeps its physical size on any screen.
                float toPx_0680j_4 = drawScope.toPx_0680j_4(Dp.constructor_impl(20.0F));
                Path path = AndroidPath_androidKt.Path();
                // getSize_NH_jbRc packs the size into a long with the width's float bits in the
                // upper 32 bits and the height's in the lower 32. Shifting by 32 before
                // Float.intBitsToFloat recovers the width, and the plain int cast recovers the
                // height. For a 100 by 80 px box with a 50 px leg, the path runs (100, 30), (100,
                // 80), (50, 80).
                path.moveTo(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32)), Float.intBitsToFloat((int) drawScope.getSize_NH_jbRc()) - toPx_0680j_4);
                path.lineTo(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32)), Float.intBitsToFloat((int) drawScope.getSize_NH_jbRc()));
                path.lineTo(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32)) - toPx_0680j_4, Float.intBitsToFloat((int) drawScope.getSize_NH_jbRc()));
                // Closing back to the start gives a right-angled triangle whose hypotenuse cuts
                // across the bottom-right corner.
                path.close();
                DrawingUtils.drawPath(drawScope, path, ColorKt.Color(4284453374L), 0.0f, null, null, 0, 60, null);
                Path checkMark = AndroidPath_androidKt.Path();
                // The check mark's points are dp offsets from the bottom-right corner: (9, 8), (6,
                // 5), (2, 10). That gives a short stroke down-right, then a longer one up-right.
                // Each point's offsets sum to at most 20, so all lie inside the 20 dp triangle.
                checkMark.moveTo(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32)) - drawScope.toPx_0680j_4(Dp.constructor_impl(9.0F)), Float.intBitsToFloat((int) drawScope.getSize_NH_jbRc()) - drawScope.toPx_0680j_4(Dp.constructor_impl(8.0F)));
                checkMark.lineTo(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32)) - drawScope.toPx_0680j_4(Dp.constructor_impl(6.0F)), Float.intBitsToFloat((int) drawScope.getSize_NH_jbRc()) - drawScope.toPx_0680j_4(Dp.constructor_impl(5.0F)));
                checkMark.lineTo(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32)) - drawScope.toPx_0680j_4(Dp.constructor_impl(2.0F)), Float.intBitsToFloat((int) drawScope.getSize_NH_jbRc()) - drawScope.toPx_0680j_4(Dp.constructor_impl(10.0F)));
                // Drawn after the triangle as a white 1.5 dp stroke so it paints on top; swapping
                // the two draw calls would hide the check under the fill.
                DrawingUtils.drawPath(drawScope, checkMark, Color.Companion.getWhite_0d7_KjU(), 0.0f, new Stroke(drawScope.toPx_0680j_4(Dp.constructor_impl(1.5F)), 0.0f, 0, 0, null, 30, null), null, 0, 52, null);
                return Unit.INSTANCE;
            // Every remaining kind only casts and forwards, so the caller must pass the type that
            // kind expects: a SheetValue for kinds 1 to 3, a Float for kind 16, Resources for
            // kinds 12 to 14.
            case 1:
                return SheetDefaultsKt.b((SheetValue) obj);
            case 2:
                return SheetState.a((SheetValue) obj);
            case 3:
                return SheetState.e((SheetValue) obj);
            case 4:
                return SnapshotKt.a((SnapshotIdSet) obj);
            case 5:
                return SuspendAnimationKt.f((AnimationScope) obj);
            case 6:
                return SuspendAnimationKt.i((AnimationScope) obj);
            case 7:
                return SuspendAnimationKt.b((AnimationScope) obj);
            case 8:
                return SwipeToDismissBoxKt.a((SwipeToDismissBoxValue) obj);
            case 9:
                return SwipeToDismissBoxKt.g((SwipeToDismissBoxValue) obj);
            case 10:
                return SwipeToDismissBoxKt.d((SwipeToDismissBoxValue) obj);
            case 11:
                return SwipeToDismissBoxState.a((SwipeToDismissBoxValue) obj);
            case 12:
                return SystemBarStyle.Companion.b((Resources) obj);
            case 13:
                return SystemBarStyle.Companion.c((Resources) obj);
            case 14:
                return SystemBarStyle.Companion.a((Resources) obj);
            case 15:
                return TabIndicatorOffsetNode.a((Placeable.PlacementScope) obj);
            case 16:
                return TargetedFlingBehaviorKt.a((Float) obj);
            case 17:
                return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) obj);
            case 18:
                return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext) obj);
            case 19:
                // Kinds 19 to 26 all take a TextFieldPreparedSelection and differ only in which
                // TextFieldKeyInput helper receives it.
                return TextFieldKeyInput.a((TextFieldPreparedSelection) obj);
            case 20:
                return TextFieldKeyInput.j((TextFieldPreparedSelection) obj);
            case 21:
                return TextFieldKeyInput.f((TextFieldPreparedSelection) obj);
            case 22:
                return TextFieldKeyInput.e((TextFieldPreparedSelection) obj);
            case 23:
                return TextFieldKeyInput.b((TextFieldPreparedSelection) obj);
            case 24:
                return TextFieldKeyInput.c((TextFieldPreparedSelection) obj);
            case 25:
                return TextFieldKeyInput.i((TextFieldPreparedSelection) obj);
            case 26:
                return TextFieldKeyInput.h((TextFieldPreparedSelection) obj);
            case 27:
                return TextFieldKeyInput.d((TextFieldValue) obj);
            case 28:
                return TextFieldKeyInputKt.b((TextFieldValue) obj);
            // Covers kind 29 and every larger or negative kind, all of which cast the argument to
            // a List.
            default:
                return TextFieldScrollerPosition.b((List) obj);
        }
    }
}
