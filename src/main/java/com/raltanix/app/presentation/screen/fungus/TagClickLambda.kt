/*
 * No-argument function object that calls onTagClick with its stored tag.
 */
package com.raltanix.app.presentation.screen.fungus

private class TagClickLambda(private val tag: String, private val onTagClick: (String) -> Unit) : () -> Unit {
        override fun invoke() = onTagClick(tag)
    }
