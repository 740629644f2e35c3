/*
 * Reflective proxy handler that passes each call's proxy, method and arguments to the a method
 * reached through EmbeddingCompat.Companion and returns that method's result.
 */
package unnamed;

import androidx.window.embedding.EmbeddingCompat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class CompatInvocationHandler
implements InvocationHandler {
    @Override
    public Object invoke(Object object, Method method, Object[] objectArray) {
        return ((EmbeddingCompat.Companion) null).a(object, method, objectArray);
    }
}
