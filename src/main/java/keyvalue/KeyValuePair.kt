package keyvalue

/** A named value. */
data class KeyValuePair<T>(val key: String, val value: T)
