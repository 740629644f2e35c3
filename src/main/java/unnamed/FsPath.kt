/*
 * Holds a file-system path as raw bytes and works on it purely as text, accepting both '/' and '\'
 * as separators as well as Windows drive prefixes. Equality, ordering and hashing all use the
 * bytes, so two spellings of the same location compare as unequal. segments() splits the part
 * after the root into names, parent() trims the last name, and relativeTo() builds a walk of ".."
 * entries from other to this. These lean on the top-level rootLength, normalize and resolve
 * functions.
 */
package unnamed

import java.io.File
import java.nio.file.Path
import java.nio.file.Paths

class FsPath(val bytes: ByteString) : Comparable<FsPath> {
    companion object {
        /**
         * This is the platform separator, which relativeTo uses only when neither path's root
         * supplies one.
         */
        @JvmField
        val SEPARATOR: String = File.separator
    }

    // 形如 "C:" 的 Windows 盘符
    fun getVolumeLetter(): Char? {
        // Rejects any path that holds slash, is shorter than two bytes, or whose second byte fails
        // the drive check, so "C:\x" and "C:x" give 'C' while "C:/x" gives null.
        if (bytes.indexOf(slash) != -1 || bytes.size() < 2 || bytes.byteAt(1).toInt() != 58) {
            return null
        }
        val c = bytes.byteAt(0).toInt().toChar()
        if (c in 'a'..'z' || c in 'A'..'Z') {
            return c
        }
        return null
    }

    fun segments(): ArrayList<ByteString> {
        val result = ArrayList<ByteString>()
        // rootLength gives -1 when there is no root; after a root, a backslash right at its end is
        // skipped so that it does not open an empty first segment.
        var start = rootLength(this)
        if (start == -1) {
            start = 0
        } else if (start < bytes.size() && bytes.byteAt(start).toInt() == 92) {
            start++
        }
        val size: Int = bytes.size()
        var segmentStart = start
        // 47 为 '/'，92 为 '\\'
        for (index in start until size) {
            // Consecutive separators yield empty segments, so "a//b" gives a, an empty name, and
            // b.
            if (bytes.byteAt(index).toInt() == 47 || bytes.byteAt(index).toInt() == 92) {
                result.add(bytes.substring(segmentStart, index))
                segmentStart = index + 1
            }
        }
        // A trailing separator adds no empty last segment, so "a/b/" gives a and b.
        if (segmentStart < bytes.size()) {
            result.add(bytes.substring(segmentStart, bytes.size()))
        }
        return result
    }

    override operator fun compareTo(other: FsPath): Int {
        return bytes.compareTo(other.bytes)
    }

    override operator fun equals(other: Any?): Boolean {
        return other is FsPath && (other.bytes == bytes)
    }

    override fun hashCode(): Int {
        return bytes.hashCode()
    }

    override fun toString(): String {
        return bytes.utf8()
    }

    fun toFile(): File {
        return File(bytes.utf8())
    }

    fun toNioPath(): Path {
        val path: Path = Paths.get(bytes.utf8())
        return path
    }

    fun resolve(child: String): FsPath {
        val buffer = Buffer()
        buffer.writeUtf8(child)
        return resolve(this, normalize(buffer, false), false)
    }

    private fun lastIndexOfSeparator(separator: ByteString): Int {
        for (index in bytes.size() - 1 downTo 0) {
            // Only the first byte of separator is compared.
            if (bytes.byteAt(index) == separator.byteAt(0)) {
                return index
            }
        }
        return -1
    }

    fun parent(): FsPath? {
        if (bytes == dot || bytes == slash || bytes == backslash) {
            return null
        }
        // 以 ".." 结尾的路径没有父路径
        if (bytes.rangeEquals(bytes.size() - dotdot.data.size, dotdot, dotdot.data.size) &&
            (bytes.size() == 2 ||
                bytes.rangeEquals(bytes.size() - 3, slash, 1) ||
                bytes.rangeEquals(bytes.size() - 3, backslash, 1))
        ) {
            return null
        }
        // The last slash wins, and backslash is searched only when the path holds no slash at all,
        // so "a\b/c" is split at the slash.
        var lastSeparator = lastIndexOfSeparator(slash)
        if (lastSeparator == -1) {
            lastSeparator = lastIndexOfSeparator(backslash)
        }
        // A drive root with a separator, as in "C:\a", gives "C:\", while "C:\" on its own has no
        // parent.
        if (lastSeparator == 2 && getVolumeLetter() != null) {
            if (bytes.size() != 3) {
                return FsPath(bytes.substring(0, 3))
            }
            return null
        }
        if (lastSeparator == 1 && bytes.rangeEquals(0, backslash, backslash.size())) {
            return null
        }
        // In drive-relative form, "C:a" gives "C:" and a bare "C:" gives null.
        if (lastSeparator == -1 && getVolumeLetter() != null) {
            if (bytes.size() != 2) {
                return FsPath(bytes.substring(0, 2))
            }
            return null
        }
        // A single name such as "a" has "." as its parent.
        if (lastSeparator == -1) {
            return FsPath(dot)
        }
        // A separator at index 0 keeps the one-byte root, so "/a" gives "/"; otherwise "a/b/c"
        // gives "a/b".
        if (lastSeparator == 0) {
            return FsPath(bytes.substring(0, 1))
        }
        return FsPath(bytes.substring(0, lastSeparator))
    }

    fun relativeTo(other: FsPath): FsPath? {
        val otherBytes: ByteString = other.bytes

        val thisRootLength = rootLength(this)
        val root = if (thisRootLength == -1) null else FsPath(bytes.substring(0, thisRootLength))
        val otherRootLength = rootLength(other)

        // Roots are compared as FsPath, with null standing for no root, so a rooted path never
        // matches a relative one.
        if (root != (if (otherRootLength == -1) null else FsPath(otherBytes.substring(0, otherRootLength)))) {
            ArgumentErrors.fail("Paths of different roots cannot be relative to each other: ", this, " and ", other)
            return null
        }
        val thisSegments = segments()
        val otherSegments = other.segments()
        val minSize = Math.min(thisSegments.size, otherSegments.size)
        var indexOfRelativePathToResolve = 0
        while (indexOfRelativePathToResolve < minSize &&
            thisSegments[indexOfRelativePathToResolve] == otherSegments[indexOfRelativePathToResolve]
        ) {
            indexOfRelativePathToResolve++
        }
        // When every shared segment matches and the byte lengths are equal, the paths are
        // identical and the result is ".".
        if (indexOfRelativePathToResolve == minSize && bytes.size() == otherBytes.size()) {
            return ".".toPath()
        }
        // A ".." left in other's unmatched tail cannot be undone by counting segments, so that
        // case is refused.
        if (otherSegments.subList(indexOfRelativePathToResolve, otherSegments.size).indexOf(dotdot) != -1) {
            ArgumentErrors.fail("Impossible relative path to resolve: ", this, " and ", other)
            return null
        }
        if (otherBytes == dot) {
            return this
        }
        val output = Buffer()
        val separator = findRootSeparator(other) ?: findRootSeparator(this) ?: SEPARATOR.toSeparatorOf()
        // For example, with this as "a/b/c" and other as "a/x", one segment is shared, so the
        // buffer gets "../" and then "b/" and "c/" before normalize.
        for (index in indexOfRelativePathToResolve until otherSegments.size) {
            output.write(dotdot)
            output.write(separator)
        }
        for (index in indexOfRelativePathToResolve until thisSegments.size) {
            output.write(thisSegments[index])
            output.write(separator)
        }
        return normalize(output, false)
    }
}
