/*
 * View saved state that carries two floats, a list, another float and a flag through a Parcel,
 * written after the parent's state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public final class SavedViewState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedViewState> CREATOR = new SavedStateCreator(1);
    public ArrayList items;
    public float offset;
    public boolean expanded;
    public float progress;
    public float velocity;

    public SavedViewState(Parcel parcel) {
        super(parcel);
        // Fields are read in exactly the order writeToParcel writes them; a change to either side
        // must be mirrored in the other, or every later value shifts.
        this.progress = parcel.readFloat();
        this.velocity = parcel.readFloat();
        // Uses this class's own loader so that list elements of app classes can be unparcelled.
        this.items = parcel.readArrayList(SavedViewState.class.getClassLoader());
        this.offset = parcel.readFloat();
        // The flag travels as a one-element boolean array, so it is read back into a matching
        // array and its first slot taken.
        boolean[] flags = new boolean[1];
        parcel.readBooleanArray(flags);
        this.expanded = flags[0];
    }

    @Override // android.view.View.BaseSavedState, android.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeFloat(this.progress);
        parcel.writeFloat(this.velocity);
        parcel.writeList(this.items);
        parcel.writeFloat(this.offset);
        parcel.writeBooleanArray(new boolean[]{this.expanded});
    }

    /**
     * Used when saving: wraps the superclass state and leaves items null, the floats at 0 and
     * expanded false until they are set.
     */
    public SavedViewState(Parcelable parcelable) {
        super(parcelable);
    }
}
