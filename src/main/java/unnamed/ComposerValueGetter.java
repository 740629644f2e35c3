package unnamed;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;

// Kotlin lambda that reads a value from the composer.
public final class ComposerValueGetter implements Function0 {
	/**
	 * 0 reads through ComposerImpl.b; every other value reads through ComposerImpl.a.
	 */
	public final int kind;
	public final ComposerImpl composer;

	/**
	 * Creates a getter for a composer value.
	 *
	 * @param composer active composer
	 * @param kind selects which composer value is read
	 */
	public ComposerValueGetter(ComposerImpl composer, int kind) {
		this.kind = kind;
		this.composer = composer;
	}

	/**
	 * Reads the selected composer value.
	 *
	 * @return requested composer value
	 */
	@Override
	public final Object invoke() {
		int kind = this.kind;
		ComposerImpl composer = this.composer;
		// Nothing is cached, so every invoke calls into the composer again.
		switch (kind) {
			case 0:
				return ComposerImpl.b(composer);
			default:
				return ComposerImpl.a(composer);
		}
	}
}
