/*
 * OkHttp interceptor that adds the stored token as a Bearer Authorization header to each outgoing
 * request. When no token is stored, it passes the request on untouched.
 */
package unnamed;

import com.quadavel.driver.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        chain.getClass();
        Request request = chain.request();
        App.Companion.getClass();
        String token = AppHelper.loadTokenKey();
        // With an empty token no header is sent, rather than a bare "Bearer " value.
        if (token.length() == 0) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
