/*
 * Writes bytes from a Buffer to a socket's output stream one segment at a time, under a
 * SocketTimeout that brackets each blocking call with enter and exit. close uses an AtomicInteger
 * stored on the SocketConnection in which bit 1 records that this sink has closed. When the other
 * bit is already set the whole socket is closed; otherwise only its output is shut down. An
 * operation that runs past its deadline fails with the timeout's exception instead of the raw
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class SocketSink implements Sink {
   public final SocketConnection connection;
   public final OutputStream outputStream;
   public final SocketTimeout timeout;

   public SocketSink(SocketConnection connection) throws IOException {
      this.connection = connection;
      Socket socket = (Socket)connection.socket;
      this.outputStream = socket.getOutputStream();
      this.timeout = new SocketTimeout(socket);
   }

   @Override
   public void close() {
      try {
         OutputStream outputStream = this.outputStream;
         SocketConnection connection = this.connection;
         AsyncTimeout timeout = this.timeout;
         timeout.enter();
         alreadyClosed: {
            outputAlreadyShut: {
               closed: {
                  try {
                     try {
                        AtomicInteger state = (AtomicInteger)connection.activeCount;
                        Socket socket = (Socket)connection.socket;

                        while (true) {
                           int current = state.get();
                           int updated;
                           // If bit 1 is already set, this sink was closed before. updated becomes
                           // 0 and the loop leaves without touching the socket, so repeated close
                           // calls do nothing.
                           if ((current & 1) != 0) {
                              updated = 0;
                           } else {
                              updated = current | 1;
                              // If another thread changed the counter in the meantime, the loop
                              // retries with the fresh value instead of overwriting it.
                              if (!state.compareAndSet(current, updated)) {
                                 continue;
                              }
                           }

                           if (updated != 0) {
                              // updated is exactly 3 only when the counter held 2, that is, when
                              // the other bit was set and this one was not. In that case both
                              // sides are done and the whole socket is closed.
                              if (updated != 3) {
                                 if (socket.isClosed() || socket.isOutputShutdown()) {
                                    break outputAlreadyShut;
                                 }
                                 outputStream.flush();

                                 try {
                                    socket.shutdownOutput();
                                 } catch (UnsupportedOperationException e) {
                                    outputStream.close();
                                 }
                              } else {
                                 socket.close();
                              }

                              Unit unit = Unit.INSTANCE;
                              break closed;
                           }

                           break alreadyClosed;
                        }
                     } catch (IOException e) {
                        // exit reports whether the timeout fired during the call. If it did, the
                        // IOException is wrapped in the timeout's own exception.
                        throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                     }
                  } catch (Throwable e) {
                     timeout.exit();
                     throw e;
                  }
               }

               // A call that finished but ran past its deadline still fails, with a timeout
               // exception that carries no cause.
               if (timeout.exit()) {
                  throw timeout.newTimeoutException(null);
               }
               return;
            }

            timeout.exit();
            return;
         }

         timeout.exit();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void flush() {
      try {
         AsyncTimeout timeout = this.timeout;
         timeout.enter();

         try {
            try {
               this.outputStream.flush();
               Unit unit = Unit.INSTANCE;
            } catch (IOException e) {
               throw timeout.exit() ? timeout.newTimeoutException(e) : e;
            }
         } catch (Throwable e) {
            timeout.exit();
            throw e;
         }

         if (timeout.exit()) {
            throw timeout.newTimeoutException(null);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Timeout timeout() {
      return this.timeout;
   }

   @Override
   public String toString() {
      return "sink(" + (Socket)this.connection.socket + ')';
   }

   @Override
   public void write(Buffer source, long byteCount) {
      try {
         // Throws if byteCount is negative or larger than the source holds, so the loop never
         // reads past the buffer.
         Util.checkOffsetAndCount(source.size, 0L, byteCount);

         while (byteCount > 0L) {
            SocketTimeout timeout = this.timeout;
            timeout.throwIfReached();
            Segment head = source.head;
            // Each pass copies at most the readable bytes of the head segment. For example, 10000
            // bytes over a head holding 8192 are written as 8192 bytes, then 1808 bytes from the
            // next segment.
            int toCopy = (int)Math.min(byteCount, head.limit - head.pos);
            timeout.enter();

            try {
               try {
                  this.outputStream.write(head.data, head.pos, toCopy);
                  Unit unit = Unit.INSTANCE;
               } catch (IOException e) {
                  throw timeout.exit() ? timeout.newTimeoutException(e) : e;
               }
            } catch (Throwable e) {
               timeout.exit();
               throw e;
            }

            if (timeout.exit()) {
               throw timeout.newTimeoutException(null);
            }

            // The segment position and both counters advance only after a successful write, so a
            // failed chunk leaves the source unchanged for that chunk.
            int newPos = head.pos += toCopy;
            long written = toCopy;
            byteCount -= written;
            source.size -= written;
            if (newPos == head.limit) {
               // A fully consumed segment is unlinked from the buffer and returned to the pool for
               // reuse.
               source.head = head.pop();
               SegmentPool.recycle(head);
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
