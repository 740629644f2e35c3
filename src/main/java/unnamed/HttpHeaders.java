/*
 * Serializable holder for HTTP headers in a map that keeps insertion order, plus a parser for
 * header date strings.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

public class HttpHeaders implements Serializable {
    private static final long serialVersionUID = 8458647755751403873L;
    public static final TimeZone GMT_TIME_ZONE = TimeZone.getTimeZone("GMT");
    public static String defaultAccept;
    public static String defaultLanguage;
    public final LinkedHashMap headersMap = new LinkedHashMap();

    /**
     * Returns epoch milliseconds, or 0 for a null or empty string. The pattern expects English day
     * and month names and a literal GMT suffix, so the US locale and GMT zone are set on every
     * call. A non-matching string makes parse throw ParseException, which is rethrown unchanged.
     */
    public static long parseDate(String date) {
        try {
            if (TextUtils.isEmpty(date)) {
                return 0L;
            }
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM y HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(GMT_TIME_ZONE);
            return format.parse(date).getTime();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public String toString() {
        return "HttpHeaders{headersMap=" + this.headersMap + '}';
    }

    // rethrows checked exceptions (such as ParseException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
