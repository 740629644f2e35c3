/*
 * Zero-argument callback for the waybill cancel screen that runs one of four static
 * CancelWaybillActivity helpers, chosen by mode, and returns that helper's result.
 */
package unnamed;

import com.quadavel.driver.ui.activities.CancelWaybillActivity;

import kotlin.jvm.functions.Function0;

public final class CancelWaybillCallback implements Function0 {
    public final int mode;
    public final CancelWaybillActivity activity;

    public CancelWaybillCallback(CancelWaybillActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return CancelWaybillActivity.readWaybillId(this.activity);
            case 1:
                return CancelWaybillActivity.readWaybillNum(this.activity);
            case 2:
                return CancelWaybillActivity.closeActivity(this.activity);
            // Any mode other than 0, 1 or 2, including negative values, takes this branch.
            default:
                return CancelWaybillActivity.finishWithRefresh(this.activity);
        }
    }
}
