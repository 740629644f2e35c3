/*
 * Static table from a layout tag string to its R.layout resource id, holding a single entry.
 */
package unnamed;

import com.quadavel.driver.R;

import java.util.HashMap;

public abstract class LayoutIdMapper {
    public static final HashMap layouts = new HashMap(1);

    static {
        layouts.put("layout/fragment_webview_0", Integer.valueOf(R.layout.fragment_webview));
    }
}
