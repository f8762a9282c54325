/*
 * Turns an index into a key from TeamImageKeyMapper for that Team.
 */
package com.raltanix.app.presentation.screen.team

import app.model.Team

internal class IndexedStableKeyFunction(
    private val items: List<Team>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = TeamImageKeyMapper(items[index])
}
