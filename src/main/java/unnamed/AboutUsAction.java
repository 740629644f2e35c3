/*
 * Wraps one of three about-us actions as a no-argument function: the tag picks dialHotline for 0,
 * openFilingLink for 1 and openWebsite for any other value, each given the captured map and
 * context, and the chosen call's result is returned.
 */
package unnamed;

import android.content.Context;

import com.quadavel.driver.ui.fragments.AboutUsFragmentKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AboutUsAction
implements Function0 {
    // Selects which about-us action is run.
    public final int tag;
    public final Map map;
    public final Context context;

    @Override
    public Object invoke() {
        switch (this.tag) {
            case 0: {
                return AboutUsFragmentKt.dialHotline(this.map, this.context);
            }
            case 1: {
                return AboutUsFragmentKt.openFilingLink(this.map, this.context);
            }
        }
        return AboutUsFragmentKt.openWebsite(this.map, this.context);
    }

    /**
     * The tag comes last here, after the map and context.
     */
    public AboutUsAction(Map map, Context context, int n) {
        this.tag = n;
        this.map = map;
        this.context = context;
    }
}
