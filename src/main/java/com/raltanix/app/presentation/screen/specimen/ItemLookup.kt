/*
 * Gives a null content type for every index, after reading items[index], so an out-of-range index
 * throws IndexOutOfBoundsException.
 */
package com.raltanix.app.presentation.screen.specimen

/** 列表项的内容类型：逐项读取，类型一律为 null */
internal class ItemLookup(private val items: List<*>) : (Int) -> Any? {
override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
