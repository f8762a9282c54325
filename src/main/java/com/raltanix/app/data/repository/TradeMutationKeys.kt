/*
 * Hands out one stable key per operation name, creating and saving it on first use. Each call
 * locks on the current storage holder.
 */
package com.raltanix.app.data.repository

import android.content.Context

/**
 * 交易变更操作键的存储单例：按操作名取回或生成并保存操作键。
 * 默认使用内存存储，[initStorage] 换上 SharedPreferences 持久化存储。
 */
internal object TradeMutationKeys {

    @Volatile
    private var activeStorage: KeyStorageHolder = KeyStorageHolder()

    /** 返回已有的操作键，没有则生成并先保存；保存失败时抛出异常。 */
    fun getOrCreateKey(operation: String): String = activeStorage.run {
        synchronized(this) {
            // The key is saved before it is returned, so if saving throws, no unsaved key reaches
            // the caller.
            storage.get(operation) ?: idGenerator().also { generatedKey ->
                storage.put(operation, generatedKey)
            }
        }
    }

    fun clearKey(operation: String) = activeStorage.run {
        synchronized(this) { storage.remove(operation) }
    }

    @Synchronized
    fun initStorage(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences("trade_mutation_keys", Context.MODE_PRIVATE)
        // Keys held by the replaced store are not copied into the new one.
        activeStorage = KeyStorageHolder(storage = SharedPrefsKeyStorage(prefs))
    }
}
