package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Kotlin lambda implementations that forward captured arguments to a Compose call.
public final class ScaffoldLambda implements Function2 {
	/**
	 * 0 replays a composable lambda, 1 measures the Scaffold layout and any other value draws a
	 * waybill item. Each kind expects the field types its branch casts to.
	 */
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final int flags;
	public final Object fifth;
	public final Object sixth;
	public final Object seventh;

	/**
	 * Creates a lambda that measures the Scaffold layout.
	 *
	 * @param first window insets
	 * @param second top bar slot
	 * @param third bottom bar slot
	 * @param fourth snackbar host slot
	 * @param flags integer passed through to the layout
	 * @param fifth floating action button slot
	 * @param sixth content padding
	 * @param seventh body content slot
	 */
	public ScaffoldLambda(WindowInsets first, Function2 second, Function2 third, Function2 fourth, int flags, Function2 fifth, _ScaffoldLayout$contentPadding$1$1 sixth, Function2 seventh) {
		// Fixed to kind 1. Parameters follow the order ScaffoldKt.e takes them, with flags between
		// the snackbar host and the floating action button.
		this.kind = 1;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.flags = flags;
		this.fifth = fifth;
		this.sixth = sixth;
		this.seventh = seventh;
	}

	/**
	 * Captures the arguments for the call selected by {@code kind}.
	 *
	 * @param first first captured argument
	 * @param second second captured argument
	 * @param third third captured argument
	 * @param fourth fourth captured argument
	 * @param fifth fifth captured argument
	 * @param sixth sixth captured argument
	 * @param seventh seventh captured argument
	 * @param flags integer passed through to the call
	 * @param kind selects which call is made
	 */
	public ScaffoldLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int flags, int kind) {
		// Unlike the measuring constructor, this one takes flags after all seven captured objects.
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.sixth = sixth;
		this.seventh = seventh;
		this.flags = flags;
	}

	/**
	 * Replays a composable lambda, measures the Scaffold layout or draws a waybill item.
	 *
	 * @param first Kotlin lambda arguments supplied by the caller
	 * @param second Kotlin lambda arguments supplied by the caller
	 * @return result of the selected call
	 */
	@Override
	public final Object invoke(Object first, Object second) {
		int kind = this.kind;
		Object seventh = this.seventh;
		Object sixth = this.sixth;
		Object fifth = this.fifth;
		Object fourth = this.fourth;
		Object third = this.third;
		Object androidxComposeF = this.second;
		Object androidxComposeB = this.first;
		switch (kind) {
			case 0:
				ComposableLambdaImpl Composable = (ComposableLambdaImpl)androidxComposeB;
				Composer $composer = (Composer)first;
				// In this branch the caller's int is forwarded unchanged, next to the captured
				// flags.
				int $force = ((Integer)second).intValue();
				return ComposableLambdaImpl.c(Composable, androidxComposeF, third, fourth, fifth, sixth, seventh, flags, $composer, $force);
			case 1:
				WindowInsets windowInsets = (WindowInsets)androidxComposeB;
				Function2 topBar = (Function2)androidxComposeF;
				Function2 bottomBar = (Function2)third;
				Function2 snackbarHost = (Function2)fourth;
				Function2 floatingActionButton = (Function2)fifth;
				_ScaffoldLayout$contentPadding$1$1 contentPaddingSlot = (_ScaffoldLayout$contentPadding$1$1)sixth;
				Function2 bodyContent = (Function2)seventh;
				SubcomposeMeasureScope $this$SubcomposeLayout = (SubcomposeMeasureScope)first;
				// Measuring passes the measure scope and the incoming constraints where the other
				// branches take a composer and an int.
				Constraints constraints = (Constraints)second;
				return ScaffoldKt.e(windowInsets, topBar, bottomBar, snackbarHost, flags, floatingActionButton, contentPaddingSlot, bodyContent, $this$SubcomposeLayout, constraints);
			default:
				Waybill waybillItem = (Waybill)androidxComposeB;
				Function0 onStatusEnRoute = (Function0)androidxComposeF;
				Function0 onStatusArrived = (Function0)third;
				Function0 onStatusVerification = (Function0)fourth;
				Function0 onStatusLoading = (Function0)fifth;
				Function0 onVideoUploadClick = (Function0)sixth;
				Function0 onSignButtonClick = (Function0)seventh;
				Composer $composer2 = (Composer)first;
				((Integer)second).intValue();
				// The lowest bit is set before updateChangedFlags, so a replay always carries it;
				// for example, captured flags 6 become 7.
				WaybillComponents.WaybillItem(waybillItem, onStatusEnRoute, onStatusArrived, onStatusVerification, onStatusLoading,
					onVideoUploadClick, onSignButtonClick, $composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
		}
	}
}
