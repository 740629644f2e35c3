/*
 * Holds one optional token callback; assigning a new one replaces the previous listener.
 */
package unnamed

/**
 * Told of each device token that Umeng push registration reports (AppHelper2.onSuccess), after the
 * token is stored in UserSessionStore.pushToken; null while no one listens.
 */
object PushBindingHandler {
    @JvmField
    var onDeviceTokenChanged: ((String) -> Unit)? = null
}
