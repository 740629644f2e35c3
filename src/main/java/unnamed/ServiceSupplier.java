/*
 * A Function0 whose caseIndex selects one of seventeen fixed actions, indices 0 through 15 plus a
 * default. The only state an action reads is caseIndex itself. Several branches just return what a
 * library or fragment helper returns; the rest return Unit or a service object.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.window.area.WindowAreaController;
import androidx.window.layout.WindowInfoTracker;

import com.quadavel.driver.network.api.UserApiService;
import com.quadavel.driver.network.api.WaybillApiService;
import com.quadavel.driver.ui.fragments.UserInfoFragmentKt;
import com.quadavel.driver.ui.fragments.WaybillFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceSupplier implements Function0 {
    public final int caseIndex;

    public ServiceSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:
                // Returns Unit with no side effect.
                return Unit.INSTANCE;
            case 1:
                return UserInfoFragmentKt.noOpAction();
            case 2:
                return UserInfoFragmentKt.noOp();
            case 3:
                // Cases 3 and 11 return RetrofitClient.instance.createService for UserApiService
                // and WaybillApiService respectively, each time invoke runs.
                return RetrofitClient.instance.createService(UserApiService.class);
            case 4:
                // Cases 4 and 5 show a fixed message through ToastUtils.show and then return Unit.
                ToastUtils.show("总质量不能超过40吨");
                return Unit.INSTANCE;
            case 5:
                ToastUtils.show("核定载质量不能超过35吨");
                return Unit.INSTANCE;
            case 6:
                return ViewModelLazy.a();
            case 7:
                return WaybillFragmentKt.doNothing();
            case 8:
                return WaybillFragmentKt.noopUnitAction();
            case 9:
                return WaybillFragmentKt.noopAction();
            case 10:
                return WaybillFragmentKt.noopAction2();
            case 11:
                return RetrofitClient.instance.createService(WaybillApiService.class);
            case 12:
                return WideNavigationRailKt.f();
            case 13:
                return WideNavigationRailKt.b();
            case 14:
                return WideNavigationRail_androidKt.c();
            case 15:
                return WindowAreaController.a();
            // Any index above 15, or a negative one, ends here.
            default:
                return WindowInfoTracker.Companion.a();
        }
    }

    public ServiceSupplier(Context context, int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
