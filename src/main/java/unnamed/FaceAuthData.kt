package unnamed

import java.io.Serializable

/** The face-verification page app/driver/certificate/faceAuth returns. */
data class FaceAuthData(val url: String? = null) : Serializable
