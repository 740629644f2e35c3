/*
 * Result holder for a computation that ended with a throwable. It keeps a handled flag in a
 * volatile int that Unsafe can update atomically through handledOffset.
 */
package unnamed;

public class CompletedExceptionally {
   /**
    * Field offset of _handled$volatile, resolved once at class load for Unsafe access.
    */
   public static final long handledOffset;
   public final Throwable cause;
   private volatile int _handled$volatile;

   static {
      try {
         handledOffset = UnsafeAccess.unsafe.objectFieldOffset(CompletedExceptionally.class.getDeclaredField("_handled$volatile"));
      } catch (Throwable thrown) {
         // A reflection failure is rethrown unchanged and fails class initialisation.
         throw sneakyThrow(thrown);
      }
   }

   public CompletedExceptionally(boolean handled, Throwable cause) {
      super();
      this.cause = cause;
      // Handled is stored as 1 and unhandled as 0.
      this._handled$volatile = handled ? 1 : 0;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getSimpleName());
      builder.append('[');
      builder.append(this.cause);
      builder.append(']');
      return builder.toString();
   }

   // Rethrows any throwable unchanged, checked or not.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
