package com.quadavel.driver.ui.fragments

/** The H5 page fragment that CommonWebViewFragment and UserInFragment build on. */
typealias BaseWebViewFragment = com.quadavel.driver.ui.WebViewFragment
