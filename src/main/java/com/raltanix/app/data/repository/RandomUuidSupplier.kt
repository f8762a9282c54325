/*
 * Supplies a fresh random UUID string on every call, used as a function value.
 */
package com.raltanix.app.data.repository

import java.util.UUID

/** 默认操作键生成器：返回随机 UUID 字符串。 */
internal object RandomUuidSupplier : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
