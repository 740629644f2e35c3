/*
 * Builds a lazy sequence of FsPath values from collectRecursively; nothing is walked until
 * iteration starts, and each iteration gets a fresh deque.
 */
package unnamed

import kotlin.collections.ArrayDeque

class DequeSequenceBuilder(
    val source: FileSystem,
    val sink: FsPath
) {
    fun build(): Sequence<FsPath> {
        return sequence {
            val deque = ArrayDeque<FsPath>()
            collectRecursively(source, deque, sink, false, true)
        }
    }
}
