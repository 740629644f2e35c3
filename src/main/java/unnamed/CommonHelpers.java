/*
 * Collects small static helpers: default-argument bridges for Compose and OkHttp calls, chains of
 * Compose PathBuilder commands, shortcuts for registering algorithms on a security provider, and a
 * few predicate, map-entry and string utilities. The path helpers share no state. Each one appends
 * commands to the builder it is given, so the pen must already have been placed by a moveTo,
 * either by the caller or by createPathStart, createVerticalPath or createClosedPath, which create
 * a fresh builder. Helpers that return getNodes() end the shape, while the void ones leave the pen
 * where the next helper continues. The provider helpers change the given ConfigurableProvider and
 * sometimes the caller's StringBuilder.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.core.util.Predicate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateReaderKt;

import com.daemon.utils.ROMUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.KotlinNothingValueException;
import kotlin.TuplesKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RoutePlanner;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public abstract class CommonHelpers {

    /**
     * Bit 0 of n marks scrollPriority as omitted, so n=1 replaces the passed value with
     * MutatePriority.Default and n=0 keeps it. A non-null obj goes to
     * ErrorFactory.throwUnsupportedMessage, and null is returned only if that call comes back.
     */
    public static Object scrollWithDefaults(
            ScrollableState self,
            MutatePriority scrollPriority,
            Function2 block,
            Continuation continuation,
            int n,
            Object obj) {
        if (obj != null) {
            ErrorFactory.throwUnsupportedMessage("Super calls with default arguments not supported in this target, function: scroll");
            return null;
        }
        if ((n & 1) != 0) {
            scrollPriority = MutatePriority.Default;
        }
        return self.scroll(scrollPriority, block, continuation);
    }

    /**
     * Bit 1 of n (value 2) stands for fill, so n=2 or n=3 forces fill to true, while n=0 or n=1
     * keeps the caller's fill. Weight is never defaulted, and a non-null obj yields null if the
     * unsupported call returns.
     */
    public static Modifier weightWithDefaults(
            RowScope self,
            Modifier modifier,
            float weight,
            boolean fill,
            int n,
            Object obj) {
        Modifier result;
        if (obj != null) {
            ErrorFactory.throwUnsupportedMessage("Super calls with default arguments not supported in this target, function: weight");
            result = null;
        } else {
            if ((n & 2) != 0) {
                fill = true;
            }
            result = self.weight(modifier, weight, fill);
        }
        return result;
    }

    /**
     * With bit 0 of n set, the connection is replaced by null, so n=1 calls hasNext(null). A
     * non-null obj yields false if the unsupported call returns.
     */
    public static boolean hasNextWithDefaults(
            RoutePlanner self,
            RealConnection realConnection,
            int n,
            Object obj) {
        boolean result;
        if (obj != null) {
            ErrorFactory.throwUnsupportedMessage("Super calls with default arguments not supported in this target, function: hasNext");
            result = false;
        } else {
            if ((n & 1) != 0) {
                realConnection = null;
            }
            result = self.hasNext(realConnection);
        }
        return result;
    }

    /**
     * All three commands are relative: starting at (0,0) with 1, 2, 3, 4, the pen moves to (1,0),
     * then (3,3), and ends at (7,3).
     */
    public static void drawRelativeStep(PathBuilder p, float dx1, float dx2, float dy1, float dx3) {
        p.horizontalLineToRelative(dx1);
        p.lineToRelative(dx2, dy1);
        p.horizontalLineToRelative(dx3);
    }

    /**
     * Only the first run is relative, so the final point (x1, y) does not depend on where the pen
     * started.
     */
    public static void drawHorizontalStep(PathBuilder p, float dx, float x, float y, float x1) {
        p.horizontalLineToRelative(dx);
        p.lineTo(x, y);
        p.horizontalLineTo(x1);
    }

    /**
     * After closing the current contour, moveTo starts a separate subpath at (mx, my) for the next
     * helper.
     */
    public static void drawVerticalClosedStep(PathBuilder p, float dy, float dx, float mx, float my) {
        p.verticalLineToRelative(dy);
        p.horizontalLineToRelative(dx);
        p.close();
        p.moveTo(mx, my);
    }

    /**
     * The returned list holds every node in the builder, including commands appended before this
     * call.
     */
    public static List createClosedPathLine(PathBuilder p, float xx, float x, float y) {
        p.horizontalLineToRelative(xx);
        p.lineTo(x, y);
        p.close();
        return p.getNodes();
    }

    /**
     * Returns the builder still open: with 1, 1, 2, 2, 3 the pen moves from (1,1) to (3,3) and
     * ends at (6,3).
     */
    public static PathBuilder createPathStart(float f, float f2, float f3, float f4, float f5) {
        PathBuilder path = new PathBuilder();
        path.moveTo(f, f2);
        path.lineToRelative(f3, f4);
        path.horizontalLineToRelative(f5);
        return path;
    }

    public static void drawVerticalHorizontalStep(PathBuilder p, float y, float dx, float dy) {
        p.verticalLineTo(y);
        p.horizontalLineToRelative(dx);
        p.verticalLineToRelative(dy);
    }

    /**
     * The final vertical line keeps the x reached after the relative run of dx.
     */
    public static void drawLineHorizontalVertical(PathBuilder p, float x, float y, float dx, float y1) {
        p.lineTo(x, y);
        p.horizontalLineToRelative(dx);
        p.verticalLineTo(y1);
    }

    public static void drawHorizontalClosed(PathBuilder p, float x, float x1, float y) {
        p.horizontalLineTo(x);
        p.lineTo(x1, y);
        p.close();
    }

    public static void drawVerticalClosed(PathBuilder p, float dy, float x, float y) {
        p.verticalLineToRelative(dy);
        p.lineTo(x, y);
        p.close();
    }

    /**
     * y and y2 are used as relative offsets, while x and y1 are absolute targets.
     */
    public static void drawVerticalDouble(PathBuilder p, float y, float x, float y1, float y2) {
        p.verticalLineToRelative(y);
        p.horizontalLineTo(x);
        p.verticalLineTo(y1);
        p.horizontalLineToRelative(y2);
    }

    public static void drawVerticalStepLine(PathBuilder p, float y, float x, float y1, float x1) {
        p.verticalLineToRelative(y);
        p.lineTo(x, y1);
        p.horizontalLineTo(x1);
    }

    /**
     * Leaves the pen at (x1, y + dy).
     */
    public static void drawLineVerticalStep(PathBuilder p, float x, float y, float dy, float x1) {
        p.lineTo(x, y);
        p.verticalLineToRelative(dy);
        p.horizontalLineTo(x1);
    }

    /**
     * x is used as an absolute vertical target and (dy, dx) as the absolute end of the line.
     */
    public static List createVerticalLinePath(PathBuilder p, float x, float dy, float dx) {
        p.verticalLineTo(x);
        p.lineTo(dy, dx);
        p.close();
        return p.getNodes();
    }

    /**
     * Unlike drawVerticalClosedStep, the horizontal move goes to the absolute coordinate dx rather
     * than by an offset.
     */
    public static void drawVerticalClosedMove(PathBuilder p, float y, float dx, float mx, float my) {
        p.verticalLineToRelative(y);
        p.horizontalLineTo(dx);
        p.close();
        p.moveTo(mx, my);
    }

    /**
     * The values 2, 3, 4, 5, -4 visit (2,3), (6,3), (6,8) and (2,8), and close() adds the last
     * edge back to (2,3).
     */
    public static List createClosedPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder path = new PathBuilder();
        path.moveTo(f, f2);
        path.horizontalLineToRelative(f3);
        path.verticalLineToRelative(f4);
        path.horizontalLineToRelative(f5);
        path.close();
        return path.getNodes();
    }

    /**
     * Uses absolute coordinates. The first control point mirrors the previous curve's second
     * control point, or is the current point when no curve came before.
     */
    public static List createReflectivePath(PathBuilder p, float x1, float y1, float x2, float y2) {
        p.reflectiveCurveTo(x1, y1, x2, y2);
        p.close();
        return p.getNodes();
    }

    /**
     * The match is exact and case-sensitive, a null romName throws NullPointerException, and
     * getRomInfo() is called on every check.
     */
    public static boolean isRomName(String romName) {
        return romName.equals(ROMUtils.getRomInfo().name);
    }

    /**
     * The third argument is algorithmName and provider joined, so "A" and "B" become "AB".
     */
    public static void addAlgorithmOid(ConfigurableProvider p, String algorithmName, String provider, String key, ASN1ObjectIdentifier value) {
        p.addAlgorithm(key, value, algorithmName + provider);
    }

    /**
     * Same as createPathStart, except the pen ends at (f + f3, f5) after the absolute vertical
     * line.
     */
    public static PathBuilder createVerticalPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder path = new PathBuilder();
        path.moveTo(f, f2);
        path.lineToRelative(f3, f4);
        path.verticalLineTo(f5);
        return path;
    }

    /**
     * provider stays appended to the caller's builder, and the whole builder content becomes the
     * registered value.
     */
    public static void addAlgorithmFromBuilder(StringBuilder newStringBuilder, String provider, ConfigurableProvider p, String key) {
        String asString = newStringBuilder.append(provider).toString();
        p.addAlgorithm(key, asString);
    }

    /**
     * The pair uses the passed key instead of the entry's own key, and duplicates are kept.
     */
    public static void addEntryToList(Map.Entry entry, String key, ArrayList list) {
        list.add(TuplesKt.to(key, entry.getValue()));
    }

    /**
     * A new exception is returned only if keyOrValueNotFoundError comes back.
     */
    public static KotlinNothingValueException keyNotFound(String s) {
        SavedStateReaderKt.keyOrValueNotFoundError(s);
        return new KotlinNothingValueException();
    }

    /**
     * Only algorithmName to value is registered; the returned prefix + key is not.
     */
    public static String addAlgorithmAndConcat(ConfigurableProvider p, String algorithmName, String value, String prefix, String key) {
        p.addAlgorithm(algorithmName, value);
        return prefix + key;
    }

    /**
     * builder is changed in place, and the result keeps any text it already held.
     */
    public static String readExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());
        return builder.toString();
    }

    public static void drawLineClosed(PathBuilder p, float x, float y, float x1) {
        p.lineTo(x, y);
        p.horizontalLineTo(x1);
        p.close();
    }

    /**
     * Only predicate is null-checked. Mode 1 is what separates this from orPredicate, which passes
     * 0.
     */
    public static CombinedPredicate andPredicate(Predicate $this$and, Predicate predicate) {
        Objects.requireNonNull(predicate);
        return new CombinedPredicate($this$and, predicate, 1);
    }

    public static CombinedPredicate orPredicate(Predicate $this$or, Predicate predicate) {
        Objects.requireNonNull(predicate);
        return new CombinedPredicate($this$or, predicate, 0);
    }

    /**
     * thiz keeps the appended algorithmName and is registered whole under value. The new builder
     * seeded with key starts the caller's next entry.
     */
    public static StringBuilder addAlgorithmAppend(String algorithmName, String value, String key, StringBuilder thiz, ConfigurableProvider p) {
        thiz.append(algorithmName);
        String asString = thiz.toString();
        p.addAlgorithm(value, asString);
        return new StringBuilder().append(key);
    }
}
