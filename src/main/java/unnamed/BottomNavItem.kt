/*
 * Holds one bottom navigation entry: a title, a route, and two integer icons for the unselected
 * and selected states.
 */
package unnamed

data class BottomNavItem(val unselectedIcon: Int, val title: String, val selectedIcon: Int, val route: String)
