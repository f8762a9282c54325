/*
 * Maps a post to its id, using 0 when postId is null.
 */
package com.raltanix.app.presentation.screen.forum

import app.model.ForumPost

internal val ToIntOrZero: (ForumPost) -> Int = { it.postId ?: 0 }
