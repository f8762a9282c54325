package com.raltanix.app.data.remote

object AppConfig {
    const val APP_NAME = "Raltanix"
}

/** Cache lifetimes the API client writes on responses; plain GETs are stored but always revalidated. */
object NetworkCacheTtls {
    const val PUBLIC_RECORDS_MINUTES = 5
    const val PUBLIC_RECORDS_STALE_MINUTES = 60
    const val OFFLINE_CACHE_MAX_AGE_DAYS = 0
    const val OFFLINE_CACHE_MODE = "must-revalidate"
}
