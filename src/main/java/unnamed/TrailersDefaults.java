/*
 * Holds a zero flag constant and ties this class's initialisation to TrailersSource.
 */
package unnamed;

import okhttp3.TrailersSource;

public abstract class TrailersDefaults {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        // Reading the static field makes TrailersSource initialise when this class does.
        TrailersSource.Companion companion = TrailersSource.Companion_2;
    }
}
