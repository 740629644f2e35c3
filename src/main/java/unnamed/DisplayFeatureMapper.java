/*
 * Wraps SidecarAdapter.b as a Kotlin Function1 so a caller can map sidecar display features one at
 * a time.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

/**
 * Maps a single {@link SidecarDisplayFeature} through {@link SidecarAdapter}.
 */
public final class DisplayFeatureMapper implements Function1 {

    @Override
    public final Object invoke(Object sidecarFeature) {
        // Non-feature input throws ClassCastException.
        return SidecarAdapter.b((SidecarDisplayFeature) sidecarFeature);
    }
}
