/*
 * Singleton holding a lazily built RecipientApiService. RetrofitClient creates the service on
 * first access to lazyDefault, and later reads reuse that instance under LazyKt.lazy's default
 * synchronized initialization.
 */
package unnamed;

import com.quadavel.driver.network.api.RecipientApiService;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DefaultLazyHolder extends ServiceHolderBase {
    public static final DefaultLazyHolder instance = new DefaultLazyHolder();
    public static final Lazy<RecipientApiService> lazyDefault = LazyKt.lazy(() -> (RecipientApiService) RetrofitClient.createService(RecipientApiService.class));
}
