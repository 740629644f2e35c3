/*
 * Static helpers that append fixed sequences of segments to a Compose PathBuilder, plus a few
 * small Compose and string utilities. The path helpers mix absolute commands (lineTo,
 * horizontalLineTo, verticalLineTo, moveTo), which set coordinates directly, with relative ones,
 * which offset from the current point. So the same arguments give different shapes depending on
 * where the pen already is. Helpers that return a List close the path and hand back its node list,
 * ending a build, while the void ones leave the path open for further calls.
 */
package unnamed;

import androidx.compose.foundation.text.selection.BaseTextPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Shared helpers for vector path building and Compose calls.
 */
public abstract class ComposeHelpersKt {
    /**
     * Draws lines to two absolute points, then close draws back to the last moveTo point. When the
     * pen starts at that point, the result is a triangle.
     */
    public static void drawTriangle(PathBuilder path, float startX, float startY, float midX, float midY) {
        path.lineTo(startX, startY);
        path.lineTo(midX, midY);
        path.close();
    }

    /**
     * All four steps are relative. From (0,0) with arguments 2, 3, 4, 5, the pen visits (0,2),
     * (3,2), (3,6) and ends at (8,6).
     */
    public static void addRelativeZigzag(PathBuilder path, float plateWidth, float lineWidth, float gap, float halfGap) {
        path.verticalLineToRelative(plateWidth);
        path.horizontalLineToRelative(lineWidth);
        path.verticalLineToRelative(gap);
        path.horizontalLineToRelative(halfGap);
    }

    /**
     * Only the horizontal step is absolute. From (1,1) with 2, 5, 3, 4, the pen goes to (1,3),
     * then (5,3), then (8,7).
     */
    public static void addMixedRelativeSegments(PathBuilder path, float plateWidth, float x, float plateDepth, float y) {
        path.verticalLineToRelative(plateWidth);
        path.horizontalLineTo(x);
        path.lineToRelative(plateDepth, y);
    }

    public static void addRelativeDiagonal(PathBuilder path, float x, float y, float lineWidth, float plateWidth) {
        path.lineToRelative(x, y);
        path.horizontalLineToRelative(lineWidth);
        path.verticalLineTo(plateWidth);
    }

