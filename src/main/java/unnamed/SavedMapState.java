/*
 * Saved view state that carries a map of string keys to Bundles next to the superclass state.
 * writeToParcel writes the superclass state, then the entry count, a string array of keys and a
 * typed array of bundles in map index order; the Parcel constructor reads them back in that exact
 * order, so both must change together.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

// Saved state holding a map of named bundles.
public final class SavedMapState extends AbsSavedState {
	public static final Parcelable.Creator<SavedMapState> CREATOR;
	public final SimpleArrayMap states;

	static {
		CREATOR = new SavedStateCreator(3);
	}

	public SavedMapState(Parcel source, ClassLoader loader) {
		super(source, loader);
		int size = source.readInt();
		// The count is read first because readStringArray and readTypedArray fill preallocated
		// arrays whose lengths must match what was written.
		String[] keys = new String[size];
		source.readStringArray(keys);
		Bundle[] states = new Bundle[size];
		source.readTypedArray(states, Bundle.CREATOR);
		this.states = new SimpleArrayMap(size);
		for (int i = 0; i < size; ++i) {
			// Pairs keys and bundles by position; a repeated key would keep the later bundle.
			this.states.put(keys[i], states[i]);
		}
	}

	public SavedMapState(Parcelable superState) {
		super(superState);
		this.states = new SimpleArrayMap();
	}

	public String toString() {
		StringBuilder appendable = new StringBuilder();
		appendable.append("ExtendableSavedState");
		appendable.append("{");
		appendable.append(Integer.toHexString(System.identityHashCode(this)));
		appendable.append(" states=");
		appendable.append(this.states);
		appendable.append("}");
		return appendable.toString();
	}

	/**
	 * Writes parcelable state.
	 *
	 * @param dest parcel to which state should be written
	 * @param flags parcel write flags
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		SimpleArrayMap<String, Bundle> states = this.states;
		int size = states.size();
		dest.writeInt(size);
		String[] keys = new String[size];
		Bundle[] states2 = new Bundle[size];
		for (int i = 0; i < size; ++i) {
			keys[i] = states.keyAt(i);
			states2[i] = states.valueAt(i);
		}
		dest.writeStringArray(keys);
		// Flag 0 writes the bundles with no parcelable write flags, matching readTypedArray with
		// Bundle.CREATOR on restore.
		dest.writeTypedArray(states2, 0);
	}
}
