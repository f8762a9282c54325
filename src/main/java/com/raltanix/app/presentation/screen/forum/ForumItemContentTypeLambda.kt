/*
 * Maps a list index to the content type NullSelector returns for that item.
 */
package com.raltanix.app.presentation.screen.forum

@Suppress("FunctionName")
internal class ForumItemContentTypeLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return NullSelector.invoke(items[index])
    }
}
