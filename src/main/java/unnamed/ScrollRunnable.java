/*
 * Holds a binding and a position so that a smooth scroll of the binding's RecyclerView to that
 * position can run later, whenever run() is called.
 */
package unnamed;

public final class ScrollRunnable implements Runnable {
   public final CalendarBinding recyclerHost;
   public final int scrollPosition;

   public ScrollRunnable(CalendarBinding recyclerHost, int scrollPosition) {
      this.recyclerHost = recyclerHost;
      this.scrollPosition = scrollPosition;
   }

   @Override
   public final void run() {
      this.recyclerHost.recyclerView.smoothScrollToPosition(this.scrollPosition);
   }
}
