/*
 * Single-method callback that receives a selected MenuItem and returns a boolean.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemSelectListener {
    boolean onMenuItemSelected(MenuItem item);
}
