/*
 * Checks BuglyManager through the log lines captured by ShadowLog. An IoWrapperException must log
 * the filtered message. An IllegalStateException must log the reported message and never the
 * filtered one.
 */
package com.quadavel.driver

import com.quadavel.driver.utils.BuglyManager
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import unnamed.IoWrapperException

/** J30: the app starts crash reporting; ignored exceptions are filtered, others reported. */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    /**
     * Substring match over every captured message, whatever its tag or level.
     */
    private fun logged(text: String) = ShadowLog.getLogs().any { it.msg.contains(text) }

    @Test
    fun ignoredExceptionsAreFilteredOthersReported() {
        // Must already be true without the test initialising anything.
        assertTrue(BuglyManager.isInitialized)

        BuglyManager.reportException(IoWrapperException("socket closed", IOException("socket closed")))
        assertTrue(logged("异常被过滤，无需上报至 Bugly: IoWrapperException"))
        BuglyManager.reportException(IllegalStateException("real fault"))
        assertTrue(logged("异常已上报: real fault"))
        assertEquals(false, logged("异常被过滤，无需上报至 Bugly: IllegalStateException"))
    }
}
