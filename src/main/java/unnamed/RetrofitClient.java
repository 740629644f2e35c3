/*
 * Sets up the shared HTTP stack from three parts: a Gson built once at class load, an OkHttpClient
 * with timeouts, retry and four interceptors, and a Retrofit bound to a base URL that uses both.
 * initialize must run before createService, because createService reads the Retrofit that
 * initialize stores in a volatile field.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quadavel.driver.network.EmptyStringToNullAdapterFactory;
import com.quadavel.driver.utilities.ConstantsKt;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {

    /**
     * The setting that points the app at its backend: a system property, utilities/Constants.BASE_URL when unset.
     */
    public static final String BASE_URL_PROPERTY = "driver.api.url";

    /**
     * Written by initialize and read by createService. The field is volatile, so a thread calling
     * createService sees the instance that another thread stored.
     */
    public static volatile Retrofit retrofit;
    public static volatile OkHttpClient okHttpClient;
    public static final RetrofitClient INSTANCE = new RetrofitClient();

    // 自定义Gson配置
    public static final Gson gson;

    static {
        gson = new GsonBuilder()
            .registerTypeAdapterFactory(new EmptyStringToNullAdapterFactory())
            .setLenient() // 允许lenient解析
            .create();
    }

    /**
     * 创建OkHttpClient实例
     */
    public static OkHttpClient createHttpClient(Context context) {
        // OkHttp runs interceptors in the order they are added, so DuplicateRequestInterceptor
        // sees each request before HeaderInterceptor, AuthInterceptor and ExtraInterceptor do.
        return new OkHttpClient.Builder()
            .connectTimeout(Commons.SHORT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(Commons.CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(Commons.READ_TIMEOUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(new DuplicateRequestInterceptor())
            .addInterceptor(new HeaderInterceptor(context))
            .addInterceptor(new AuthInterceptor())
            .addInterceptor(new ExtraInterceptor())
            .build();
    }

    /**
     * Builds the client and Retrofit for the configured base URL.
     */
    public static void initialize(Context context) {
        // Calling this again replaces both the client and the Retrofit, but services created
        // earlier stay bound to the previous Retrofit.
        okHttpClient = createHttpClient(context);
        retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, ConstantsKt.BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    /**
     * 获取API服务实例
     */
    public static Object createService(Class serviceClass) {
        // Copies the volatile field into a local, so the null check and the create call use the
        // same instance.
        Retrofit retrofit = RetrofitClient.retrofit;
        if (retrofit != null) {
            return retrofit.create(serviceClass);
        }
        ErrorHelper.fail("RetrofitClient not initialized. Call initialize() first.");
        return null;
    }

}
