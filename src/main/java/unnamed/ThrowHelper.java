/*
 * Collects static helpers that each build an exception message and throw it. Every one of them
 * ends in a throw, and none returns normally despite the void return type. Most start a
 * StringBuilder from a label or message and append the remaining arguments in parameter order with
 * no separator, so the prefix comes first even when it is the last parameter. The class also acts
 * as a ShouldPauseCallback that defers to LayoutNodeSubcompositionsState, and as a
 * RestartStopListener that only logs.
 */
package unnamed;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONPathException;
import com.quadavel.driver.utils.LogUtils;

import java.io.IOException;
import java.security.cert.CertPath;
import java.security.spec.InvalidKeySpecException;

import org.bouncycastle.jce.exception.ExtCertPathValidatorException;
import org.bouncycastle.jce.provider.AnnotatedException;

public final class ThrowHelper implements ShouldPauseCallback, RestartStopListener {

    /**
     * Passes throwable as the cause. This helper, throwCertPathValidator, throwIOException and
     * throwInvalidKeySpec are the only ones here that declare checked exceptions; the rest throw
     * unchecked types.
     */
    public static void throwAnnotatedException(String annotation, Throwable throwable) throws AnnotatedException {
        throw new AnnotatedException(annotation, throwable);
    }

    /**
     * Wraps throwable together with the certificate path and the index within it, without changing
     * either value.
     */
    public static void throwCertPathValidator(String message, Throwable throwable, CertPath certPath, int index) throws ExtCertPathValidatorException {
        throw new ExtCertPathValidatorException(message, throwable, certPath, index);
    }

    /**
     * The message parameter is the prefix: (404, "bad status: ") throws an IOException reading bad
     * status: 404. A null value is appended as the text null, but a null message makes the
     * StringBuilder constructor throw NullPointerException instead.
     */
    public static void throwIOException(Object value, String message) throws IOException {
        StringBuilder builder = new StringBuilder(message);
        builder.append(value);
        String result = builder.toString();
        throw new IOException(result);
    }

