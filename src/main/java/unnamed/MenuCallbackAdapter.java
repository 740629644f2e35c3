/*
 * Adapter that passes menu item selections to the listener held by a MenuHost and ignores menu
 * mode changes.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuCallbackAdapter implements MenuBuilder.Callback {
    public final MenuHost host;

    public MenuCallbackAdapter(MenuHost host) {
        this.host = host;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        MenuItemSelectListener menuItemSelectListener = this.host.selectListener;
        // The listener is read on each selection, so a later change on the host takes effect.
        // Without a listener, the item is reported as unhandled.
        if (menuItemSelectListener != null) {
            return menuItemSelectListener.onMenuItemSelected(item);
        }
        return false;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder handler) {
    }
}
