/*
 * Base fragment for home pages that needs a MainActivity host. Once the activity exists, it calls
 * setCurrentFragment(null) on that activity. It builds one view on the first onCreateView and
 * returns that same view on every later call. It raises isNavigationViewInit after onViewCreated
 * succeeds, and it logs failures in either view callback instead of rethrowing them.
 */
package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadavel.driver.MainActivity
import com.quadavel.driver.utils.LogUtils
import unnamed.LoggingFragment

open class HomePageFragment : LoggingFragment() {

    /**
     * Unchecked cast, run on first use and then cached. It throws if the host is not a
     * MainActivity, while resolveActivity returns null in that case.
     */
    val mainActivity by lazy { activity as MainActivity }
    /**
     * Kept across onCreateView calls so the first built view is handed back every time.
     */
    private var lastView: View? = null

    /**
     * Becomes true only when super.onViewCreated returns without throwing.
     */
    var isNavigationViewInit = false

    /**
     * The host as MainActivity, or null while detached or under another host.
     */
    fun resolveActivity(): MainActivity? = activity as? MainActivity

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mainActivity.setCurrentFragment(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtils.d("onCreateView called")
        return try {
            if (lastView == null) {
                // LoggingFragment has no layout; an empty view lets onViewCreated run for the
                // forwarders that navigate from there.
                lastView = super.onCreateView(inflater, container, savedInstanceState) ?: View(inflater.context)
            }
            LogUtils.d("onCreateView completed successfully")
            lastView
        } catch (e: Exception) {
            LogUtils.e("Error in onCreateView", e)
            // Returning null means there is no view, so the framework does not call onViewCreated
            // and isNavigationViewInit keeps its value.
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtils.d("onViewCreated called")
        try {
            super.onViewCreated(view, savedInstanceState)
            isNavigationViewInit = true
            LogUtils.d("onViewCreated completed successfully")
        } catch (e: Exception) {
            LogUtils.e("Error in onViewCreated", e)
        }
    }
}
