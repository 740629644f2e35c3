/*
 * Click listener whose action value picks one of six behaviours on a target cast to the matching
 * type. The behaviours are clearing a text field, toggling a dropdown, swapping a calendar
 * selector mode, two navigation menu item actions, and, by default, toggling password masking. A
 * target of the wrong type for the action causes a ClassCastException.
 */
package unnamed;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewActionClickListener implements View.OnClickListener {
   public final int action;
   public final Object target;

   public ViewActionClickListener(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      switch (this.action) {
         case 0:
            TextInputLayout textInputLayout = ((ClearTextEndIconDelegate) this.target).textInputLayout;
            // getEditText is dereferenced directly, so the layout must already have an edit text.
            // Only the Editable is null-checked.
            Editable text = textInputLayout.getEditText().getText();
            if (text != null) {
               text.clear();
            }

            textInputLayout.k(textInputLayout.i0, textInputLayout.k0);
            return;
         case 1:
            DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.target;
            delegate.toggleDropdown((AutoCompleteTextView)delegate.textInputLayout.getEditText());
            return;
         case 2:
            CalendarBinding binding = (CalendarBinding) this.target;
            // Modes 1 and 2 swap. Any other mode is left unchanged.
            if (binding.selectorMode == 2) {
               binding.setSelectorMode(1);
            } else if (binding.selectorMode == 1) {
               binding.setSelectorMode(2);
            }
            return;
         case 3:
            MenuItem item = ((MenuItemView) v).getItemData();
            NavigationItemMenuView menuView = (NavigationItemMenuView) this.target;
            // When performItemAction reports false, the item is marked checked directly.
            if (!menuView.menu.performItemAction(item, menuView.presenter, 0)) {
               item.setChecked(true);
            }
            return;
         case 4:
            NavigationMenuItemView itemView = (NavigationMenuItemView) v;
            NavigationPresenter menuPresenter = (NavigationPresenter) this.target;
            NavigationAdapter adapter = menuPresenter.adapter;
            // updateSuspended is raised before the item action and cleared afterwards, bracketing
            // any adapter changes the action causes.
            if (adapter != null) {
               adapter.updateSuspended = true;
            }

            MenuItemImpl itemData = itemView.getItemData();
            boolean invoked = menuPresenter.menu.performItemAction(itemData, menuPresenter, 0);
            boolean checkedChanged;
            // Counts as a checked change only for a checkable item whose action was invoked. The
            // menu view is refreshed after suspension is lifted.
            if (itemData != null && itemData.isCheckable() && invoked) {
               menuPresenter.adapter.setCheckedItem(itemData);
               checkedChanged = true;
            } else {
               checkedChanged = false;
            }

            adapter = menuPresenter.adapter;
            if (adapter != null) {
               adapter.updateSuspended = false;
            }

            if (checkedChanged) {
               menuPresenter.updateMenuView(false);
            }
            return;
         default:
            PasswordToggleEndIconDelegate delegate1 = (PasswordToggleEndIconDelegate) this.target;
            TextInputLayout textInputLayout1 = delegate1.textInputLayout;
            EditText editText = textInputLayout1.getEditText();
            if (editText != null) {
               // The cursor position is saved because swapping the transformation method can reset
               // it. A value of -1, meaning no selection, is not restored.
               int selection = editText.getSelectionEnd();
               // Toggles masking: a masked field becomes plain text, and an unmasked field gets
               // the password transformation.
               if (delegate1.hasPasswordTransformation()) {
                  editText.setTransformationMethod(null);
               } else {
                  editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
               }

               if (selection >= 0) {
                  editText.setSelection(selection);
               }

               textInputLayout1.k(textInputLayout1.i0, textInputLayout1.k0);
            }
            return;
      }
   }
}
