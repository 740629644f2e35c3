package unnamed

/**
 * Holds separate selected and unselected icon ints for each tab.
 */
data class BottomNavItem(val title: String, val route: String, val unselectedIcon: Int, val selectedIcon: Int)
