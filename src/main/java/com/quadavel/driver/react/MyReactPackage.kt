/*
 * Gives React Native three native modules and no view managers.
 */
package com.quadavel.driver.react

import android.view.View

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

@Suppress("unused")
class MyReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val modules = ArrayList<NativeModule>()
        // The modules' getName values must differ, because React Native exposes each module under
        // its name.
        modules.add(MyNavigationModule(reactContext))
        modules.add(LocalBarcodeRecognizerModule(reactContext))
        modules.add(ActivityNavigationModule(reactContext))
        return modules
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> {
        // An empty list means this package adds no native UI components.
        return ArrayList()
    }
}
