/*
 * A PagerState with a fixed page count whose starting page is clamped into range.
 */
package com.raltanix.app.presentation.screen.home;

import androidx.compose.foundation.pager.PagerState;

public final class HomePagerState extends PagerState {
	public final int pageCount;

	public HomePagerState(int initialPage, int pageCount) {
		// Clamps to 0..max(pageCount-1, 0): initialPage 5 with 3 pages starts at 2, and with 0
		// pages it starts at 0.
		super(kotlin.ranges.RangesKt.coerceIn(initialPage, 0, pageCount - 1 >= 0 ? pageCount - 1 : 0), 0.0F);
		this.pageCount = pageCount;
	}

	@Override
	public final int getPageCount() {
		return this.pageCount;
	}
}
