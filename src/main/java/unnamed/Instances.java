/*
 * Holds single shared DispatcherHolder and UnconfinedHolder instances created when the class is
 * initialized.
 */
package unnamed;

public final class Instances {
   public static final Instances INSTANCE = new Instances();
   public static final DispatcherHolder DISPATCHER_HOLDER = new DispatcherHolder();
   public static final UnconfinedHolder UNCONFINED_HOLDER = new UnconfinedHolder();
}
