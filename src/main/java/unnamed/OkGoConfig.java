/*
 * Builds a new request preloaded with Accept-Language and User-Agent headers, plus the timeouts
 * and cache time from the shared config in OkGoConfigHolder. Both header values are computed from
 * the default locale and device build data, then cached in static fields of HttpHeaders, so later
 * requests reuse them even after the locale changes. The User-Agent step reads config.application;
 * if that is unset on the first request, the fallback template is used and cached instead.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.util.Locale;

import okhttp3.OkHttpClient;

public final class OkGoConfig {
    /**
     * Application context used to look up the User-Agent template resource.
     */
    public Application application;
    public Handler handler;
    public OkHttpClient client;
    public int connectTimeout;
    public int readTimeout;
    public long cacheTime;

    /**
     * url and baseUrl both start as the given url.
     */
    public static RequestBuilder createRequest(String url) {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.params = new ParamsHolder();
        HttpHeaders requestHeaders = requestBuilder.headers = new HttpHeaders();
        requestBuilder.url = url;
        requestBuilder.baseUrl = url;
        OkGoConfig config = OkGoConfigHolder.instance;
        String str;
        // An empty cached value is treated as absent, so a locale that yields empty text is
        // recomputed on every call.
        if (TextUtils.isEmpty(HttpHeaders.defaultAccept)) {
            // Accept-Language built from the default locale, e.g. "en-US,en;q=0.8"
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            String country = locale.getCountry();
            StringBuilder builder = new StringBuilder(language);
            // Without a country only the bare language is used, for example "fr" rather than a
            // weighted list.
            if (!TextUtils.isEmpty(country)) {
                builder.append('-');
                builder.append(country);
                builder.append(',');
                builder.append(language);
                builder.append(";q=0.8");
            }
            str = builder.toString();
            HttpHeaders.defaultAccept = str;
        } else {
            str = HttpHeaders.defaultAccept;
        }
        // An empty value means no Accept-Language header is added.
        if (!TextUtils.isEmpty(str) && str != null) {
            requestHeaders.headersMap.put("Accept-Language", str);
        }
        String str3;
        // defaultLanguage holds the cached User-Agent string, not a language.
        if (TextUtils.isEmpty(HttpHeaders.defaultLanguage)) {
            String userAgentFormat = null;
            try {
                // User agent template taken from a hidden framework string resource
                Integer resId = (Integer) Class.forName("com.android.internal.R$string")
                        .getDeclaredField("web_user_agent").get(null);
                // Any Exception raised in this block, such as a missing field or an unset
                // application, leaves the template null so that the fallback below is used.
                ArgumentChecks.checkNotNull(config.application, "please call OkGo.getInstance().init() first in application!");
                userAgentFormat = config.application.getString(resId.intValue());
            } catch (Exception e) {
                // fall back to the default user agent below
            }
            if (TextUtils.isEmpty(userAgentFormat)) {
                userAgentFormat = "okhttp-okgo/exampleuser";
            }
            // The buffer becomes the platform part, for example "13; en-us; MODEL Build/ID" for
            // release 13 with locale en_US on a release build.
            Locale locale = Locale.getDefault();
            StringBuffer buffer = new StringBuffer();
            String release = Build.VERSION.RELEASE;
            if (release.length() > 0) {
                buffer.append(release);
            } else {
                buffer.append("1.0");
            }
            buffer.append("; ");
            String language = locale.getLanguage();
            if (language != null) {
                buffer.append(language.toLowerCase(locale));
                String country = locale.getCountry();
                if (!TextUtils.isEmpty(country)) {
                    buffer.append("-");
                    buffer.append(country.toLowerCase(locale));
                }
            } else {
                buffer.append("en");
            }
            // The device model is added only when the build codename is "REL".
            if ("REL".equals(Build.VERSION.CODENAME)) {
                String model = Build.MODEL;
                if (model.length() > 0) {
                    buffer.append("; ");
                    buffer.append(model);
                }
            }
            String buildId = Build.ID;
            if (buildId.length() > 0) {
                buffer.append(" Build/");
                buffer.append(buildId);
            }
            // The buffer fills the template's first %s and "Mobile " fills the second; the
            // fallback template has no placeholders, so it comes back unchanged.
            str3 = String.format(userAgentFormat, buffer, "Mobile ");
            HttpHeaders.defaultLanguage = str3;
        } else {
            str3 = HttpHeaders.defaultLanguage;
        }
        if (!TextUtils.isEmpty(str3)) {
            HttpHeaders headers = requestBuilder.headers;
            if (str3 != null) {
                headers.headersMap.put("User-Agent", str3);
            }
        }
        // These values are copied from the shared config when the request is created, so later
        // changes to the config do not reach this request.
        requestBuilder.connectTimeout = config.connectTimeout;
        requestBuilder.readTimeout = config.readTimeout;
        requestBuilder.cacheTime = config.cacheTime;
        return requestBuilder;
    }
}
