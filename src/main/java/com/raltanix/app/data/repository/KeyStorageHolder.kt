package com.raltanix.app.data.repository

/** 存储与操作键生成器的组合，可整体替换。 */
internal class KeyStorageHolder(
    val storage: KeyValueStore = MemoryOperationStore(),
    val idGenerator: () -> String = RandomUuidSupplier
)
