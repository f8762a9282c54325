/*
 * Keeps KeyValueStore entries in an in-memory map, guarding each put, get and remove with the
 * map's lock; nothing persists.
 */
package com.raltanix.app.data.repository

class MemoryOperationStore : KeyValueStore {
    private val values = mutableMapOf<String, String>()
    override fun put(operation: String, key: String) { synchronized(values) { values[operation] = key } }
    override fun get(operation: String): String? = synchronized(values) { values[operation] }
    override fun remove(operation: String) { synchronized(values) { values.remove(operation) } }
}
