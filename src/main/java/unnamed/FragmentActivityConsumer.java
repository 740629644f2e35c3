/*
 * Kind 0 passes a Configuration to FragmentActivity.o and any other kind passes an Intent to
 * FragmentActivity.q, each along with the stored activity.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

// 按 kind 把配置变化或新的 Intent 转交给 FragmentActivity 的对应回调。
public final class FragmentActivityConsumer implements Consumer {
    public final int kind;
    public final FragmentActivity activity;

    public FragmentActivityConsumer(FragmentActivity fragmentActivity, int i) {
        this.kind = i;
        this.activity = fragmentActivity;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // A value of the wrong type for the kind throws ClassCastException before the activity is
        // reached.
        switch (this.kind) {
            case 0:
                FragmentActivity.o(this.activity, (Configuration) obj);
                break;
            default:
                FragmentActivity.q(this.activity, (Intent) obj);
                break;
        }
    }
}
