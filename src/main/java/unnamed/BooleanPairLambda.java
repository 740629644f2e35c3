package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Kotlin lambda from a Jetpack Compose composable invocation captured as a replay lambda.
public final class BooleanPairLambda implements Function2 {
	public final boolean first;
	public final boolean second;
	public final Function2 content;
	public final int flags;

	/**
	 * Creates a replay lambda that invokes {@code DriverTheme}.
	 *
	 * @param first first boolean argument
	 * @param second second boolean argument
	 * @param content themed content
	 * @param flags change flags
	 */
	public BooleanPairLambda(boolean first, boolean second, Function2 content, int flags) {
		this.first = first;
		this.second = second;
		this.content = content;
		this.flags = flags;
	}

	/**
	 * Invokes {@code DriverTheme} with the captured arguments.
	 *
	 * @param first composer
	 * @param second changed flags supplied by the caller
	 * @return Unit
	 */
	@Override
	public final Object invoke(Object first, Object second) {
		Composer $composer = (Composer)first;
		((Integer)second).intValue();
		// The lowest bit is set before normalising; for example, flags 2 become 3.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		// Both booleans are passed in their captured order, followed by the content.
		ThemeKt.DriverTheme(this.first, this.second, this.content, $composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