    /**
     * Default-argument bridge. Bit 0 of mask means the caller omitted pass, so
     * PointerEventPass.Main is used. A non-null marker is reported through ContextChecks, and null
     * is returned without awaiting.
     */
    public static Object awaitPointerEventDefault(AwaitPointerEventScope scope, PointerEventPass pass, Continuation continuation, int mask, Object marker) {
        if ((mask & 1) != 0) {
            pass = PointerEventPass.Main;
        }
        if (marker != null) {
            ContextChecks.reportUnsupported("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
            return null;
        }
        return scope.awaitPointerEvent(pass, continuation);
    }

    /**
     * Clears the cached horizontal position first, then returns the length of the selection's
     * current text.
     */
    public static int resetCacheAndGetLength(BaseTextPreparedSelection state) {
        state.getState().resetCachedX();
        return state.getText$foundation().length();
    }

    /**
     * Starts a new builder. For example, 0, 0, 10, 5, -10 moves to (0,0), then lines to (10,0),
     * (10,5) and back to (0,5), leaving the path open.
     */
    public static PathBuilder createMovePath(float startX, float startY, float plateWidth, float lineWidth, float plateHeight) {
        PathBuilder path = new PathBuilder();
        path.moveTo(startX, startY);
        path.horizontalLineTo(plateWidth);
        path.verticalLineToRelative(lineWidth);
        path.horizontalLineToRelative(plateHeight);
        return path;
    }

    /**
     * Appends the runtime class name to the label, so "dev:" with a String object gives
     * "dev:java.lang.String". A null label throws NullPointerException.
     */
    public static String prefixWithClassName(Object fileManager, String deviceLabel) {
        return deviceLabel.concat(fileManager.getClass().getName());
    }

    /**
     * Appends the exception's toString directly after the text, with no separator between them.
     */
    public static String formatWithException(String plate, IOException e) {
        return new StringBuilder(plate).append(e).toString();
    }

    public static List closeVerticalPath(PathBuilder path, float y) {
        path.verticalLineToRelative(y);
        path.close();
        return path.getNodes();
    }

    /**
     * Here x2 is the vertical offset of the relative line, and y2 is the absolute y of the
     * following vertical line.
     */
    public static List closeDiagonalPath(PathBuilder path, float x, float x2, float y2) {
        path.lineToRelative(x, x2);
        path.verticalLineTo(y2);
        path.close();
        return path.getNodes();
    }

    public static List closeTwoSegmentPath(PathBuilder path, float x, float y, float x2, float y2) {
        path.lineToRelative(x, y);
        path.lineToRelative(x2, y2);
        path.close();
        return path.getNodes();
    }

    /**
     * Closing first ends the current subpath, so the moveTo starts a separate one instead of
     * drawing a connecting line.
     */
    public static void closeAndMoveHorizontal(PathBuilder path, float x, float y, float x2) {
        path.close();
        path.moveTo(x, y);
        path.horizontalLineTo(x2);
    }

    public static void addHorizontalRelativeSegments(PathBuilder path, float x, float y, float text, float layoutCoordinates) {
        path.horizontalLineToRelative(x);
        path.lineToRelative(y, text);
        path.horizontalLineTo(layoutCoordinates);
    }

    /**
     * The block runs before the check, so the result reflects whether tracing is active after the
     * block has finished.
     */
    public static boolean invokeAndCheckTrace(Composer composer, int changed, Function2 block) {
        block.invoke(composer, changed);
        return ComposerKt.isTraceInProgress();
    }

    public static PathBuilder createVerticalPath(float y, float x2, float y2, float x, float width) {
        PathBuilder path = new PathBuilder();
        path.moveTo(y, x2);
        path.verticalLineToRelative(y2);
        path.horizontalLineTo(x);
        path.verticalLineToRelative(width);
        return path;
    }

    public static List closeDiagonalRelativePath(PathBuilder path, float x, float y, float layoutCoordinates) {
        path.lineToRelative(x, y);
        path.verticalLineToRelative(layoutCoordinates);
        path.close();
        return path.getNodes();
    }

    public static List buildClosedLinePath(PathBuilder path, float x, float y, float x2, float y2) {
        path.lineTo(x, y);
        path.lineToRelative(x2, y2);
        path.close();
        return path.getNodes();
    }

    public static void moveAfterVerticalClose(PathBuilder path, float y, float x, float x2) {
        path.verticalLineToRelative(y);
        path.close();
        path.moveTo(x, x2);
    }

    public static void addLineAndVertical(PathBuilder path, float x, float y, float height, float x2) {
        path.lineTo(x, y);
        path.horizontalLineTo(height);
        path.verticalLineToRelative(x2);
    }

    public static List closeHorizontalPath(PathBuilder path, float x, float y, float x2) {
        path.lineToRelative(x, y);
        path.horizontalLineToRelative(x2);
        path.close();
        return path.getNodes();
    }

    /**
     * x and x2 form the absolute target point, y2 is a relative horizontal step and y is a
     * relative vertical step.
     */
    public static List buildClosedStepPath(PathBuilder path, float x, float x2, float y2, float y) {
        path.lineTo(x, x2);
        path.horizontalLineToRelative(y2);
        path.verticalLineToRelative(y);
        path.close();
        return path.getNodes();
    }

    public static void closeVerticalStepPath(PathBuilder path, float x, float y, float x2) {
        path.verticalLineToRelative(x);
        path.horizontalLineToRelative(y);
        path.verticalLineToRelative(x2);
        path.close();
    }

    /**
     * Draws to absolute x, lifts the pen to (x2, y) without drawing, then draws horizontally to
     * absolute layoutCoordinates.
     */
    public static void addMoveHorizontal(PathBuilder path, float x, float x2, float y, float layoutCoordinates) {
        path.horizontalLineTo(x);
        path.moveTo(x2, y);
        path.horizontalLineTo(layoutCoordinates);
    }

    public static List buildHorizontalStepPath(PathBuilder path, float x, float x2, float y2, float y) {
        path.horizontalLineToRelative(x);
        path.verticalLineTo(x2);
        path.horizontalLineToRelative(y2);
        path.verticalLineTo(y);
        path.close();
        return path.getNodes();
    }

    public static void addVerticalStepSegments(PathBuilder path, float x, float y, float height) {
        path.verticalLineToRelative(x);
        path.horizontalLineTo(y);
        path.verticalLineToRelative(height);
    }

    public static void addDiagonalStepSegments(PathBuilder path, float x, float y, float height, float x2) {
        path.lineToRelative(x, y);
        path.verticalLineToRelative(height);
        path.horizontalLineToRelative(x2);
    }

    public static void addVerticalStepsAbsolute(PathBuilder path, float y, float x2, float height) {
        path.verticalLineTo(y);
        path.horizontalLineTo(x2);
        path.verticalLineToRelative(height);
    }

    public static void closeAndMoveStepPath(PathBuilder path, float x, float x2, float y, float height) {
        path.close();
        path.moveTo(x, x2);
        path.horizontalLineToRelative(y);
        path.verticalLineToRelative(height);
    }

    public static void addHorizontalStepAbsolute(PathBuilder path, float x, float y, float x2) {
        path.horizontalLineTo(x);
        path.verticalLineToRelative(y);
        path.horizontalLineTo(x2);
    }
}
