/*
 * Gives the content type for a list index by passing the team at that index through
 * NullContentFunction. An out-of-range index throws.
 */
package com.raltanix.app.presentation.screen.team

import app.model.Team
import kotlin.jvm.functions.Function1

/**
 * ItemContentTypeKey — 按下标取列表项 contentType 的具名类。
 */
private class ItemContentTypeKey(
    private val items: List<Team>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val key = NullContentFunction.invoke(items[index])
        return key
    }
}
