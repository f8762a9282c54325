/*
 * Renders the body of one forum post card: an author row, an optional title and text, up to nine
 * images, a divider and a like row. Both the avatar and the name open that author's posts through
 * NavigateToUserPosts, but only when the post has an author id. Tapping the like row hands scope,
 * postId, p and postState to ForumPostLikeClickHandler, which launches the request and later
 * writes the result into postState. Missing values are skipped or replaced: blank names use the
 * default name, a missing avatar shows a letter placeholder, and missing like values count as zero
 * and unliked.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope
import app.model.ForumPost
import app.text.TextProvider

/**
 * The ColumnScope receiver means this can only be called inside a Column. p is what gets drawn,
 * while scope, postId and postState are only passed on to the like handler.
 */
@Composable
fun ColumnScope.ForumPostCardContent(
    p: ForumPost,
    s: TextProvider,
    navController: NavController,
    scope: CoroutineScope,
    postId: Int,
    postState: MutableState<ForumPost?>,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // 作者信息
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val avatarUrl = p.authorUser?.avatarUrl
            val authorId = p.authorUser?.authorId
            // A null author, a null name or a blank name all fall back to the default user name,
            // so a name of only spaces shows s.defaultUserName().
            val authorDisplayName = p.authorUser?.displayName?.takeIf { it.isNotBlank() } ?: s.defaultUserName()

            // The image and the placeholder share this modifier, so both get the same 44dp
            // circular clip and the same click target. Without an author id, the plain Modifier
            // adds no click.
            val avatarModifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .then(
                    if (authorId != null) {
                        Modifier.clickable { NavigateToUserPosts(navController)(authorId) }
                    } else {
                        Modifier
                    }
                )

            // 头像
            if (!avatarUrl.isNullOrBlank()) {
                AsyncImage(
                    model = avatarUrl,
                    contentDescription = "头像",
                    modifier = avatarModifier,
                    contentScale = ContentScale.Crop,
                )
            } else {
                // This placeholder is used for a null or blank avatar URL and shows the first
                // character of the display name, for example "R" for "Reader".
                Box(
                    modifier = avatarModifier
                        .background(placeholderBackground),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = authorDisplayName.take(1),
                        color = ThemeColors.textOnAccent,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            Spacer(modifier = Modifier.width(10.dp))

            // Without an author id the name column is clickable but disabled, so it gives no click
            // feedback. The let repeats the null check inside the lambda.
            Column(
                modifier = Modifier
                    .clickable(enabled = authorId != null) {
                        authorId?.let { NavigateToUserPosts(navController)(it) }
                    },
            ) {
                Text(
                    text = authorDisplayName,
                    color = contentColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = formatRelativeTime(p.createdTime),
                    color = authorNameColor,
                    fontSize = 12.sp,
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // 标题
        if (!p.title.isNullOrBlank()) {
            // orEmpty only satisfies the nullable type, because the guard above already ensures
            // the title is not blank.
            Text(
                text = p.title.orEmpty(),
                color = contentColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // 帖子内容
        if (!p.contentText.isNullOrBlank()) {
            Text(
                text = p.contentText.orEmpty(),
                color = ThemeColors.textBody,
                fontSize = 15.sp,
                lineHeight = 22.sp,
            )
            Spacer(modifier = Modifier.height(10.dp))
        }

        // 图片网格
        val images = p.imageList?.take(9) ?: emptyList()
        // Only the first nine images are passed on, so a post with 12 images shows images 1 to 9.
        // A null list is treated as empty, which skips both the grid and its spacer.
        if (images.isNotEmpty()) {
            ImageGrid(images = images)
            Spacer(modifier = Modifier.height(10.dp))
        }

        // 分隔线
        Divider(
            color = ThemeColors.divider,
        )

        // Each click on the like row below launches a separate request through
        // ForumPostLikeClickHandler.
        Spacer(modifier = Modifier.height(8.dp))

        // 点赞行
        Row(
            modifier = Modifier
                .clickable(onClick = ForumPostLikeClickHandler(scope, postId, p, postState))
                .padding(horizontal = 2.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null likedFlag counts as not liked, so the outline icon and the default tint are
            // shown.
            val likeIcon = if (p.likedFlag == true) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder
            Icon(
                imageVector = likeIcon,
                contentDescription = s.likeLabel(),
                modifier = Modifier.size(20.dp),
                tint = if (p.likedFlag == true) ThemeColors.likeActive else authorNameColor,
            )
            Spacer(modifier = Modifier.width(6.dp))
            // A missing likeTotal prints as 0, followed by the like label.
            Text(
                text = "${p.likeTotal ?: 0} ${s.likeLabel()}",
                color = if (p.likedFlag == true) ThemeColors.likeActive else authorNameColor,
                fontSize = 13.sp,
            )
        }
    }
}
