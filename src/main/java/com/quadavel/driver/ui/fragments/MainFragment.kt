/*
 * Fragment that shows MainFragmentScreen in a ComposeView under DriverTheme, with a light theme
 * and no dynamic colors. It passes MainFragmentScreen the LocationFetcher given through
 * setLocationManager, so that setter must run before the view composes.
 */
package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavController
import unnamed.DriverTheme
import unnamed.LocationFetcher
import unnamed.LoggingFragment

class MainFragment : LoggingFragment() {

    // 导航控制器实例
    private var navController: NavController? = null
    /**
     * Reading this before setLocationManager has run throws UninitializedPropertyAccessException
     * when the content composes.
     */
    private lateinit var locationManager: LocationFetcher  // 位置管理器

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 创建 ComposeView 并设置内容
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, and each new view
            // builds a new one.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                DriverTheme(
                    darkTheme = false,
                    dynamicColor = false
                ) {
                    MainFragmentScreen(locationManager)
                }
            }
        }
    }

    // 设置方法
    fun setLocationManager(manager: LocationFetcher) {
        locationManager = manager
    }

    fun setNavController(navController: NavController) {
        this.navController = navController
    }
}
