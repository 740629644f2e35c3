package unnamed;

import android.util.SparseArray;

// Maps ids to key names.
public abstract class SparseKeyNames {
	public static final SparseArray KEY_NAMES;

	static {
		// Sized for a single entry. Id 0 maps to "_all", and no other id has a name.
		KEY_NAMES = new SparseArray(1);
		KEY_NAMES.put(0, "_all");
	}
}
