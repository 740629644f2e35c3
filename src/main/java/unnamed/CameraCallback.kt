package unnamed

/**
 * The scan result hook handed to the bottom bar: it holds the launcher the scanner is started with.
 */
typealias CameraCallback = ActivityLauncherHolder
