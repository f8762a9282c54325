/*
 * Splits a list with a suspending predicate: matched elements go to onMatched in list order, and
 * the unmatched ones are returned as a new list.
 */
package com.raltanix.app.presentation.screen.forum

import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> List<T>.partitionSuspend(
    onMatched: (T) -> Unit,
    predicate: suspend (T) -> Boolean
): List<T> {

    // For example, [1, 2, 3] with an "is even" predicate calls onMatched with 2 and returns [1,
    // 3]; an empty list returns an empty list.
    return buildList {

        for (element in this@partitionSuspend) {

            // Cancellation is rethrown; any other failure counts as "not matched"
            val matched = try {
                predicate(element)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }

            if (matched) {
                // onMatched runs before the predicate is called on the next element.
                onMatched(element)
            } else {
                add(element)
            }
        }
    }
}
