/*
 * Draws one post card from the given post alone and keeps no state of its own. It runs as a
 * ColumnScope extension, so its padded column nests inside the caller's column. Each optional
 * section is dropped together with its trailing spacer, so gaps appear only between sections that
 * are shown.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ForumPost
import coil.compose.AsyncImage
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 帖子卡片内容：时间、正文、前三张图片以及点赞/评论数统计。
 */
private class PostCardContent(private val post: ForumPost) {

    /**
     * Because this is declared on ColumnScope, it can only be called inside a Column's content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(14.dp)
        ) {

            // ===== 顶部：时间 =====
            Text(
                text = formatRelativeTime(post.createdTime),
                fontSize = 11.sp,
                color = ThemeColors.primaryText
            )

            Spacer(modifier = Modifier.height(6.dp))

            // ===== 正文内容（有实际文字且不是默认分享文案时展示）=====
            if (!post.contentText.isNullOrBlank() && post.contentText != "分享图片发现") {
                Text(
                    text = post.contentText ?: "",
                    fontSize = 14.sp,
                    color = ThemeColors.bodyText,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            // ===== 图片（展示前 3 张）=====
            val images = post.imageList?.take(3) ?: emptyList()

            if (images.isNotEmpty()) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {

                    images.forEach { img ->
                        val displayUrl = img.thumbnail?.takeIf { it.isNotBlank() } ?: img.url
                        AsyncImage(
                            model = displayUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(6.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }

                    // Weighted spacers pad the row to three cells so image size does not depend on
                    // the count. For example, 1 image adds 2 spacers, so the image keeps a third
                    // of the width.
                    repeat(3 - images.size) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))
            }

            // ===== 底部统计（点赞 / 评论）=====
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Null totals are shown as 0.
                Text(
                    text = "👍 ${post.likeTotal ?: 0}",
                    fontSize = 12.sp,
                    color = ThemeColors.primaryText
                )

                Spacer(modifier = Modifier.width(12.dp))

                Text(
                    text = "💬 ${post.commentTotal ?: 0}",
                    fontSize = 12.sp,
                    color = ThemeColors.primaryText
                )
            }
        }
    }
}
