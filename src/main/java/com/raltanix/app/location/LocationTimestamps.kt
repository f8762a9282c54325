package com.raltanix.app.location

/** When a fix was received; fixes stored before receipt was recorded fall back to when they were observed. */
object LocationTimestamps {
    fun receivedAt(observedAt: Long?, receivedAt: Long?): Long? = receivedAt ?: observedAt
}
