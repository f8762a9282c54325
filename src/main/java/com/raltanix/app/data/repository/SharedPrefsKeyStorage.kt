package com.raltanix.app.data.repository

import android.content.SharedPreferences

/**
 * SharedPreferences 持久化实现。
 *
 * [put]/[remove] 用 commit() 同步写入；写入失败时抛出异常，待写的键留在内存中。
 */
class SharedPrefsKeyStorage(
    private val prefs: SharedPreferences
) : KeyValueStore {

    /**
     * Keys whose commit failed wait here; get() returns them ahead of the stored value.
     */
    private val pendingOperations = mutableMapOf<String, String>()

    override fun put(operation: String, key: String) {
        // Recorded before the commit so a failed write leaves the key in memory for a retry.
        pendingOperations[operation] = key
        check(prefs.edit().putString(operation, key).commit()) {
            "交易安全凭据保存失败，请重试；请求尚未发送"
        }
        // Cleared only after commit() reports success.
        pendingOperations.remove(operation)
    }

    override fun get(operation: String): String? {
        pendingOperations[operation]?.let { persistedKey ->
            // A key whose earlier write failed is written again before it is reused.
            put(operation, persistedKey)
            return persistedKey
        }
        return prefs.getString(operation, null)
    }

    override fun remove(operation: String) {
        // The current key stays pending in memory until the removal is committed.
        val currentKey = get(operation) ?: return
        // Kept pending so a failed removal still hands back the same key.
        pendingOperations[operation] = currentKey
        check(prefs.edit().remove(operation).commit()) {
            "交易安全凭据清理失败，请重试确认结果"
        }
        pendingOperations.remove(operation)
    }
}
