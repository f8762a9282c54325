/*
 * Decides whether a request token is still the newest by comparing it with a shared atomic
 * counter.
 */
package com.raltanix.app.presentation.screen.specimen;

import java.util.concurrent.atomic.AtomicLong;

public final class LatestRequestTracker {
	public final AtomicLong latestRequestId = new AtomicLong(0);

	public final boolean isLatest(long requestToken) {
		return this.latestRequestId.get() == requestToken;
	}
}
