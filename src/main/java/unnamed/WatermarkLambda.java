/*
 * Serves three Function1 callbacks. Kinds 0 and 1 forward degrees, an Arrangement and step, along
 * with a KeylineListScope, to KeylinesKt.a or KeylinesKt.b. Any other kind draws target as a grey
 * text watermark tiled across a DrawScope and rotated by degrees.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.compose.material3.carousel.Arrangement;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.KeylinesKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WatermarkLambda implements Function1 {

    public final int kind;

    /**
     * Holds an Arrangement for kinds 0 and 1, and the watermark String otherwise.
     */
    public final Object target;

    public final float degrees;

    /**
     * For the watermark this is the gap between rows and columns; it must be positive, since at
     * zero or below the loops never end.
     */
    public final float step;

    public WatermarkLambda(float degrees, float step, int kind, Object target) {
        this.kind = kind;
        this.degrees = degrees;
        this.target = target;
        this.step = step;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return KeylinesKt.a(this.degrees, (Arrangement) this.target, this.step, (KeylineListScope) obj);

            case 1:
                return KeylinesKt.b(this.degrees, (Arrangement) this.target, this.step, (KeylineListScope) obj);

            default:
                String str = (String) this.target;
                DrawScope scope = (DrawScope) obj;
                scope.getClass();

                // 获取水印区域尺寸
                float width = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32));
                // The size value packs width in the high 32 bits and height in the low 32, each
                // stored as raw float bits.
                float height = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 4294967295L));

                // 配置 Paint
                Paint paint = new Paint();
                paint.setColor(Color.GRAY);
                // This must come after setColor, because setColor replaces the alpha too; 128
                // gives half opacity.
                paint.setAlpha(128);  // 设置透明度
                paint.setTextSize(40f);
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);

                // 测量文字宽度
                paint.measureText(str);

                // 水印间距
                float horizontalSpacing = step;
                float verticalSpacing = step;

                // 扩大覆盖区域，以确保水印足以覆盖
                float startX = -width * 2;
                // Tiles span from minus twice to three times each dimension so the rotated corners
                // stay covered. For a 1080 by 1920 area with step 200, that is 27 columns and 48
                // rows, or 1296 drawText calls.
                float endX = width * 3;
                float startY = -height * 2;
                float endY = height * 3;

                // 绘制水印
                long pivot = Offset.Companion.getZero_F1C5BW0();  // 旋转中心
                // The size is read and the canvas saved before rotating about the origin. The
                // finally block hands that size to PathDrawing.restoreAndSetSize even if drawing
                // throws.
                DrawContext drawContext = scope.getDrawContext();
                long previousSize = drawContext.getSize_NH_jbRc();
                drawContext.getCanvas().save();
                try {
                    // 旋转画布
                    drawContext.getTransform().rotate_Uv8p0NA(degrees, pivot);

                    // 确保整个画布都覆盖
                    for (float y = startY; y < endY; y += verticalSpacing) {
                        for (float x = startX; x < endX; x += horizontalSpacing) {
                            // 绘制水印文本
                            AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas())
                                    .drawText(str, x, y, paint);
                        }
                    }
                } finally {
                    // 恢复画布
                    PathDrawing.restoreAndSetSize(drawContext, previousSize);
                }

                return Unit.INSTANCE;
        }
    }
}
