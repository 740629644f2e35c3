/*
 * Outline provider that lets a ShapeableImageView's outline follow its shape. getOutline does
 * nothing while the view's i field is null; otherwise it builds h from i on first use, rounds the
 * view's b rectangle into a reused Rect, and has h fill the outline using those bounds.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;
    /**
     * Reused on every call, so no Rect is allocated per outline request.
     */
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        this.view = shapeableImageView;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.view;
        if (shapeableImageView.i == null) {
            return;
        }
        if (shapeableImageView.h == null) {
            shapeableImageView.h = new ProgressTarget(shapeableImageView.i);
        }
        RectF rectF = shapeableImageView.b;
        Rect rect = this.bounds;
        rectF.round(rect);
        shapeableImageView.h.setBounds(rect);
        shapeableImageView.h.getOutline(outline);
    }
}
