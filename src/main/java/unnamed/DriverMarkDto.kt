/*
 * Holds one driver position mark as nullable strings (longitude, latitude, apiTime), with Gson
 * names equal to the property names, and is Java Serializable.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DriverMarkDto(@SerializedName("longitude")
                         var longitude: String? = null,
                         @SerializedName("latitude")
                         var latitude: String? = null,
                         @SerializedName("apiTime")
                         var apiTime: String? = null) : Serializable
