/*
 * Drives DriverLocationUploadService for waybill 104 through three start commands. While the
 * backend is down, fixes are written to a buffer file named after the waybill; once it is up,
 * buffered and new fixes are uploaded and the file is removed; an id of -1 stops the service.
 * Fixes come from the shadow LocationManager. Before each test the backend is reset,
 * LocationFallback's cached fix is cleared, the driver's session is stored in UserSessionStore,
 * and fine location is granted.
 */
package com.quadavel.driver

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.quadavel.driver.services.DriverLocationUploadService
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LocationFallback
import unnamed.UserSessionStore

/** J27: the service uploads fixes for its waybill, buffers them while the backend is down, and stops on -1. */
@RunWith(RobolectricTestRunner::class)
class LocationUploadTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    @Before
    fun reset() {
        // A reset before every test as well, so each one starts with an empty locations table.
        StandIn.reset()
        LocationFallback.cachedLocation = null
        UserSessionStore.saveUser("""{"id":12,"roleId":"4","token":"token-driver"}""", "token-driver")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** The device reports where it is. */
    private fun fix(lat: Double = 34.75) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Each call posts a new fix with 5 m accuracy and the current time; the default latitude
        // is 34.75.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = 113.62
            accuracy = 5f
            time = System.currentTimeMillis()
        })
    }

    /**
     * The waybill id goes in as an Int extra under FILE_NAME; -1 is the stop command.
     */
    private fun start(id: Int) = Intent().putExtra("FILE_NAME", id)

    private fun uploads() = StandIn.backend.table("locations").filter { it["waybillId"] == 104.0 }

    @Test
    fun uploadsBuffersWhileDownAndStopsOnMinusOne() {
        val controller = Robolectric.buildService(DriverLocationUploadService::class.java, start(104)).create()
        val service = controller.get()
        StandIn.down()
        controller.startCommand(0, 1)
        // The buffer sits in the service's buffer dir, named by the waybill id followed by
        // location.txt, for example 104location.txt.
        val buffer = File(service.getBufferDir() + "104location.txt")
        // fix() runs inside the condition, so a new fix is posted on every check until the buffer
        // holds the 34.75 latitude.
        StandIn.until { fix(); buffer.exists() && buffer.readText().contains("34.7") }

        StandIn.up()
        // A second start command with the backend up makes the service send again.
        controller.withIntent(start(104)).startCommand(0, 2)
        // At least two uploads are needed: the buffered fix and a new one at 34.80.
        StandIn.until { fix(34.80); uploads().size >= 2 }
        StandIn.until { !buffer.exists() }
        // Every upload carries at least one point in locusList.
        assertTrue(uploads().all { (it["locusList"] as List<*>).isNotEmpty() })

        controller.withIntent(start(-1)).startCommand(0, 3)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
