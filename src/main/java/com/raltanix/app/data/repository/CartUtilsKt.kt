/*
 * Builds an order-independent checkout key from an identity and cart ids, and merges local and
 * server item lists without duplicates.
 */
package com.raltanix.app.data.repository

import app.model.Fungus
import java.util.Locale

internal fun buildCartKey(identity: Int, cartIds: List<Int>): String {
    // A non-positive identity or id, an empty list or a repeated id throws
    // IllegalArgumentException.
    require(identity > 0 && cartIds.isNotEmpty() && cartIds.all { it > 0 } && cartIds.toSet().size == cartIds.size) {
        "请重新登录并选择要结算的商品"
    }
    // Sorting makes ids [3,1] and [1,3] give the same key; identity 7 yields checkout-cart:7:1,3.
    return "checkout-cart:$identity:${cartIds.sorted().joinToString(",")}"
}

internal fun distinctCartItems(localItems: List<Fungus>, serverItems: List<Fungus>): List<Fungus> {
    val itemsByKey = linkedMapOf<String, Fungus>()
    (localItems + serverItems).forEach { item ->
        val key = if (item.id > 0) "id:${item.id}" else "name:${item.latinName.orEmpty().lowercase(Locale.ROOT)}:${item.chineseName.orEmpty().lowercase(Locale.ROOT)}"
        if (!itemsByKey.containsKey(key)) itemsByKey[key] = item
    }
    return itemsByKey.values.take(2000)
}
