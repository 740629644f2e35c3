/*
 * Zero-argument callback bound to an image loader builder. The variant set at construction picks
 * the builder's static method b (for 0) or c (otherwise), and that method's result is returned.
 */
package unnamed;

import coil.ImageLoader;

import kotlin.jvm.functions.Function0;

public final class ImageLoaderBuilderCallback implements Function0 {
    public final int variant;
    public final ImageLoader.Builder builder;

    public ImageLoaderBuilderCallback(ImageLoader.Builder builder, int i) {
        this.variant = i;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ImageLoader.Builder.b(this.builder);
            default:
                return ImageLoader.Builder.c(this.builder);
        }
    }
}
