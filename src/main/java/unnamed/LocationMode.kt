/*
 * Location source choice; the two aliases below are the same enum.
 */
package unnamed

/** Where a fix comes from: AMap, the system, or both at once, the first good fix winning. */
enum class LocationMode { AMAP_ONLY, NATIVE_ONLY, CONCURRENT }

typealias ExecutionMode = LocationMode
typealias LocationSource = LocationMode