    public static void throwIllegalState(Object value, String message) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(value);
        String result = builder.toString();
        throw new IllegalStateException(result.toString());
    }

    /**
     * value is appended as a decimal int, so (-1, "code ") gives code -1.
     */
    public static void throwIllegalStateCode(int value, String message) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(value);
        String result = builder.toString();
        throw new IllegalStateException(result.toString());
    }

    public static void throwIllegalStateObject(Object value, String message) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(value);
        String result = builder.toString();
        throw new IllegalStateException(result);
    }

    /**
     * Joins label, value and key with no separator: ("slot ", 3, "x") gives slot 3x.
     */
    public static void throwIllegalStateInt(String label, int value, Object key) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(value);
        builder.append(key);
        String result = builder.toString();
        throw new IllegalStateException(result.toString());
    }

    /**
     * The IllegalState and IllegalArgument variants below differ only in how many values follow
     * the label. Each value is appended by its toString with no separator between them.
     */
    public static void throwIllegalStatePair(String label, Object left, Object right) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(left);
        builder.append(right);
        String result = builder.toString();
        throw new IllegalStateException(result.toString());
    }

    public static void throwIllegalStateTriple(String label, Object first, Object second, Object third) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        String result = builder.toString();
        throw new IllegalStateException(result);
    }

    public static void throwIllegalStateQuad(String label, Object first, Object second, Object third, Object fourth) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        String result = builder.toString();
        throw new IllegalStateException(result.toString());
    }

    public static void throwIllegalArgument(Object value, String message) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(value);
        String result = builder.toString();
        throw new IllegalArgumentException(result.toString());
    }

    public static void throwIllegalArgumentPair(String label, Object left, Object right) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(left);
        builder.append(right);
        String result = builder.toString();
        throw new IllegalArgumentException(result.toString());
    }

    public static void throwIllegalArgumentTriple(String label, Object first, Object second, Object third) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        String result = builder.toString();
        throw new IllegalArgumentException(result.toString());
    }

    /**
     * index is appended last as a char, not as a number: 65 becomes A, and values above 0xFFFF
     * lose their high bits in the cast.
     */
    public static void throwIllegalArgumentChar(int index, String label, Object left, Object right, Object key) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(left);
        builder.append(right);
        builder.append(key);
        builder.append((char) index);
        String result = builder.toString();
        throw new IllegalArgumentException(result.toString());
    }

    public static void throwIllegalArgumentCharAt(String label, Object value, int index) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(value);
        builder.append((char) index);
        String result = builder.toString();
        throw new IllegalArgumentException(result);
    }

    /**
     * The float is appended in Java's decimal form, so 0.5f gives 0.5 and NaN gives NaN.
     */
    public static void throwIllegalArgumentFloat(String label, float value) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(value);
        String result = builder.toString();
        throw new IllegalArgumentException(result);
    }

    public static void throwIllegalArgumentMessage(String label, Object left, Object right) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(left);
        builder.append(right);
        String result = builder.toString();
        throw new IllegalArgumentException(result);
    }

    public static void throwJsonMessage(Object value, String message) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(value);
        String result = builder.toString();
        throw new JSONException(result);
    }

    /**
     * Same effect as throwJsonMessage: the message comes first, then the value, in a
     * JSONException.
     */
    public static void throwJsonException(Object value, String message) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(value);
        String result = builder.toString();
        throw new JSONException(result);
    }

    public static void throwIllegalStateMessage(String label, Object left, Object right, Object key) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(left);
        builder.append(right);
        builder.append(key);
        String result = builder.toString();
        throw new IllegalStateException(result.toString());
    }

    /**
     * Produces the same exception type and message as throwIllegalStatePair.
     */
    public static void throwIllegalStateMessagePair(String label, Object left, Object right) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(left);
        builder.append(right);
        String result = builder.toString();
        throw new IllegalStateException(result);
    }

    /**
     * Appends to the caller's builder rather than to a copy, so the builder still holds the added
     * text if the caller catches the exception and keeps using the builder.
     */
    public static void throwIllegalStateBuilder(StringBuilder builder, Object value) {
        builder.append(value);
        String result = builder.toString();
        throw new IllegalStateException(result);
    }

    public static void throwIllegalArgumentBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String result = builder.toString();
        throw new IllegalArgumentException(result.toString());
    }

    /**
     * Like throwIllegalArgumentBuilder with a third value; the caller's builder is modified in the
     * same way.
     */
    public static void throwIllegalArgumentBuilderTriple(StringBuilder builder, Object first, Object second, Object third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        String result = builder.toString();
        throw new IllegalArgumentException(result.toString());
    }

    /**
     * The message is Unknown key specification: followed by the value's toString and a trailing
     * period.
     */
    public static void throwInvalidKeySpec(Object value) throws InvalidKeySpecException {
        throw new InvalidKeySpecException("Unknown key specification: " + value + ".");
    }

    public static void throwJsonPath(Object value, String message) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(value);
        String result = builder.toString();
        throw new JSONPathException(result);
    }

    /**
     * Keeps throwable as the cause of the JSONPathException; throwJsonPath above builds the same
     * message without a cause.
     */
    public static void throwJsonPathWithCause(String message, Object value, Throwable throwable) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(value);
        String result = builder.toString();
        throw new JSONPathException(result, throwable);
    }

    /**
     * Throws the message exactly as given, with no value appended.
     */
    public static void throwArithmetic(String message) {
        throw new ArithmeticException(message);
    }

    /**
     * Logs the two strings after a fixed prefix, separated by a comma. It does not rethrow or
     * retry.
     */
    @Override
    public void onRestartStopFailed(String str, String str2) {
        LogUtils.d("restart\u540e\u91cd\u65b0\u8c03\u7528stop\u5931\u8d25: " + str + ", " + str2);
    }

    /**
     * Whether to pause is decided entirely by LayoutNodeSubcompositionsState.a(); this object adds
     * no state of its own.
     */
    @Override
    public boolean shouldPause() {
        return LayoutNodeSubcompositionsState.a();
    }
}
