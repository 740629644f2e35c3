/*
 * Offers positioned reads, size queries and closing over either a RandomAccessFile or a
 * FileChannel, through the FileAccess overrides size2, read2 and close2. The constructor chosen
 * fixes mode, 0 for RandomAccessFile and 1 for FileChannel, and each override switches on mode and
 * casts file to the matching type. Every helper is synchronized on this object, so a seek or
 * position change and the reads that follow it cannot interleave with another call on the same
 * instance.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileDataSource extends FileAccess {
    /**
     * Only the two constructors set this; any value other than 0 is handled as a FileChannel.
     */
    public final int mode;
    public final Closeable file;
    
    private final synchronized long randomAccessFileLength() throws IOException {
        return ((RandomAccessFile) this.file).length();
    }
    
    public FileDataSource(final RandomAccessFile file) {
        this.mode = 0;
        this.file = file;
    }
    
    private final synchronized void closeRandomAccessFile() {
        try {
            ((RandomAccessFile) this.file).close();
        } catch (Throwable thrown) {
            // An IOException from close reaches the caller unchecked, since close2 declares no
            // exceptions.
            throw rethrowUnchecked(thrown);
        }
    }
    
    @Override
    public final long size2() throws IOException {
        switch (this.mode) {
            default: {
                return this.fileSize();
            }
            case 0: {
                return this.randomAccessFileLength();
            }
        }
    }
    
    // Reads until byteCount bytes arrive or the file ends; -1 when nothing was read
    private final synchronized int readFromRandomAccessFile(final long position, final byte[] array, final int offset, final int byteCount) {
        try {
            ((RandomAccessFile) this.file).seek(position);
            // With 4 bytes left and byteCount 10, the first read adds 4 and the next returns -1;
            // total is 4, so the loop breaks and 4 is returned. A byteCount of 0 never enters the
            // loop and returns 0.
            int total = 0;
            while (total < byteCount) {
                final int read = ((RandomAccessFile) this.file).read(array, offset + total, byteCount - total);
                if (read != -1) {
                    total += read;
                    continue;
                }
                if (total == 0) {
                    return -1;
                }
                break;
            }
            return total;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    private final synchronized void closeFileChannel() {
        try {
            ((FileChannel) this.file).close();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    // Reads until byteCount bytes arrive or the channel ends; -1 when nothing was read
    private final synchronized int readFromFileChannel(final long position, final byte[] array, final int offset, final int byteCount) {
        try {
            ((FileChannel) this.file).position(position);
            // The buffer covers array from offset for byteCount bytes, so each read fills the next
            // free part of that range and the loop needs no offset arithmetic.
            final ByteBuffer wrap = ByteBuffer.wrap(array, offset, byteCount);
            int total = 0;
            while (total < byteCount) {
                final int read = ((FileChannel) this.file).read(wrap);
                if (read != -1) {
                    total += read;
                    continue;
                }
                if (total == 0) {
                    return -1;
                }
                break;
            }
            return total;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    private final synchronized long fileSize() throws IOException {
        return ((FileChannel) this.file).size();
    }
    
    public FileDataSource(final FileChannel file) {
        this.mode = 1;
        this.file = file;
    }
    
    @Override
    public final void close2() {
        switch (this.mode) {
            default: {
                this.closeFileChannel();
                break;
            }
            case 0: {
                this.closeRandomAccessFile();
                break;
            }
        }
    }
    
    @Override
    public final int read2(final long n, final byte[] array, final int n2, final int n3) {
        int read = 0;
        // The position argument is applied through seek or position inside the helper, so a read
        // does not depend on where an earlier call left the file pointer.
        switch (this.mode) {
            default: {
                read = this.readFromFileChannel(n, array, n2, n3);
                break;
            }
            case 0: {
                read = this.readFromRandomAccessFile(n, array, n2, n3);
                break;
            }
        }
        return read;
    }

    // Lets checked exceptions pass through methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
