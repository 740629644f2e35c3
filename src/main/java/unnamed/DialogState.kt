package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/**
 * Holds a context and scope together with two boolean state flags.
 */
class DialogState(
    val context: Context,
    val scope: CoroutineScope
) {
    /**
     * Both flags start false.
     */
    val visible = mutableStateOf(false)
    val loading = mutableStateOf(false)
}
