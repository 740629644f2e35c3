/*
 * Holds one resolved location, its coordinates plus address parts, as an ErrorBase value with
 * value-style equality, hashing and text form.
 */
package unnamed

class LocationSuccess(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val address: String,
    @JvmField val city: String,
    @JvmField val district: String,
    @JvmField val street: String,
    @JvmField val streetNumber: String,
    @JvmField val province: String
) : ErrorBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Coordinates compare with Double.compareTo rather than ==, so NaN equals NaN and 0.0
        // differs from -0.0. Every string field must match exactly.
        return other is LocationSuccess &&
            latitude.compareTo(other.latitude) == 0 &&
            longitude.compareTo(other.longitude) == 0 &&
            address == other.address &&
            city == other.city &&
            district == other.district &&
            street == other.street &&
            streetNumber == other.streetNumber &&
            province == other.province
    }

    override fun hashCode(): Int {
        // The hash runs a 31-multiplier chain over all eight fields in declaration order, the same
        // fields equals checks, so equal objects keep equal hashes. Double.hashCode is bit-based
        // like compareTo, so the two stay consistent for NaN and -0.0.
        var result = (latitude.hashCode() * 31 + longitude.hashCode()) * 31
        result = (address.hashCode() + result) * 31
        result = (city.hashCode() + result) * 31
        result = (district.hashCode() + result) * 31
        result = (street.hashCode() + result) * 31
        result = (streetNumber.hashCode() + result) * 31
        return province.hashCode() + result
    }

    override fun toString(): String {
        // The text starts with "Success(" rather than the class name and lists the fields in
        // declaration order. For example, latitude 31.2 and longitude 121.5 print as
        // Success(latitude=31.2, longitude=121.5, address=..., then the remaining fields.
        val stringBuilder = StringBuilder("Success(latitude=")
        stringBuilder.append(latitude)
        stringBuilder.append(", longitude=")
        stringBuilder.append(longitude)
        stringBuilder.append(", address=")
        stringBuilder.append(address)
        stringBuilder.append(", city=")
        stringBuilder.append(city)
        stringBuilder.append(", district=")
        stringBuilder.append(district)
        stringBuilder.append(", street=")
        stringBuilder.append(street)
        stringBuilder.append(", streetNumber=")
        stringBuilder.append(streetNumber)
        stringBuilder.append(", province=")
        stringBuilder.append(province)
        stringBuilder.append(')')

        return stringBuilder.toString()
    }
}
