/*
 * Builds the main-thread coroutine dispatcher once, when the class is first initialized. It
 * discovers MainDispatcherFactory providers with ServiceLoader and requires at least one. It then
 * wraps a dispatcher for the main Looper in a CallbackHost. When no provider is found or there is
 * no main Looper, CoroutineErrors.fail is called, and mainDispatcher stays null if that call
 * returns.
 */
package unnamed;

import android.os.Looper;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class MainDispatcherHolder {

    public static final CallbackHost mainDispatcher;

    static {
        int ignored = ConstantsHolder.SUPPORTS_VIRTUAL_THREADS;
        MainDispatcherFactory next = null;
        CallbackHost dispatcher = null;
        String property = null;
        // A SecurityException from the property read is swallowed, and the property is treated as
        // unset.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        // The property is parsed but the factory's own class loader is always used
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        // Copying to a list runs the loader to its end, so every listed provider is loaded and
        // instantiated before the first is picked.
        Iterator it = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class,
                MainDispatcherFactory.class.getClassLoader()).iterator())).iterator();
        if (it.hasNext()) {
            next = (MainDispatcherFactory) it.next();
            if (it.hasNext()) {
                // Further factories are only checked; the first one is kept
                next.getClass();
                do {
                    ((MainDispatcherFactory) it.next()).getClass();
                } while (it.hasNext());
            }
        }
        if (next != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                dispatcher = new CallbackHost(HandlerDispatchers.from(mainLooper));
            } else {
                CoroutineErrors.fail("The main looper is not available");
            }
        } else {
            CoroutineErrors.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
