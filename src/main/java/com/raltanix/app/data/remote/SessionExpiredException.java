package com.raltanix.app.data.remote;

import java.io.IOException;

/**
 * IOException carrying a fixed user-facing message, so handlers for I/O errors also catch it.
 */
public final class SessionExpiredException extends IOException {
    public SessionExpiredException() {
        super("登录已过期，请重新登录");
    }
}
