/*
 * Serves province, city and district lists from one nested map built lazily by ChinaRegionCatalog
 * on first use.
 */
package com.raltanix.app.data.local

object RegionData {
    val PROVINCE_CITY_MAP: Map<String, Map<String, List<String>>> by lazy {
        ChinaRegionCatalog()
    }

    val provinces: List<String>
        get() = PROVINCE_CITY_MAP.keys.toList()

    fun buildRegionMap(): Map<String, Map<String, List<String>>> = PROVINCE_CITY_MAP

    fun citiesByProvince(): Map<String, List<String>> = PROVINCE_CITY_MAP.mapValues { it.value.keys.toList() }

    /**
     * An unknown province, or for getDistricts an unknown city, gives an empty list instead of
     * null.
     */
    fun getCities(province: String): List<String> {
        return PROVINCE_CITY_MAP[province]?.keys?.toList() ?: emptyList()
    }

    fun getDistricts(province: String, city: String): List<String> {
        return PROVINCE_CITY_MAP[province]?.get(city) ?: emptyList()
    }
}
