/*
 * Hosts a React Native screen within MainActivity's navigation and reuses its root view each time
 * the view is recreated.
 */
package com.quadavel.driver.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.react.ReactFragment
import com.quadavel.driver.MainActivity

open class Jump2ReactFragment : ReactFragment() {
    /**
     * Resolved on first access; throws ClassCastException if the hosting activity is not
     * MainActivity.
     */
    protected val currentActivity by lazy {
        requireActivity() as MainActivity
    }

    /**
     * 是否初始化了导航视图
     * */
    var isNavigationViewInit = false

    private var lastView: View? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call builds the React view. Later calls, such as returning from the back
        // stack, return the same instance.
        if (lastView == null) {
            lastView = super.onCreateView(inflater, container, savedInstanceState)
        }
        return lastView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set to true once and never reset.
        isNavigationViewInit = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes null to MainActivity each time the activity is created.
        currentActivity.setCurrentFragment(null)
    }

}
