/*
 * Builds a shape outline as two parallel lists. commands records lines and arcs, which applyTo
 * replays onto an android.graphics.Path. segments records a shadow drawable for each edge, plus
 * corner arcs added when the heading turns. The current point and heading angle tell each new edge
 * where it starts and how far to rotate. reset clears both lists and sets the start point and
 * angles, and the constructor resets to the origin with heading 270.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public class PathBuilder2 {
    public final ArrayList commands = new ArrayList();
    public final ArrayList segments = new ArrayList();
    public float currentAngle;
    public float currentX;
    public float currentY;
    public float startAngle;
    public float startX;
    public float startY;

    /**
     * Command kept in commands and replayed by applyTo; each holds its own working Matrix.
     */
    public abstract static class PathCommand {
        public final Matrix matrix = new Matrix();

        public abstract void apply(Matrix matrix, Path path);
    }

    public static class LineCommand extends PathCommand {
        public float x;
        public float y;

        @Override
        public final void apply(Matrix matrix, Path path) {
            Matrix matrix2 = this.matrix;
            // The path is moved into untransformed space by the inverted matrix, the line is added
            // there, and the path is then transformed back, so x and y are taken as untransformed
            // coordinates.
            matrix.invert(matrix2);
            path.transform(matrix2);
            path.lineTo(this.x, this.y);
            path.transform(matrix);
        }
    }

    public PathBuilder2() {
        reset(0.0f, 0.0f, 270.0f, 0.0f);
    }

    public final void arcTo(float f, float f2, float f3, float f4, float f5, float f6) {
        ArcPathSegment arcPathSegment = new ArcPathSegment(f, f2, f3, f4);
        arcPathSegment.startAngle = f5;
        arcPathSegment.sweepAngle = f6;
        this.commands.add(arcPathSegment);
        ArcShadowDrawable arcShadowDrawable = new ArcShadowDrawable(arcPathSegment);
        // f7 is the end angle. For a negative sweep both headings are turned 180 degrees: start 90
        // and sweep -90 give end 0, a new heading of 180 and a start heading of 270.
        float f7 = f5 + f6;
        boolean z = f6 < 0.0f;
        float f8 = z ? (180.0f + f7) % 360.0f : f7;
        if (z) {
            f5 = (f5 + 180.0f) % 360.0f;
        }
        rotateTo(f5);
        this.segments.add(arcShadowDrawable);
        this.currentAngle = f8;
        double d = f7;
        // The new point lies on the ellipse inside the bounds at the end angle; for example,
        // bounds 0,0,100,100 and angle 0 give the point 100,50.
        this.currentX = (((f3 - f) / 2.0f) * ((float) Math.cos(Math.toRadians(d)))) + ((f + f3) * 0.5f);
        this.currentY = (((f4 - f2) / 2.0f) * ((float) Math.sin(Math.toRadians(d)))) + ((f2 + f4) * 0.5f);
    }

    public final void rotateTo(float f) {
        float f2 = this.currentAngle;
        if (f2 == f) {
            return;
        }
        // The turn is brought into 0 to 360, and a turn over 180 degrees adds no arc and leaves
        // currentAngle unchanged. For example, 270 to 0 gives 90 and adds an arc, while 0 to 270
        // gives 270 and does nothing.
        float f3 = ((f - f2) + 360.0f) % 360.0f;
        if (f3 > 180.0f) {
            return;
        }
        // Zero-size bounds at the current point make the corner arc turn without moving.
        ArcPathSegment arcPathSegment = new ArcPathSegment(this.currentX, this.currentY, this.currentX, this.currentY);
        arcPathSegment.startAngle = this.currentAngle;
        arcPathSegment.sweepAngle = f3;
        this.segments.add(new ArcShadowDrawable(arcPathSegment));
        this.currentAngle = f;
    }

    public final void applyTo(Matrix matrix, Path path) {
        ArrayList arrayList = this.commands;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((PathCommand) arrayList.get(i)).apply(matrix, path);
        }
    }

    public final void lineTo(float f, float f2) {
        LineCommand lineCommand = new LineCommand();
        lineCommand.x = f;
        lineCommand.y = f2;
        this.commands.add(lineCommand);
        GradientShadowDrawable gradientShadowDrawable = new GradientShadowDrawable(lineCommand, this.currentX, this.currentY);
        float angleDegrees = gradientShadowDrawable.angleDegrees() + 270.0f;
        float angleDegrees2 = gradientShadowDrawable.angleDegrees() + 270.0f;
        rotateTo(angleDegrees);
        this.segments.add(gradientShadowDrawable);
        // The GradientShadowDrawable has already taken the old point as its start before currentX
        // and currentY move to the line end.
        this.currentAngle = angleDegrees2;
        this.currentX = f;
        this.currentY = f2;
    }

    public final void reset(float f, float f2, float f3, float f4) {
        this.startX = f;
        this.startY = f2;
        this.currentX = f;
        this.currentY = f2;
        this.currentAngle = f3;
        // startAngle is the sum of the two angles modulo 360, e.g. 270 and 180 give 90.
        this.startAngle = (f3 + f4) % 360.0f;
        this.commands.clear();
        this.segments.clear();
    }
}
