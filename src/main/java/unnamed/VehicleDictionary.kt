/*
 * Turns the numeric codes of the vehicle form's dictionaries into display labels, preferring the
 * server's label and falling back to the local tables, which all number their labels from 1.
 */
package unnamed

/**
 * Labels and codes of the vehicle form's four dictionaries (CAR_PLATE_COLOR, CX, CAR_ENERGY_TYPE,
 * CAR_OUTSIDE_SIZE): the server dictionary first, then these built-in tables, which hold the
 * labels the screen offers when the server dictionary is empty.
 */
object VehicleDictionary {
    val plateColorCodes = mapOf("蓝色" to 1, "黄色" to 2, "黑色" to 3, "白色" to 4, "绿色" to 5)
    val carTypeCodes = codes("重型半挂牵引车", "重型普通货车", "重型厢式货车", "重型自卸货车", "中型普通货车")
    val energyTypeCodes = codes("汽油", "柴油", "纯电动", "油电混合", "天然气", "液化石油气")
    val outsideSizeCodes = codes("重型货车", "普通货车（4.5吨以下轻卡）")

    /**
     * Numbers labels by position starting at 1, so the first argument maps to 1 and the second to
     * 2, e.g. "汽油" to 1 and "柴油" to 2.
     */
    private fun codes(vararg labels: String) = labels.withIndex().associate { it.value to it.index + 1 }

    /**
     * Returns the server label unless it is empty, then searches this table by value; a code
     * absent from both gives an empty string, e.g. code 9 for plate colour.
     */
    private fun name(dict: String, codes: Map<String, Int>, code: Int): String =
        DictionaryLookup.lookupLabel(dict, code).ifEmpty { codes.entries.firstOrNull { it.value == code }?.key ?: "" }

    fun plateColorName(code: Int) = name("CAR_PLATE_COLOR", plateColorCodes, code)
    fun carTypeName(code: Int) = name("CX", carTypeCodes, code)
    fun energyTypeName(code: Int) = name("CAR_ENERGY_TYPE", energyTypeCodes, code)
    fun outsideSizeName(code: Int) = name("CAR_OUTSIDE_SIZE", outsideSizeCodes, code)
}
