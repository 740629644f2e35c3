package unnamed

import android.content.Context
import com.quadavel.driver.App

object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = App.applicationContext()
}
