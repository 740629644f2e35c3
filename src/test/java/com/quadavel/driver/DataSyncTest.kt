/*
 * Saves a user with a known token and starts DataSyncService once through Robolectric's service
 * controller. It waits until both caches are filled and the token has changed. It then checks a
 * config value, the cache lifetime and a dictionary label. The new token must equal both the token
 * the backend stored for user 12 and the token saved with the user.
 */
package com.quadavel.driver

import com.quadavel.driver.services.DataSyncService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigStore
import unnamed.DictionaryLookup
import unnamed.UserSessionStore

/** J29: one sync fills the config and dictionary caches and replaces the token. */
@RunWith(RobolectricTestRunner::class)
class DataSyncTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    /**
     * Runs before each test on top of the class reset and nulls both caches, so the wait below can
     * only be met by this sync.
     */
    @Before
    fun reset() {
        StandIn.reset()
        ConfigStore.configs = null
        DictionaryLookup.entries = null
    }

    @Test
    fun oneSyncFillsBothCachesAndReplacesTheToken() {
        UserSessionStore.saveUser("""{"id":12,"roleId":"4","token":"token-driver"}""", "token-driver")
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(DataSyncService::class.java).create().startCommand(0, 1)

        StandIn.until { ConfigStore.configs != null && DictionaryLookup.entries != null && App.tokenKey != "token-driver" }
        assertEquals("400-000-0000", ConfigStore.get("KFDH"))
        assertEquals(300_000L, DataSyncService.cacheExpireTime)
        assertEquals("待装货", DictionaryLookup.lookupLabel("YDZT", 200002))
        val served = StandIn.backend.table("users").first { it["id"] == 12.0 }["token"]
        assertEquals(served, App.tokenKey)
        assertEquals(served, UserSessionStore.loadUser()!!["token"])
        assertNotEquals("token-driver", served)
    }
}
