/*
 * An H5CheckResult case that carries an h5Path and prints itself as Ready(h5Path=...).
 */
package unnamed

data class ReadyState(val h5Path:String):H5CheckResult() {
    override fun toString(): String = "Ready(h5Path=$h5Path)"
}
