/*
 * Holds one process-wide string in pendingMessage.
 */
package unnamed

/**
 * The OAID that Umeng reports (AppHelper2.onGetOaid); empty until it arrives.
 */
object DeviceIdCache {
    @JvmField
    var pendingMessage: String = ""
}
