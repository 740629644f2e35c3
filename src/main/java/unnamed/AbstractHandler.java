/*
 * Base type whose subclasses each decide how to act on a DispatchTarget passed to dispatch.
 */
package unnamed;

public abstract class AbstractHandler {
    public abstract void dispatch(DispatchTarget target);
}
