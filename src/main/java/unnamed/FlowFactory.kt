package unnamed

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object FlowFactory {
    /** The installed app's version code. */
    @JvmStatic
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
