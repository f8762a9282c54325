package com.raltanix.app.data.local

object RegionData {
    /**
     * The catalog loads once, on first access.
     */
    val PROVINCE_CITY_MAP: Map<String, Map<String, List<String>>> by lazy {
        ChinaRegionCatalog.load()
    }

    /**
     * An unknown province gives an empty list, not null.
     */
    fun getCities(province: String): List<String> {
        return PROVINCE_CITY_MAP[province]?.keys?.toList() ?: emptyList()
    }

    fun getDistricts(province: String, city: String): List<String> {
        return PROVINCE_CITY_MAP[province]?.get(city) ?: emptyList()
    }
}
