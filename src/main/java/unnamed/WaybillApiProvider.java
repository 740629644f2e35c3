/*
 * Singleton holding a WaybillApiService built by RetrofitClient.createService inside a Kotlin
 * lazy. The lazy is synchronized by default, so concurrent first calls to getApiService share one
 * instance.
 */
package unnamed;

import com.quadavel.driver.network.api.WaybillApiService;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WaybillApiProvider extends ServiceHolderBase {
    public static final WaybillApiProvider INSTANCE = new WaybillApiProvider();
    /**
     * Created once, on first access.
     */
    public static final Lazy apiService$delegate = LazyKt.lazy(() -> RetrofitClient.createService(WaybillApiService.class));

    public static WaybillApiService getApiService() {
        return (WaybillApiService)WaybillApiProvider.apiService$delegate.getValue();
    }
}
