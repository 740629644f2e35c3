/*
 * Routes one callback argument to CargoViewModel by a fixed action code. Code 1 refreshes location
 * only when the fine-location entry is true. Every other code removes the image at index p1 with a
 * false or true flag.
 */
package unnamed

import android.Manifest
import com.quadavel.driver.ui.viewmodels.CargoViewModel

class CargoActionHandler(val viewModel: CargoViewModel, val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> viewModel.removeImage(p1 as Int, false)
            1 -> {
                val perms = p1 as Map<*, *>
                if (perms[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                    viewModel.updateLocation()
                }
            }
            else -> viewModel.removeImage(p1 as Int, true)
        }
    }
}
