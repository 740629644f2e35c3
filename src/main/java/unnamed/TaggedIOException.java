/*
 * IOException that carries a required second string, tag, and a null tag throws
 * NullPointerException.
 */
package unnamed;

import java.io.IOException;

public final class TaggedIOException extends IOException {
    public final String tag;

    public TaggedIOException(String str, String str2) {
        super(str);
        str2.getClass();
        this.tag = str2;
    }
}
