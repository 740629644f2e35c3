/*
 * Adds one Bundle to the view state that AbsSavedState already carries through a Parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedBundleState extends AbsSavedState {

    public static final Parcelable.Creator<SavedBundleState> CREATOR = new SavedStateCreator(5);
    public Bundle bundle;

    public SavedBundleState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The Bundle is read after the superclass state, matching the order writeToParcel uses; a
        // null loader falls back to this class's own loader.
        this.bundle = parcel.readBundle(classLoader == null ? SavedBundleState.class.getClassLoader() : classLoader);
    }

    @Override // androidx.customview.view.AbsSavedState
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeBundle(this.bundle);
    }

    public SavedBundleState(Parcelable parcelable) {
        // The Bundle stays null here until the caller assigns it.
        super(parcelable);
    }
}
