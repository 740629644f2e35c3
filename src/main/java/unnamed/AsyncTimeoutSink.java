/*
 * Wraps a DataSink so that each close, flush and write runs between timeout.enter() and
 * timeout.exit(). An expired timeout is turned into the exception built by
 * timeout._access$newTimeoutException. An IOException from the sink is wrapped that way when exit
 * reports expiry and is rethrown as is otherwise, and other throwables exit the timeout and
 * propagate. A call that returns normally but finds the timeout expired still throws, with a null
 * cause. Every throwable leaves through sneakyThrow, so callers can receive IOException although
 * no throws clause is declared.
 */
package unnamed;

import java.io.IOException;

public final class AsyncTimeoutSink implements DataSink {
   public final TimeoutGuard timeout;
   public final DataSink sink;

   public AsyncTimeoutSink(TimeoutGuard timeout, DataSink sink) {
      this.timeout = timeout;
      this.sink = sink;
   }

   @Override
   public final void close() {
      try {
         DataSink sink = this.sink;
         TimeoutGuard timeout = this.timeout;
         timeout.enter();

         try {
            try {
               // keeps the IOException handler valid when the call declares no checked exception
               if (false) {
                  throw (IOException)null;
               }

               sink.close();
            } catch (IOException cause) {
               throw timeout.exit() ? timeout._access$newTimeoutException(cause) : cause;
            }
         } catch (Throwable e) {
            timeout.exit();
            throw e;
         }

         // Success alone is not enough: if exit() reports that the timeout fired during the call,
         // the close is still reported as a timeout.
         if (timeout.exit()) {
            throw timeout._access$newTimeoutException((IOException)null);
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public final void flush() {
      try {
         DataSink sink = this.sink;
         TimeoutGuard timeout = this.timeout;
         timeout.enter();

         try {
            try {
               // keeps the IOException handler valid when the call declares no checked exception
               if (false) {
                  throw (IOException)null;
               }

               sink.flush();
            } catch (IOException cause) {
               throw timeout.exit() ? timeout._access$newTimeoutException(cause) : cause;
            }
         } catch (Throwable e) {
            timeout.exit();
            throw e;
         }

         // Same rule as in close: a flush that finished after the deadline still throws the
         // timeout exception.
         if (timeout.exit()) {
            throw timeout._access$newTimeoutException((IOException)null);
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public final IoTimeout timeout() {
      return this.timeout;
   }

   @Override
   public final String toString() {
      return "AsyncTimeout.sink(" + this.sink + ")";
   }

   /**
    * Sends byteCount bytes from source in rounds, each round being one downstream write inside its
    * own enter/exit window, so the timeout applies per round and not to the whole transfer.
    */
   @Override
   public final void write(SegmentBuffer source, long byteCount) {
      try {
         source.getClass();
         // byteCount is checked against source.size before any bytes move, so an oversized count
         // fails before the timeout is entered.
         IoChecks.checkOffsetAndCount(source.size, 0L, byteCount);
         long remainingByteCount = byteCount;

         while (remainingByteCount > 0L) {
            // Each round starts again at source.head, which relies on sink.write removing the
            // bytes it wrote from source.
            ByteSegment head = source.head;
            head.getClass();
            long toWrite = 0L;

            // Sums whole segment lengths from the head until the total reaches 65536 or covers
            // what is left. The limit is checked before each addition, so a round can exceed 65536
            // by part of one segment. Example: with 8192-byte segments and 100000 bytes left,
            // eight segments give exactly 65536 and the round stops. The next round sums five
            // segments to 40960 and clips toWrite to the 34464 bytes that remain.
            do {
               if (toWrite >= 65536L) {
                  break;
               }

               toWrite += (long)(head.limit - head.pos);
               if (toWrite >= remainingByteCount) {
                  toWrite = remainingByteCount;
                  break;
               }

               head = head.next;
               head.getClass();
            } while (true);

            DataSink sink = this.sink;
            TimeoutGuard timeout = this.timeout;
            timeout.enter();

            try {
               try {
                  // keeps the IOException handler valid when the call declares no checked exception
                  if (false) {
                     throw (IOException)null;
                  }

                  sink.write(source, toWrite);
               } catch (IOException cause) {
                  throw timeout.exit() ? timeout._access$newTimeoutException(cause) : cause;
               }
            } catch (Throwable e) {
               timeout.exit();
               throw e;
            }

            if (timeout.exit()) {
               throw timeout._access$newTimeoutException((IOException)null);
            }

            // Only bytes from a round that finished without a timeout are subtracted. Any thrown
            // exception leaves the loop with the rest unsent.
            remainingByteCount -= toWrite;
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
