/*
 * Usable wherever an (Int) -> Unit callback is expected; each call overwrites the previously
 * stored value.
 */
package unnamed

/**
 * Receives the download progress of the H5 package (0..100) and keeps it in H5ResourceManager.progress.
 */
class ZipProgressListener : (Int) -> Unit {
    override fun invoke(progress: Int) {
        H5ResourceManager.progress = progress
    }
}
