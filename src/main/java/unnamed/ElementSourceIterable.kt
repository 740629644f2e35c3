/*
 * Wraps an ElementSource so it can be looped over; each iterator() call builds a new
 * ElementSourceIterator.
 */
package unnamed

class ElementSourceIterable(@JvmField val source: ElementSource) : Iterable<Any?> {
  override operator fun iterator(): Iterator<Any?> = ElementSourceIterator(source)
}
