/*
 * One Function1 class serves five lambda bodies, each capturing a single float: the constructor
 * fixes kind and offset, and every invoke casts its argument to the type that kind expects. Kind 0
 * draws directly on the DrawScope; kinds 1 to 3 and the default pass offset and the cast argument
 * to library functions.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.internal.DraggableAnchorsConfig;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.unit.Dp;
import androidx.window.embedding.SplitAttributes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument lambdas that capture one float, selected by {@code kind};
 * kind 0 draws two dashed divider lines around the middle of the scope.
 */
public final class DividerDrawer implements Function1 {

    /**
     * Chooses the branch in invoke; values other than 0 to 3 all fall to the default branch.
     */
    public final int kind;
    /**
     * In kind 0, half of this value is the y coordinate of both lines, and it also widens the
     * centre gap and the side insets.
     */
    public final float offset;

    public DividerDrawer(float offset, int kind) {
        this.kind = kind;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (kind) {
            case 0: {
                DrawScope drawScope = (DrawScope) scope;
                long color = ColorKt.Color(4289179837L);
                PathEffect dashEffect = PathEffect.Companion.dashPathEffect(new float[]{10.0f, 10.0f}, 0.0f);
                // Offset and Size pack x in the high 32 bits and y in the low 32, so this is the
                // scope's width.
                float size = Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32));
                float halfSize = size / 2.0f;
                float position = this.offset;
                // With a density of 1, width 400 and offset 20, the first line runs from x 60 (30
                // + 20 + 10) to x 180 (200 - 10 - 10) at y 10.
                long start = Offset.constructor_impl(((long) Float.floatToRawIntBits(drawScope.toPx_0680j_4(Dp.constructor_impl(30.0f)) + position + drawScope.toPx_0680j_4(Dp.constructor_impl(10.0f)))) << 32 | ((long) Float.floatToRawIntBits(position / 2.0f)) & 4294967295L);
                long end = Offset.constructor_impl(((long) Float.floatToRawIntBits((halfSize - (position / 2.0f)) - drawScope.toPx_0680j_4(Dp.constructor_impl(10.0f)))) << 32 | ((long) Float.floatToRawIntBits(position / 2.0f)) & 4294967295L);
                float strokeWidth = drawScope.toPx_0680j_4(Dp.constructor_impl(1.0f));
                DrawingUtils.drawLine(drawScope, color, start, end, strokeWidth, 0, dashEffect, 0.0f, null, 0, 464, null);
                long startColor = ColorKt.Color(4289179837L);
                // Mirrors the first line about the centre: with the same numbers it runs from x
                // 220 to x 340, leaving a 40 px gap.
                long newOffset = Offset.constructor_impl(((long) Float.floatToRawIntBits(drawScope.toPx_0680j_4(Dp.constructor_impl(10.0f)) + (halfSize + position / 2.0f))) << 32 | ((long) Float.floatToRawIntBits(position / 2.0f)) & 4294967295L);
                long end2 = Offset.constructor_impl(((long) Float.floatToRawIntBits(((size - drawScope.toPx_0680j_4(Dp.constructor_impl(30.0f))) - position) - drawScope.toPx_0680j_4(Dp.constructor_impl(10.0f)))) << 32 | ((long) Float.floatToRawIntBits(position / 2.0f)) & 4294967295L);
                float strokeWidth2 = drawScope.toPx_0680j_4(Dp.constructor_impl(1.0f));
                DrawingUtils.drawLine(drawScope, startColor, newOffset, end2, strokeWidth2, 0, dashEffect, 0.0f, null, 0, 464, null);
                return Unit.INSTANCE;
            }

            case 1: return NavigationItemKt.a(offset, (GraphicsLayerScope) scope);
            case 2: return PaddingKt.d(offset, (InspectorInfo) scope);
            case 3: return SplitAttributes.SplitType.Companion.a(offset, (Float) scope);
            default: return WideNavigationRailKt.d(offset, (DraggableAnchorsConfig<Float>) scope);
        }
    }
}
