/*
 * Static wrappers that forward each argument unchanged to one platform call on a RenderNode,
 * TextPaint or Window, holding no state of their own. The paired methods for compositing layers
 * and overlapping rendering differ only in the fixed true or false they pass. RenderNode and
 * Window.setStatusBarContrastEnforced are API 29 platform calls, so callers must only reach these
 * on such devices.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.Window;

// Static wrappers around RenderNode, TextPaint and Window calls.
public abstract class RenderNodeHelper {
	public static void setRotationX(RenderNode node, float rotationX) {
		node.setRotationX(rotationX);
	}

	public static void setPivotX(RenderNode node, float pivotX) {
		node.setPivotX(pivotX);
	}

	public static void setPivotY(RenderNode node, float pivotY) {
		node.setPivotY(pivotY);
	}

	public static void setCameraDistance(RenderNode node, float cameraDistance) {
		node.setCameraDistance(cameraDistance);
	}

	/**
	 * The context run always starts at index 0 and ends at contextEnd, with isRtl fixed to false;
	 * CURSOR_AFTER asks for the next valid cursor stop after offset, so a cursor never lands
	 * inside a grapheme cluster.
	 */
	public static int getNextCursorPosition(TextPaint paint, CharSequence text, int contextEnd, int offset) {
		return paint.getTextRunCursor(text, 0, contextEnd, false, offset, Paint.CURSOR_AFTER);
	}

	public static void setAlpha(RenderNode node, float alpha) {
		node.setAlpha(alpha);
	}

	public static void setOutline(RenderNode node, Outline outline) {
		node.setOutline(outline);
	}

	/**
	 * The paint, if given, controls alpha, blend mode and color filter when the node's offscreen
	 * layer is drawn back.
	 */
	public static void enableCompositingLayer(RenderNode node, Paint paint) {
		node.setUseCompositingLayer(true, paint);
	}

	public static void setClipToBounds(RenderNode node, boolean clip) {
		node.setClipToBounds(clip);
	}

	public static void disableStatusBarContrast(Window $this$disableStatusBarContrast) {
		$this$disableStatusBarContrast.setStatusBarContrastEnforced(false);
	}

	/**
	 * Same run and direction as the forward lookup, but CURSOR_BEFORE gives the valid cursor stop
	 * before offset.
	 */
	public static int getPreviousCursorPosition(TextPaint paint, CharSequence text, int contextEnd, int offset) {
		return paint.getTextRunCursor(text, 0, contextEnd, false, offset, Paint.CURSOR_BEFORE);
	}

	public static void enableOverlappingRendering(RenderNode node) {
		node.setHasOverlappingRendering(true);
	}

	public static void setScaleX(RenderNode node, float scaleX) {
		node.setScaleX(scaleX);
	}

	public static void disableCompositingLayer(RenderNode node, Paint paint) {
		node.setUseCompositingLayer(false, paint);
	}

	public static void setClipToOutline(RenderNode node, boolean clipToOutline) {
		node.setClipToOutline(clipToOutline);
	}

	public static void disableOverlappingRendering(RenderNode node) {
		node.setHasOverlappingRendering(false);
	}

	public static void setScaleY(RenderNode node, float scaleY) {
		node.setScaleY(scaleY);
	}

	public static void resetPivot(RenderNode node) {
		node.resetPivot();
	}
}
