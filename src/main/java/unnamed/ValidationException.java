/*
 * An unchecked IllegalArgumentException subtype offering no-message, message and
 * message-with-cause constructors.
 */
package unnamed;

public class ValidationException extends IllegalArgumentException {
    public ValidationException() {
    }

    public ValidationException(String str) {
        super(str);
    }

    public ValidationException(String str, Throwable th) {
        super(str, th);
    }
}
