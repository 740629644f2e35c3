/*
 * Serves three unrelated callback interfaces and also holds a set of static throw helpers. As a
 * TextInclusionStrategy it picks one of three companion checks by an int code. As a color-space
 * DoubleFunction it always forwards to Rgb.f, and as a window-insets listener it always forwards
 * to UserInFragment.applyWindowInsets. The static helpers build a message from their arguments and
 * throw, and none returns normally, so a call site can raise an exception in a single call.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.quadavel.driver.ui.fragments.UserInFragment;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.NoSuchElementException;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.tls.TlsFatalAlert;

public final class ThrowingInsetsListener implements DoubleFunction, TextInclusionStrategy, OnApplyWindowInsetsListener {

    /**
     * Consulted only by isIncluded; invoke and onApplyWindowInsets ignore it.
     */
    public final int kind;

    public ThrowingInsetsListener(int n) {
        this.kind = n;
    }

    public static void throwIllegalArgumentEmpty() {
        throw new IllegalArgumentException();
    }

    public static void throwNoSuchElement(String string, Object object, Object object2) {
        // Parts are joined with no separator; null arguments print as "null".
        throw new NoSuchElementException(string + object + object2);
    }

    public static void throwIllegalArgumentTriple(String string, Object object, Object object2, Object object3) {
        String string2 = string + object + object2 + object3;
        throw new IllegalArgumentException(string2);
    }

    public static void throwIndexOutOfBoundsBuilder(StringBuilder stringBuilder, int n) {
        // The caller supplies a partly filled builder. This helper appends the index to it before
        // throwing, so the builder itself is changed.
        stringBuilder.append(n);
        String string = stringBuilder.toString();
        throw new IndexOutOfBoundsException(string);
    }

    public static void throwMinimumViolation(StringBuilder stringBuilder, Object object) {
        // Example: a builder holding "value 2" and minimum 5 give "value 2 is less than minimum
        // 5.".
        stringBuilder.append((Object)" is less than minimum ");
        stringBuilder.append(object);
        stringBuilder.append('.');
        String string = stringBuilder.toString();
        throw new IllegalArgumentException(string);
    }

    public static void throwIllegalArgumentBuilder(StringBuilder stringBuilder, Object object, Object object2) {
        stringBuilder.append(object);
        stringBuilder.append(object2);
        String string = stringBuilder.toString();
        throw new IllegalArgumentException(string);
    }

    public static void throwNoSuchElementEmpty() {
        throw new NoSuchElementException();
    }

    public static void throwSpanCountMismatch(int n, int n2) {
        // The first argument is the expected span count and the second the array length; for
        // example, n = 4 and n2 = 3 give "...Expected:4, array size:3".
        String string = "Provided int[]'s size must be more than or equal to span count. Expected:" + n + ", array size:" + n2;
        throw new IllegalArgumentException(string);
    }

    public static void throwIllegalStateDetail(Object object, String string) {
        String string2 = string + object;
        throw new IllegalStateException(string2);
    }

    public static void throwIllegalStateWithIndex(int n, String string) {
        Object object = string + n;
        throw new IllegalStateException(object.toString());
    }

    public static void throwNoSuchElementMessage(String string) {
        throw new NoSuchElementException(string);
    }

    public static void throwRuntimeDetail(Object object, String string) {
        String string2 = string + object;
        throw new RuntimeException(string2);
    }

    public static void throwIllegalArgumentFormatted(int n, String string, Object object, Object object2) {
        // The int is appended last even though it is passed first; for example, n = 7 with parts
        // "a", "b", "c" gives "abc7".
        String string2 = string + object + object2 + n;
        throw new IllegalArgumentException(string2.toString());
    }

    /**
     * The cast to T is erased, so a checked exception passes through unchanged. The
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public static void throwDataLength(String string) {
        throw new DataLengthException(string);
    }

    public static void throwIndexOutOfBounds(Object object, int n, int n2, String string) {
        // Parts go in the order text, n, object, n2, then ")."; for example, ("Index ", 5, ", size
        // ", 3) gives "Index 5, size 3).".
        throw new IndexOutOfBoundsException(string + n + object + n2 + (Object)").");
    }

    @Override
    public boolean isIncluded(Rect rect, Rect rect2) {
        // Codes 16 and 17 select their own companion checks; any other code uses Companion.b.
        switch (this.kind) {
            case 16: {
                return TextInclusionStrategy.Companion.c(rect, rect2);
            }
            case 17: {
                return TextInclusionStrategy.Companion.a(rect, rect2);
            }
        }
        return TextInclusionStrategy.Companion.b(rect, rect2);
    }

    public static void throwIllegalStatePair(Object object, Object object2) {
        String string = "" + object + object2;
        throw new IllegalStateException(string);
    }

    public static void throwFileNotFound(Object object, String string) throws FileNotFoundException {
        throw new FileNotFoundException(string + object);
    }

    @Override
    public double invoke(double d) {
        // Same function for every code; the kind field plays no part.
        return Rgb.f(d);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Also independent of kind: the view and insets are passed through and the result is
        // returned as is.
        return UserInFragment.applyWindowInsets(view, windowInsetsCompat);
    }

    public static void throwInvalidParameter(String string) {
        throw new InvalidParameterException(string);
    }

    public static void throwIllegalStateCause(Object object, Object object2, Object object3, Throwable throwable) {
        String string = "" + object + object2 + object3;
        // The three parts are joined with no separator, and the throwable is kept as the cause.
        throw new IllegalStateException(string, throwable);
    }

    public static void throwTlsAlert(int n) throws TlsFatalAlert {
        // The int is narrowed to short, so values outside the short range wrap before reaching
        // TlsFatalAlert.
        throw new TlsFatalAlert((short)n);
    }

    public static void throwEmptyRange(int n, int n2) {
        // Example: n = 3 and n2 = 5 give "Cannot coerce value to an empty range: maximum 3 is less
        // than minimum 5.".
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + n + " is less than minimum " + n2 + ".");
    }

    public static void throwIllegalArgumentFloat(String string, float f, Object object) {
        // The float uses Java's default formatting, so 1.5f prints as "1.5".
        throw new IllegalArgumentException(string + f + object);
    }

    public static void throwIllegalArgumentDimensions(String string, int n, int n2) {
        // The 'x' is joined as text because a String already leads; for example, ("size ", 4, 3)
        // gives "size 4x3".
        throw new IllegalArgumentException(string + n + 'x' + n2);
    }

    public static void throwRuntimeWithCause(String string, Object object, Throwable throwable) {
        String string2 = string + object;
        // The detail follows the text directly, and the throwable is kept as the cause.
        throw new RuntimeException(string2, throwable);
    }

    public static void throwContentLengthMismatch(int n, long l) {
        // The long is printed first; for example, n = 10 and l = 12 give "Content-Length (12) and
        // stream length (10) disagree".
        Object object = "Content-Length (" + l + ") and stream length (" + n + ") disagree";
        // throws the checked IOException without declaring it
        throw ThrowingInsetsListener.<RuntimeException>rethrowUnchecked(new IOException(object.toString()));
    }
}
