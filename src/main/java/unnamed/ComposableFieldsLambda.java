package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Kotlin lambda implementations that forward captured arguments to a composable.
public final class ComposableFieldsLambda implements Function2 {
	/**
	 * 0 invokes the personal info input section; any other value invokes the payee info section.
	 */
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;
	public final boolean enabled;
	public final Function0 onCancel;
	/**
	 * Typed as Function because it holds a Function0 for kind 0 and a Function1 for kind 1.
	 */
	public final Function fourth;
	public final Function1 onValueChange;
	/**
	 * What the generic object fields hold depends on kind. Kind 0 stores the modifier, dates,
	 * click callbacks and texts; kind 1 stores text field values and their change callbacks.
	 */
	public final Object fifth;
	public final Object sixth;
	public final Object seventh;
	public final Function1 onNameChange;
	public final Object eighth;
	public final Function1 onAddressChange;
	public final int flags;
	public final int changedFlags;

	/**
	 * Creates a lambda that invokes the personal info input section.
	 *
	 * @param first modifier
	 * @param second start date
	 * @param third end date
	 * @param enabled boolean flag passed through
	 * @param onCancel callback passed through
	 * @param fourth start date click callback
	 * @param onValueChange value change callback
	 * @param fifth end date click callback
	 * @param sixth first text
	 * @param seventh second text
	 * @param onNameChange second value change callback
	 * @param eighth third text
	 * @param onAddressChange third value change callback
	 * @param flags change flags
	 * @param changedFlags additional change flags
	 */
	public ComposableFieldsLambda(Modifier first, Long second, Long third, boolean enabled, Function0 onCancel, Function0 fourth, Function1 onValueChange, Function0 fifth, String sixth, String seventh, Function1 onNameChange, String eighth, Function1 onAddressChange, int flags, int changedFlags) {
		// Fixed to kind 0. flags and changedFlags are the two change-flag words handed to the
		// composable.
		this.kind = 0;
		this.first = first;
		this.second = second;
		this.third = third;
		this.enabled = enabled;
		this.onCancel = onCancel;
		this.fourth = fourth;
		this.onValueChange = onValueChange;
		this.fifth = fifth;
		this.sixth = sixth;
		this.seventh = seventh;
		this.onNameChange = onNameChange;
		this.eighth = eighth;
		this.onAddressChange = onAddressChange;
		this.flags = flags;
		this.changedFlags = changedFlags;
	}

	/**
	 * Creates a lambda that invokes the payee info section.
	 *
	 * @param enabled boolean flag passed through
	 * @param onValueChange value change callback
	 * @param name name field value
	 * @param onNameChange name change callback
	 * @param address address field value
	 * @param onAddressChange address change callback
	 * @param phone phone field value
	 * @param onPhoneChange phone change callback
	 * @param recipientType recipient type field value
	 * @param onRecipientTypeChange recipient type change callback
	 * @param specialInstructions special instructions field value
	 * @param onSpecialInstructionsChange special instructions change callback
	 * @param onCancel cancel callback
	 * @param flags change flags
	 * @param changedFlags additional change flags
	 */
	public ComposableFieldsLambda(boolean enabled, Function1 onValueChange, TextFieldValue name, Function1 onNameChange, TextFieldValue address, Function1 onAddressChange, TextFieldValue phone, Function1 onPhoneChange, TextFieldValue recipientType, Function1 onRecipientTypeChange, TextFieldValue specialInstructions, Function1 onSpecialInstructionsChange, Function0 onCancel, int flags, int changedFlags) {
		// Fixed to kind 1. Name, address and phone go into first, second and third, and invoke
		// reads them back from those same fields.
		this.kind = 1;
		this.enabled = enabled;
		this.onValueChange = onValueChange;
		this.first = name;
		this.onNameChange = onNameChange;
		this.second = address;
		this.onAddressChange = onAddressChange;
		this.third = phone;
		this.fourth = onPhoneChange;
		this.fifth = recipientType;
		this.sixth = onRecipientTypeChange;
		this.seventh = specialInstructions;
		this.eighth = onSpecialInstructionsChange;
		this.onCancel = onCancel;
		this.flags = flags;
		this.changedFlags = changedFlags;
	}

	/**
	 * Invokes the composable selected by {@code kind} with the captured arguments.
	 *
	 * @param first Kotlin lambda arguments supplied by the caller
	 * @param second Kotlin lambda arguments supplied by the caller
	 * @return Compose composable result
	 */
	@Override
	public final Object invoke(Object first, Object second) {
		switch (kind) {
			case 0:
				Modifier modifier = (Modifier)this.first;
				Long startDate = (Long)this.second;
				Long endDate = (Long)this.third;
				Function0 onStartDateClick = (Function0)this.fourth;
				Function0 onEndDateClick = (Function0)this.fifth;
				String address = (String)this.sixth;
				String receiverPhone = (String)this.seventh;
				String instructions = (String)this.eighth;
				Composer $composer = (Composer)first;
				((Integer)second).intValue();
				// Only the first flag word gets its lowest bit set, for example 4 becomes 5. The
				// second word is normalised as captured.
				int i17 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
				int i11 = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
				PersonalInfoComponentsKt.personalInfoManualInputSection(modifier, startDate, endDate, enabled,
					onCancel, onStartDateClick, onValueChange, onEndDateClick, address,
					receiverPhone, onNameChange, instructions, onAddressChange, $composer, i17, i11);
				return Unit.INSTANCE;
			default:
				TextFieldValue name = (TextFieldValue)this.first;
				TextFieldValue address2 = (TextFieldValue)this.second;
				TextFieldValue phone2 = (TextFieldValue)this.third;
				Function1 onPhoneChange2 = (Function1)this.fourth;
				TextFieldValue recipientType2 = (TextFieldValue)this.fifth;
				Function1 onRecipientTypeChange2 = (Function1)this.sixth;
				TextFieldValue specialInstructions2 = (TextFieldValue)this.seventh;
				Function1 onSpecialInstructionsValueChange = (Function1)this.eighth;
				Composer $composer2 = (Composer)first;
				((Integer)second).intValue();
				// Flags are handled as in kind 0: only flags is ORed with 1 before normalising.
				int i12 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
				int i22 = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
				SetPayeeComponentsKt.payeeInfoSection(enabled, onValueChange, name, onNameChange,
					address2, onAddressChange, phone2, onPhoneChange2, recipientType2,
					onRecipientTypeChange2, specialInstructions2, onSpecialInstructionsValueChange,
					onCancel, $composer2, i12, i22);
				return Unit.INSTANCE;
		}
	}
}
