package util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Helpers shared by the compiler-style composable classes, which hold their composer by hand. */
object ComposeHelpers {
    /** Records the node's composite key hash and hands it to the node (the caller checks for a change first). */
    fun <T> applyKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, setter)

    fun concat(head: String, value: Any?, tail: String): StringBuilder = StringBuilder(head).append(value).append(tail)

    /** Runs composable content on the composer that compiler-style code holds. */
    @Suppress("UNCHECKED_CAST")
    fun emit(composer: Composer, changed: Int = 0, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, changed)
}
