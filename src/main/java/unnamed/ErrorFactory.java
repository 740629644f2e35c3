/*
 * Combines two small roles with a set of static helpers that each build and throw one exception.
 * As a Gson ObjectConstructor it returns one of four ConstructorConstructor products, chosen by an
 * int code. As a Coil EventListener.Factory it returns the no-op listener for every request. The
 * static helpers concatenate their arguments into a message and throw, so callers can raise an
 * exception in one call; none of them returns normally.
 */
package unnamed;

import coil.EventListener;
import coil.request.ImageRequest;

import com.alibaba.fastjson.JSONException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.io.EOFException;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;

import kotlin.KotlinNothingValueException;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.util.encoders.DecoderException;

public final class ErrorFactory implements ObjectConstructor, EventListener.Factory {

    /**
     * Read only by construct; create does not consult it.
     */
    public final int kind;

    @Override 
    public Object construct() {
        // Codes 0, 1 and 2 have their own factory calls. Any other code, including negatives, uses
        // the default branch.
        switch (kind) {
            case 0:
                return ConstructorConstructor.b();
            case 1:
                return ConstructorConstructor.l();
            case 2:
                return ConstructorConstructor.r();
            default:
                return ConstructorConstructor.t();
        }
    }

    public static void throwNothing() {
        throw new KotlinNothingValueException();
    }

    @Override 
    public EventListener create(ImageRequest imageRequest) {
        // the value is not used
        int mode = ImageListenerConfig.mode;
        // Every image request gets EventListener.NONE, whatever the code or the request.
        return EventListener.NONE;
    }

    public static void throwTruncatedObject(int n, int n2) throws EOFException {
        // Example: n = 10 and n2 = 3 give "DEF length 10 object truncated by 3".
        throw new EOFException("DEF length " + n + " object truncated by " + n2);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIoWithCode(int n, String string) throws IOException {
        // The code follows the text with no separator, so string "status " and n = 404 give
        // "status 404".
        throw new IOException(string + n);
    }

    public static void throwInvalidKeySpec(Object object) throws InvalidKeySpecException {
        // toString is called directly, so a null argument ends in a NullPointerException instead
        // of the declared exception.
        throw new InvalidKeySpecException(object.toString());
    }

    public static void throwSignature(Object object) throws SignatureException {
        throw new SignatureException(object.toString());
    }

    public static void throwIllegalArgumentPair(Object object, Object object2) {
        // Concatenation renders null as "null", so null arguments still yield a message; for
        // example ("a", null) gives "anull".
        Object object3 = "" + object + object2;
        throw new IllegalArgumentException(object3.toString());
    }

    public static void throwIllegalStateWithDetail(Object object, String string) {
        // Detail text comes first, then the object, joined with no separator.
        throw new IllegalStateException((string + object).toString());
    }

    public static void throwIoPair(Object object, Object object2) {
        // throws the checked IOException without declaring it
        throw ErrorFactory.<RuntimeException>rethrowUnchecked(new IOException("" + object + object2));
    }

    public static void throwIoWithDetail(Object object, String string) throws IOException {
        throw new IOException(string + object);
    }

    public static void throwIllegalState(String string, Object object, Object object2) {
        Object object3 = string + object + object2;
        throw new IllegalStateException(object3.toString());
    }

    public static void throwInvalidKey(String string) throws InvalidKeyException {
        throw new InvalidKeyException(string);
    }

    public static void throwUnsupportedMessage(String string) {
        throw new UnsupportedOperationException(string);
    }

    public static void throwRuntime(Throwable throwable) {
        // The given throwable becomes the cause. With a null cause, the RuntimeException has
        // neither a cause nor a message.
        throw new RuntimeException(throwable);
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown unchanged, while
     * the compiler accepts callers that have no throws clause. The declared RuntimeException
     * return never happens; it only lets a caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public static void throwIllegalStateMulti(String string, Object object, Object object2) {
        Object object3 = string + object + object2;
        throw new IllegalStateException(object3.toString());
    }

    public static void throwIllegalArgumentDetail(Object object, String string) {
        throw new IllegalArgumentException(string + object);
    }

    public static void throwInvalidParameterSpec(String string) throws InvalidParameterSpecException {
        throw new InvalidParameterSpecException(string);
    }

    public static void throwIllegalArgumentWithChar(String string, Object object, int n) {
        // The int is appended as a character, not as digits; for example, n = 44 appends ','.
        Object object2 = string + object + (char)n;
        throw new IllegalArgumentException(object2.toString());
    }

    public static void throwInvalidCipherText(String string) throws InvalidCipherTextException {
        throw new InvalidCipherTextException(string);
    }

    public static void throwIllegalArgumentWithValue(String string, double d) {
        // The double uses Java's default formatting, so 2 appears as "2.0".
        throw new IllegalArgumentException(string + d);
    }

    public static void throwJsonError(String string, Object object, Object object2, Object object3) {
        // The four parts are joined with no separators into a fastjson JSONException.
        String string2 = string + object + object2 + object3;
        throw new JSONException(string2);
    }

    public static void throwJsonMessage(String string) {
        throw new JSONException(string);
    }

    public static void throwIllegalArgumentMulti(String string, Object object, Object object2, Object object3, Object object4) {
        Object object5 = string + object + object2 + object3 + object4;
        throw new IllegalArgumentException(object5.toString());
    }

    public ErrorFactory(int n) {
        this.kind = n;
    }

    public static void throwDecoderError(String string, Object object, Throwable throwable) {
        Object object2 = string + object;
        // The original throwable is kept as the cause, so its stack trace stays attached to the
        // decoder error.
        throw new DecoderException(object2.toString(), throwable);
    }

    public static void throwJsonErrorWithCause(String string, Throwable throwable) {
        // Message and cause are passed through unchanged to the fastjson exception.
        throw new JSONException(string, throwable);
    }
}
