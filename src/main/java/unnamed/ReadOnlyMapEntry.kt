/*
 * Immutable key-value pair implementing Map.Entry, with equality and hashing over both fields.
 */
package unnamed

internal class ReadOnlyMapEntry<K, V>(
    override val key: K,
    override val value: V
) : Map.Entry<K, V> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Only another ReadOnlyMapEntry can compare equal.
        if (other !is ReadOnlyMapEntry<*, *>) {
            return false
        } else if (key != other.key) {
            return false
        } else return value == other.value
    }

    override fun hashCode(): Int {
        // A null key or value hashes as 0. For example, key hash 2 and value hash 5 give 31*2+5 =
        // 67.
        val keyHash = key?.hashCode() ?: 0
        val result = 31 * keyHash
        val valueHash = value?.hashCode() ?: 0
        return result + valueHash
    }

    override fun toString(): String {
        return "MapEntry(key=" + key + ", value=" + value + ")"
    }
}
