/*
 * Saved view state that adds one selected flag to the parent state, stored in the parcel as an
 * int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedSelectionState extends AbsSavedState {
    public static final Parcelable.Creator<SavedSelectionState> CREATOR = new SelectionCreator(2);
    public boolean selected;

    public SavedSelectionState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Must read after the superclass so the order matches writeToParcel. Only exactly 1 counts
        // as selected.
        this.selected = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.selected ? 1 : 0);
    }

    /**
     * Wraps the parent's state, and selected stays false until it is set.
     */
    public SavedSelectionState(Parcelable parcelable) {
        super(parcelable);
    }
}
