/*
 * Adds fixed JSON and client-identity headers, plus app-supplied common parameters, to every
 * outgoing OkHttp request. The constructor builds the fixed headers once from the package name,
 * version name, OS release and device model. intercept copies the request and appends those
 * headers in insertion order. It then appends each non-empty common parameter as a header before
 * passing the request down the chain.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.quadavel.driver.App;
import com.quadavel.driver.utils.LogUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
   /**
    * Insertion-ordered, so headers are appended in the order they were put; filled only by the
    * constructor.
    */
   public final LinkedHashMap headers = new LinkedHashMap();

   public HeaderInterceptor(Context context) {
      this.headers.put("Content-Type", "application/json");
      this.headers.put("Accept", "application/json");
      String pkg = context.getPackageName();
      String versionName;

      try {
         // Any failure to read the version is logged and replaced by Unknown, so construction
         // still completes.
         versionName = context.getPackageManager().getPackageInfo(pkg, 0).versionName;
      } catch (Exception e) {
         LogUtils.e("自动捕获异常", e);
         versionName = "Unknown";
      }

      String ua = "" + pkg + "/" + versionName + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
      StringBuilder filtered = new StringBuilder();

      // Keep only printable ASCII, as header values must not carry other characters
      for (int i = 0; i < ua.length(); ++i) {
         char c = ua.charAt(i);
         if (' ' <= c && c < '\u007f') {
            filtered.append(c);
         }
      }

      this.headers.put("User-Agent", filtered.toString());
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request.Builder builder = chain.request().newBuilder();
      Map.Entry entry;
      Iterator iterator = this.headers.entrySet().iterator();

      while (iterator.hasNext()) {
         entry = (Map.Entry)iterator.next();
         // addHeader appends rather than replaces, so a header already on the request ends up
         // carrying two values.
         builder.addHeader((String)entry.getKey(), (String)entry.getValue());
      }

      // With no App instance or no common parameters, the request goes out with only the fixed
      // headers.
      App holder = App.getInstance();
      if (holder != null) {
         Map params = App.buildCommonParams(holder);
         if (params != null) {
            iterator = params.entrySet().iterator();

            while (iterator.hasNext()) {
               entry = (Map.Entry)iterator.next();
               String key = (String)entry.getKey();
               String value = (String)entry.getValue();
               // Empty values are skipped, so only parameters that carry a value become headers.
               if (value.length() > 0) {
                  builder.addHeader(key, value);
               }
            }
         }
      }

      return chain.proceed(builder.build());
   }
}
