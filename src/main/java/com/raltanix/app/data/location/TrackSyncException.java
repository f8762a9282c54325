package com.raltanix.app.data.location;

/**
 * Checked exception with no message or fields; it signals through its type alone.
 */
public final class TrackSyncException extends Exception {
}
