/*
 * Renders a single forum post as a full-width card inside a lazy list item and hands the card body
 * to ForumPostCardContent. It reads the post from shared state on each composition, then forwards
 * that same state to the body along with navigation, scope and post id.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope
import app.model.ForumPost
import app.text.TextProvider

class ForumPostItemContent2(
    private val postState: MutableState<ForumPost?>,
    private val s: TextProvider,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val postId: Int
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // While the post is still null the item draws nothing; once the state is set,
        // recomposition draws the card.
        val p = this.postState.value ?: return
        // RoundedCornerShape(0) gives square corners, so the full-width card sits like a plain
        // list row with a 1dp elevation.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.cardBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            ForumPostCardContent(p, s, navController, scope, postId, postState)
        }
    }
}
