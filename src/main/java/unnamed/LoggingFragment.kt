/*
 * Fragment base that writes a debug log line on view creation, resume, pause and view destruction,
 * tagged with the runtime subclass name, and offers an error-logging helper.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.quadavel.driver.utils.LogUtils

open class LoggingFragment : Fragment() {
    /**
     * Passes the throwable to the logger only when one is given; otherwise it logs the message
     * alone.
     */
    fun handleError(message: String, throwable: Throwable? = null) {
        if (throwable != null) {
            LogUtils.e(message, throwable)
        } else {
            LogUtils.e(message)
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.d("[${javaClass.simpleName}] onDestroyView")
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("[${javaClass.simpleName}] onPause")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("[${javaClass.simpleName}] onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.d("[${javaClass.simpleName}] onViewCreated")
    }
}
