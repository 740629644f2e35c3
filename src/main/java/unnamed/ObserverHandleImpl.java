/*
 * A handle whose dispose hands the stored observer to a call chosen by kind: 0 treats it as a
 * Function2 for Snapshot.Companion.a, 1 as a Function1 for Snapshot.Companion.b, and any other
 * kind as a SnapshotObserver for SnapshotObserverKt.a.
 */
package unnamed;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObserverHandleImpl implements ObserverHandle {
   public final Object observer;
   /**
    * kind must match the observer's real type, otherwise the cast in dispose throws
    * ClassCastException.
    */
   public final int kind;

   public ObserverHandleImpl(Object observer, int kind) {
      this.kind = kind;
      this.observer = observer;
   }

   @Override
   public void dispose() {
      switch(this.kind) {
      case 0:
         Snapshot.Companion companion = (Snapshot.Companion)null;
         Function2 applyObserver = (Function2)this.observer;
         companion.a(applyObserver);
         break;
      case 1:
         Snapshot.Companion snapshotCompanion = (Snapshot.Companion)null;
         Function1 writeObserver = (Function1)this.observer;
         snapshotCompanion.b(writeObserver);
         break;
      default:
         SnapshotObserverKt.a((SnapshotObserver)this.observer);
      }

   }
}
