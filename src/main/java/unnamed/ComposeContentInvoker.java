/*
 * Each instance stores one waybill and the change flags of the call that created it, and invoking
 * it with a Composer re-runs one WaybillComponents section with those same values. Kind 0 selects
 * WaybillShippingInfo, 1 WaybillStatsArea, 2 WaybillAddressInfo, 3 WaybillVehicleInfo, and any
 * other value WaybillReceivingInfo.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// 按 kind 以相同运单重新调用运单详情的各个区块，供重组使用。
public final class ComposeContentInvoker implements Function2 {
    public final int kind;
    public final WaybillDto $waybill;
    public final int $$changed;

    /**
     * The constructor takes the flags second and the kind third, so arguments go in the order
     * waybill, flags, kind.
     */
    public ComposeContentInvoker(WaybillDto waybillDto, int i, int i2) {
        this.kind = i2;
        this.$waybill = waybillDto;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is the runtime's own flag integer; it is only touched by
                // getClass, so null throws, and the stored flags are used instead.
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // Every case sets the lowest bit on the saved flags and passes them through
                // updateChangedFlags the same way, so a new section should follow this pattern.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                WaybillComponents.WaybillShippingInfo(this.$waybill, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                WaybillComponents.WaybillStatsArea(this.$waybill, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                WaybillComponents.WaybillAddressInfo(this.$waybill, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                WaybillComponents.WaybillVehicleInfo(this.$waybill, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                WaybillComponents.WaybillReceivingInfo(this.$waybill, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
