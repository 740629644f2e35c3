/*
 * Runs two no-argument actions in order, first and then second, and returns Unit; both tag
 * branches do the same, so the tag does not change the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairedActionInvoker
implements Function0 {
    public final int tag;
    public final Function0 first;
    public final Function0 second;

    /**
     * If first throws, second is not run.
     */
    @Override
    public Object invoke() {
        switch (this.tag) {
            case 0: {
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
        }
        this.first.invoke();
        this.second.invoke();
        return Unit.INSTANCE;
    }

    public PairedActionInvoker(Function0 function0, Function0 function02, int n) {
        this.tag = n;
        this.first = function0;
        this.second = function02;
    }
}
