/*
 * Adapts a one-argument callback into a no-argument function by capturing the WaybillDto it should
 * receive. Calling invoke passes that captured target to the callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final Function1 callback;
    public final WaybillDto target;
    /**
     * Read by invoke, but every case, including the default for values outside 0 to 3, makes the
     * same callback call, so any int gives the same outcome.
     */
    public final int switching_field;

    public ActionInvoker(final Function1 callback, final WaybillDto target, final int switching_field) {
        this.switching_field = switching_field;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            default: {
                this.callback.invoke((Object)this.target);
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke((Object)this.target);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke((Object)this.target);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke((Object)this.target);
                return Unit.INSTANCE;
            }
            case 0: {
                this.callback.invoke((Object)this.target);
                return Unit.INSTANCE;
            }
        }
    }
}
