/*
 * A ForwardingSink that feeds each written range into a SHA-256 MessageDigest before passing the
 * write on to the wrapped sink, so the digest covers every byte written through it. Nothing in
 * this class resets the digest, so it accumulates across writes.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Sink extends ForwardingSink {
    public final MessageDigest digest;

    public Sha256Sink(ByteSink sink) throws NoSuchAlgorithmException {
        super(sink);
        this.digest = MessageDigest.getInstance("SHA-256");
    }

    @Override
    public final void write(SegmentBuffer buffer, long byteCount) {
        try {
            // A null buffer fails here with a NullPointerException.
            buffer.getClass();
            Util.checkOffsetAndCount(buffer.size, 0L, byteCount);
            ByteSegment segment = buffer.head;
            segment.getClass();
            // Hash every segment that is about to be written
            for(long hashedCount = 0L; hashedCount < byteCount; ) {
                // Each step hashes the smaller of the bytes still owed and the segment's readable
                // bytes; with byteCount 10 and segments holding 6 and 8, it hashes 6 and then 4.
                int v = (int)Math.min(byteCount - hashedCount, ((long)(segment.limit - segment.pos)));
                this.digest.update(segment.data, segment.pos, v);
                hashedCount += (long)v;
                segment = segment.next;
                segment.getClass();
            }
            super.write(buffer, byteCount);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
