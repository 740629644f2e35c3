/*
 * A system LocationListener that feeds a coroutine producer.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationListener

/**
 * Sends the system's fixes, corrected to the map's coordinates, to the location flow; a one-shot
 * request closes the flow after the first fix.
 */
internal class LocationListenerImpl(
    private val producer: ChannelProducer<Any>,
    private val context: Context,
    private val isOnce: Boolean,
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        val corrected = FlowFactory.correctCoordinates(location.latitude, location.longitude)
        // trySend never suspends the callback; a fix is dropped when the channel is full or
        // already closed.
        producer.trySend(LocationInfo(latitude = corrected.first, longitude = corrected.second, source = "Native"))
        // close(null) ends the flow normally, so collectors finish without an error.
        if (isOnce) producer.close(null)
    }
}
