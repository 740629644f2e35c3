/*
 * Byte destination contract: write receives a Buffer and a count, alongside flush, close and a
 * Timeout for the operations.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override // java.io.Closeable
    void close();

    @Override // java.io.Flushable
    void flush();

    Timeout timeout();

    void write(Buffer source, long j);
}
