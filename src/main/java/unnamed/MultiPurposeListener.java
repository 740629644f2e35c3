/*
 * Acts, by kind, as a window insets listener for three Material views, an OkHttp callback driving
 * a LoadingTask, a serializer collector feeding a SerializerRegistryBuilder, and for kinds 9 to 12
 * a lock holder, a bracketed string, a view overlay holder and a WatermarkConfig holder. All roles
 * share one untyped target field whose expected type depends on kind and method, so each method
 * casts target on entry and throws ClassCastException if the constructor stored something else.
 * Only the insets listener and toString branch on kind; the network and serializer methods never
 * check it.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class MultiPurposeListener implements OnApplyWindowInsetsListener, Callback, ListenerContract, SerializerCollector {
    public final int kind;
    public static MultiPurposeListener sharedInstance;
    /**
     * Written only by constructors here; the int-only constructor leaves it null for every kind
     * other than 9.
     */
    public Object target;

    public MultiPurposeListener(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                Object lock = new Object();
                this.target = lock;
                // The Handler on the main looper is not kept in a field; the MainHandlerCallback
                // receives this instance.
                new Handler(Looper.getMainLooper(), new MainHandlerCallback(this));
                return;
            default:
                return;
        }
    }

    /**
     * Each registration casts target to SerializerRegistryBuilder and forwards with a true final
     * flag.
     */
    @Override // unnamed.SerializerCollector
    public final void registerPolymorphic(KClass baseClass, KClass actualClass, TypeSerializer actualSerializer) {
        ((SerializerRegistryBuilder) this.target).addPolymorphic(baseClass, actualClass, actualSerializer, true);
    }

    @Override // unnamed.SerializerCollector
    public final void registerContextual(KClass kClass, TypeSerializer serializer) {
        ((SerializerRegistryBuilder) this.target).addContextual(kClass, new FixedSerializerProvider(serializer), true);
    }

    @Override // unnamed.SerializerCollector
    public final void registerDefaultSerializer(KClass baseClass, Function1 defaultSerializerProvider) {
        ((SerializerRegistryBuilder) this.target).addDefaultSerializer(baseClass, defaultSerializerProvider, true);
    }

    @Override // unnamed.SerializerCollector
    public final void registerDefaultDeserializer(KClass baseClass, Function1 defaultDeserializerProvider) {
        ((SerializerRegistryBuilder) this.target).addDefaultDeserializer(baseClass, defaultDeserializerProvider, true);
    }

    /**
     * Unlike registerContextual, wraps a provider function in ListFunctionSerializer, so both
     * contextual paths end in addContextual.
     */
    @Override // unnamed.SerializerCollector
    public final void registerContextualDeserializer(KClass forClass, Function1 provider) {
        ((SerializerRegistryBuilder) this.target).addContextual(forClass, new ListFunctionSerializer(provider), true);
    }

    /**
     * Synchronizing on a null target throws NullPointerException, so this needs the kind 9 lock or
     * another non-null target.
     */
    public final void syncBarrier() {
        // Only waits until any current holder of the lock releases it.
        synchronized (this.target) {
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int kind = this.kind;
        // Stays null unless the view fits system windows, so a view that does not fit records null
        // insets.
        WindowInsetsCompat insets = null;
        boolean willNotDraw = true;
        switch (kind) {
            case 1:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
                    insets = windowInsetsCompat;
                }
                if (!ObjectsCompat.equals(appBarLayout.g, insets)) {
                    appBarLayout.g = insets;
                    // The layout is drawn only when its p field is non-null and getTopInset() is
                    // above zero; otherwise setWillNotDraw(true) skips drawing.
                    appBarLayout.setWillNotDraw(!(appBarLayout.p != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                // Kind 1 returns the insets unconsumed, while kind 3 and the default consume the
                // system window insets.
                return windowInsetsCompat;
            case 3:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
                if (ViewCompat.getFitsSystemWindows(collapsingToolbarLayout)) {
                    insets = windowInsetsCompat;
                }
                if (!ObjectsCompat.equals(collapsingToolbarLayout.y, insets)) {
                    collapsingToolbarLayout.y = insets;
                    collapsingToolbarLayout.requestLayout();
                }
                return windowInsetsCompat.consumeSystemWindowInsets();
            default:
                // The default covers kind 0, kind 2 and every kind besides 1 and 3, so target must
                // then be a ScrimInsetsFrameLayout.
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
                Rect rect2 = scrimInsetsFrameLayout.b;
                if (rect2 == null) {
                    rect2 = new Rect();
                    scrimInsetsFrameLayout.b = rect2;
                }
                rect2.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
                scrimInsetsFrameLayout.a(windowInsetsCompat);
                // Drawing is turned on only when system window insets exist and field a is
                // non-null.
                if (windowInsetsCompat.hasSystemWindowInsets() && scrimInsetsFrameLayout.a != null) {
                    willNotDraw = false;
                }
                scrimInsetsFrameLayout.setWillNotDraw(willNotDraw);
                ViewCompat.postInvalidateOnAnimation(scrimInsetsFrameLayout);
                return windowInsetsCompat.consumeSystemWindowInsets();
        }
    }

    /**
     * With maxRetries 2 and retryCount starting at 0, timeouts one and two each enqueue a new
     * call, and the third timeout falls through, giving three attempts in all.
     */
    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        if (e instanceof SocketTimeoutException) {
            int retries = ((LoadingTask) this.target).retryCount;
            LoadingTask loadingTask = (LoadingTask) this.target;
            CacheRequestBuilder cacheRequestBuilder = loadingTask.request;
            if (retries < cacheRequestBuilder.maxRetries) {
                loadingTask.retryCount++;
                // The fresh call is stored in rawCall before enqueueing with this same listener,
                // so its result comes back here.
                loadingTask.rawCall = cacheRequestBuilder.createCall();
                ((LoadingTask) this.target).rawCall.enqueue(this);
                return;
            }
        }
        // A canceled call delivers nothing; other errors, and timeouts past the retry limit, reach
        // deliverFailure with no response.
        if (call.isCanceled()) {
            return;
        }
        ((LoadingTask) this.target).deliverFailure(CallbackResult.error(call, null, e));
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        boolean useCache = true;
        LoadingTask loadingTask = (LoadingTask) this.target;
        int code = response.code();
        // Only 404 and 5xx count as server errors here; other 4xx codes go on to conversion.
        if (code == 404 || code >= 500) {
            loadingTask.deliverFailure(CallbackResult.error(call, response, new ServerErrorException("network error! http response code is 404 or 5xx!")));
            return;
        }
        int cacheMode = loadingTask.cacheMode;
        // The cache is used only for cacheMode 0 with a 304; for example cacheMode 1 with 304, or
        // cacheMode 0 with 200, converts the body instead.
        if (cacheMode != 0 || response.code() != 304) {
            useCache = false;
        }
        if (useCache) {
            CacheEntity cacheEntity = loadingTask.cacheEntity;
            if (cacheEntity == null) {
                String cacheKey = loadingTask.request.cacheKey;
                CallbackResult missResult = CallbackResult.error(call, response, new CacheMissException("the http response code is 304, but the cache with cacheKey = " + cacheKey + " is null or expired!"));
                // A missing cache entry dispatches an error result through runnable kind 2; a
                // present one dispatches its data as success through kind 3.
                LoadingTask.dispatch(new ResultDispatchRunnable(loadingTask, missResult, 2));
                return;
            }
            CallbackResult cachedResult = CallbackResult.success(cacheEntity.data, call, response);
            LoadingTask.dispatch(new ResultDispatchRunnable(loadingTask, cachedResult, 3));
            return;
        }
        try {
            CacheRequestBuilder cacheRequestBuilder = loadingTask.request;
            AbsCallback absCallback = cacheRequestBuilder.converter;
            // When no converter is set, the request's callback is used and written back as the
            // converter, so later responses reuse it.
            if (absCallback == null) {
                absCallback = cacheRequestBuilder.callback;
                cacheRequestBuilder.converter = absCallback;
            }
            Checks.notNull(absCallback, "converter == null, do you forget to call Request#converter(Converter<T>) ?");
            Object body = loadingTask.request.converter.convertResponse(response);
            loadingTask.cacheResponse(response.headers(), body);
            loadingTask.deliverSuccess(CallbackResult.success(body, call, response));
        } catch (Throwable th) {
            loadingTask.deliverFailure(CallbackResult.error(call, response, th));
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Kind 10 expects a String target, so "item" prints as <item>; every other kind uses
            // Object.toString.
            case 10:
                StringBuilder sb = new StringBuilder("<");
                sb.append((String) this.target);
                sb.append('>');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public MultiPurposeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiPurposeListener(WatermarkConfig watermarkConfig) {
        this.kind = 12;
        // getClass() throws NullPointerException on a null config before anything is stored.
        watermarkConfig.getClass();
        this.target = watermarkConfig;
    }

    public MultiPurposeListener(ViewGroup viewGroup) {
        this.kind = 11;
        // Stores the group's overlay rather than the group itself.
        this.target = viewGroup.getOverlay();
    }
}
