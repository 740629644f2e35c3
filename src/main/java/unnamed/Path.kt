package unnamed

import java.util.ArrayList

@JvmField val slash: vb = i1.e("/")
@JvmField val backslash: vb = i1.e("\\")
@JvmField val slashes: vb = i1.e("/\\")
@JvmField val dot: vb = i1.e(".")
@JvmField val dotdot: vb = i1.e("..")

/**
 * If child is rooted or has a volume, it is returned unchanged. Otherwise this path, one separator
 * and child are joined, then normalized.
 */
fun fj0.resolve(child: fj0, normalize: Boolean): fj0 {
    // Return early if the child is absolute or has a volume letter.
    if (child.rootLength() != -1 || child.f() != null) return child

    // Reuse a separator this path already contains, then one from child, so the joined path keeps
    // a single style.
    val separator = findRootSeparator() ?: child.findRootSeparator() ?: fj0.b.toSeparatorOf()

    val buffer = za()
    buffer.R(a)
    // Add a separator only if this path wrote something, so joining onto an empty path yields just
    // child.
    if (buffer.b_3 > 0L) {
        buffer.R(separator)
    }
    buffer.R(child.a)

    return buffer.normalize(normalize)
}

fun fj0.findRootSeparator(): vb? {
    return when {
        vb.g(a, slash) != -1 -> slash
        vb.g(a, backslash) != -1 -> backslash
        else -> null
    }
}

/**
 * Returns the root prefix length, or -1 when relative. "/a" gives 1, "\a" gives 1, "C:\a" gives 3,
 * and the UNC path "\\srv\x" gives 5.
 */
fun fj0.rootLength(): Int {
    if (a.d() == 0) return -1
    if (a.i(0) == '/'.code.toByte()) {
        // Absolute POSIX path.
        return 1
    }
    if (a.i(0) == '\\'.code.toByte()) {
        // Absolute Windows UNC path: "\\server\share\each\path\component".
        // Absolute Windows relative path with missing volume: "\each\path\component".
        if (a.d() > 2 && a.i(1) == '\\'.code.toByte()) {
            // UNC. Scan for the backslash after the server name.
            val uncIndexOfChar = a.f(backslash.h(), 2)
            // With no backslash after the server name, the whole path is the root.
            return when (uncIndexOfChar) {
                -1 -> a.d()
                else -> uncIndexOfChar
            }
        }
        // Relative with missing volume.
        return 1
    }
    // Absolute Windows path with volume: "C:\".
    if (a.d() > 2 && a.i(1) == ':'.code.toByte() && a.i(2) == '\\'.code.toByte()) {
        val c = a.i(0).toInt().toChar()
        if (c in 'a'..'z' || c in 'A'..'Z') {
            return 3
        }
    }

    return -1
}

fun za.normalize(
    removeDoubleDots: Boolean
): fj0 {
    val result = za()

    // Consume the leading separators. The first one is kept as the separator
    // written between the remaining segments.
    var prefix: vb? = null
    var leadingSlashCount = 0
    while (F(0L, slash) || F(0L, backslash)) {
        val b = readByte()
        if (prefix == null) {
            prefix = b.toSeparator()
        }
        leadingSlashCount++
    }

    // Two or more leading backslashes mean UNC, so two are written back to keep the server name
    // marked.
    val windowsUncPath = leadingSlashCount >= 2 && prefix == backslash

    if (windowsUncPath) {
        result.R(prefix!!)
        result.R(prefix)
    } else if (leadingSlashCount > 0) {
        result.R(prefix!!)
    } else {
        val nextSlash = j(slashes)
        if (prefix == null) {
            prefix = if (nextSlash == -1L) {
                fj0.b.toSeparatorOf()
            } else {
                h(nextSlash).toSeparator()
            }
        }

        // Only an ASCII letter before ':' counts as a volume. "C:\" keeps its separator and "C:"
        // stays drive-relative.
        if (prefix == backslash && b_3 >= 2L && h(1L) == ':'.code.toByte()) {
            val c = h(0L).toInt().toChar()
            if (c in 'a'..'z' || c in 'A'..'Z') {
                if (nextSlash == 2L) {
                    result.write(this, 3L) // Write a prefix like "C:\".
                } else {
                    result.write(this, 2L) // Write a prefix like "C:".
                }
            }
        }
    }

    // Any root or volume written counts as absolute here, which decides how ".." is handled below.
    val isAbsolute = result.b_3 > 0L

    // Split the rest into segments, dropping "." and empty ones.
    val segments = ArrayList<vb>()
    while (!y()) {
        val nextSlash = j(slashes)
        val segment: vb
        if (nextSlash == -1L) {
            segment = w(b_3)
        } else {
            segment = w(nextSlash)
            readByte()
        }

        if (segment == dotdot) {
            if (isAbsolute && segments.isEmpty()) {
                // An absolute path can't back up beyond its root.
                continue
            }
            // Pops the previous segment unless that is itself an unresolved ".." in a relative
            // path. So "a/../../b" becomes "../b".
            if (removeDoubleDots && (isAbsolute || (segments.isNotEmpty() && segments.last() != dotdot))) {
                if (windowsUncPath && segments.size == 1) {
                    // Don't back up over the server name of a UNC path.
                    continue
                }
                segments.removeLastOrNull()
                continue
            }
            segments.add(segment)
            continue
        }

        if (segment != dot && segment != vb.d_3) {
            segments.add(segment)
        }
    }

    val segmentsSize = segments.size
    for (i in 0 until segmentsSize) {
        if (i > 0) {
            result.R(prefix!!)
        }
        result.R(segments[i])
    }

    // An empty result becomes ".".
    if (result.b_3 == 0L) {
        result.R(dot)
    }

    return fj0(result.w(result.b_3))
}

/**
 * Throws for any byte other than '/' or '\'.
 */
fun Byte.toSeparator(): vb = when (this) {
    '/'.code.toByte() -> slash
    '\\'.code.toByte() -> backslash
    else -> throw IllegalArgumentException("not a directory separator: $this")
}

fun String.toSeparatorOf(): vb = when (this) {
    "/" -> slash
    "\\" -> backslash
    else -> throw IllegalArgumentException("not a directory separator: $this")
}
