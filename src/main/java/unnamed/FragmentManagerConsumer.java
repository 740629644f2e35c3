/*
 * Adapts four FragmentManager callbacks to androidx Consumer. The stored mode decides whether an
 * accepted value is treated as a Configuration, an Integer, a MultiWindowModeChangedInfo or a
 * PictureInPictureModeChangedInfo, and the manager is handed to the matching static method
 * together with that value.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer  implements Consumer{
    public final int type;

    public FragmentManagerConsumer(FragmentManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object value) {
        // Modes 0 to 2 are explicit and any other mode takes the picture-in-picture branch, so a
        // value of the wrong type throws ClassCastException.
        switch (this.type) {
            case 0:
                FragmentManager.f(this.manager, (Configuration) value);
                break;
            case 1:
                FragmentManager.a(this.manager, (Integer) value);
                break;
            case 2:
                FragmentManager.e(this.manager, (MultiWindowModeChangedInfo) value);
                break;
            default:
                FragmentManager.d(this.manager, (PictureInPictureModeChangedInfo) value);
                break;
        }
    }
    public final FragmentManager manager;

}
