/*
 * Finds the first index of a byte pattern in a buffered source, starting at 0 and reading more
 * upstream data into the buffer as needed. After each search pass it decides whether another read
 * could still yield a match that starts before toIndex.
 */
package unnamed;

public abstract class SourceSearch {
    public static final long indexOfByteString(BufferedSource bufferedSource, ByteString bytes, int byteCount, long toIndex) {
        long result;
        bytes.getClass();
        // Only the first byteCount bytes of bytes form the pattern, and byteCount must fit within
        // bytes.size.
        Util.checkOffsetAndCount(bytes.size(), 0L, byteCount);
        boolean closed = bufferedSource.closed;
        long fromIndex = 0;
        Buffer buffer = bufferedSource.buffer;
        if (closed) {
            CheckUtils.throwIllegalState("closed");
            result = 0;
        } else {
            while (true) {
                long index = BufferSearch.indexOf(buffer, bytes, fromIndex, toIndex, byteCount);
                if (index != -1) {
                    result = index;
                    break;
                }
                long size = buffer.size;
                // Earliest start not yet fully checked: with 100 buffered bytes and byteCount 4 it
                // is 97, so when toIndex is 97 or less no match can remain.
                long nextFromIndex = (size - byteCount) + 1;
                if (nextFromIndex >= toIndex) {
                    result = -1;
                    break;
                }
                if (size >= toIndex) {
                    // Stop unless the end of the buffer still matches the start of the pattern
                    int minLength = (int) Math.max(1L, (size - toIndex) + 1);
                    int length = ((int) Math.min(byteCount, (buffer.size - fromIndex) + 1)) - 1;
                    boolean found = minLength <= length;
                    if (minLength <= length) {
                        while (true) {
                            if (buffer.k(length, bytes, buffer.size - length)) {
                                break;
                            }
                            if (length == minLength) {
                                found = false;
                                break;
                            }
                            length--;
                        }
                    }
                    if (!found) {
                        result = -1;
                        break;
                    }
                }
                // Reads up to 8192 more bytes; -1 means the source is exhausted, so the result is
                // -1.
                if (bufferedSource.source.read(buffer, 8192L) == -1) {
                    result = -1;
                    break;
                }
                // Moves fromIndex past starts already searched; max keeps it from moving back.
                fromIndex = Math.max(fromIndex, nextFromIndex);
            }
        }
        return result;
    }
}
