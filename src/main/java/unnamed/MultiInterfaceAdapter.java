/*
 * Implements five unrelated callback interfaces in one class. The int kind selects a branch only
 * in construct and invoke. The auth, cancel and window-inset callbacks ignore kind and delegate
 * directly. The static helpers each build a message from their arguments and always throw, so none
 * of them returns normally.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.CancellationHandle;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.quadavel.driver.ui.fragments.CommonWebViewFragment;
import com.quadavel.driver.ui.viewmodels.CargoViewModel;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.util.ConcurrentModificationException;

import kotlin.NoWhenBranchMatchedException;

import org.bouncycastle.crypto.OutputLengthException;
import org.bouncycastle.jce.provider.AnnotatedException;

public final class MultiInterfaceAdapter implements CancellationHandle, AuthCallback, DoubleFunction, OnApplyWindowInsetsListener, ObjectConstructor {
    /**
     * Only construct (25–28) and invoke (17–21) read it. Any other value takes each switch's
     * default.
     */
    public final int kind;

    public MultiInterfaceAdapter(int i) {
        this.kind = i;
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIllegalArgumentFormatted(int i, String str, Object obj, Object obj2, Object obj3) {
        // The int is appended as a character after the three objects. For example, 41 appends ')'.
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append((char) i).toString());
    }

    public static void throwAlreadyAttached(Fragment fragment, String str) {
        // A null fragment makes toString() throw NullPointerException before the
        // IllegalStateException is built.
        throw new IllegalStateException(new StringBuilder(str).append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
    }

    public static void throwIllegalStateFor(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    public static void throwIllegalArgumentPair(Object obj, Object obj2) {
        // The leading empty string makes this string concatenation, so null arguments appear as
        // "null".
        throw new IllegalArgumentException("" + obj + obj2);
    }

    public static void throwIllegalArgumentPrefixed(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwOutputLength(String str) {
        throw new OutputLengthException(str);
    }

    public static void throwIllegalArgumentConcat(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgumentConcat3(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwIllegalArgumentBuilder(StringBuilder sb, int i) {
        // Appends the number to the caller's own builder, which stays modified, before throwing.
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwInvalidParameters(AlgorithmParameters algorithmParameters) throws InvalidAlgorithmParameterException {
        // The message is a fixed prefix followed by the parameters' toString().
        throw new InvalidAlgorithmParameterException("can't handle parameter " + algorithmParameters.toString());
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwIllegalArgumentValue(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwJsonIOError(Object obj, String str) {
        // The message is str followed by obj.toString(), so a null obj throws NullPointerException
        // instead.
        throw new JsonIOException(new StringBuilder(str).append(obj.toString()).toString());
    }

    public static void throwInvalidParameterMessage(String str) throws InvalidAlgorithmParameterException {
        throw new InvalidAlgorithmParameterException(str);
    }

    public static void throwAnnotatedException(String str) throws AnnotatedException {
        throw new AnnotatedException(str);
    }

    @Override // unnamed.AuthCallback
    public void onResult(String str, String str2) {
        // Forwards both strings to the cargo view model's static handler, whatever the kind.
        CargoViewModel.onAuthResult(str, str2);
    }

    @Override // androidx.compose.runtime.CancellationHandle
    public void cancel() {
        // Ignores kind and calls the runtime companion's no-argument function.
        CancellationHandle.Companion.a();
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        // Kinds 25–28 select specific object factories. Every other kind, including those meant
        // for invoke, falls to h().
        switch (this.kind) {
            case 25:
                return ConstructorConstructor.p();
            case 26:
                return ConstructorConstructor.c();
            case 27:
                return ConstructorConstructor.j();
            case 28:
                return ConstructorConstructor.a();
            default:
                return ConstructorConstructor.h();
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        // Kinds 17–21 map to five colour-space transfer functions and all others map to d. A kind
        // meant for construct therefore still returns a value here.
        switch (this.kind) {
            case 17:
                return ColorSpaces.a(d);
            case 18:
                return ColorSpaces.e(d);
            case 19:
                return ColorSpaces.f(d);
            case 20:
                return ColorSpaces.c(d);
            case 21:
                return ColorSpaces.b(d);
            default:
                return ColorSpaces.d(d);
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Delegates unchanged to the web-view fragment's inset handling, whatever the kind.
        return CommonWebViewFragment.applyWindowInsets(view, windowInsetsCompat);
    }
}
