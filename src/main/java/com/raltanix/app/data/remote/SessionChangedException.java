package com.raltanix.app.data.remote;

import java.io.IOException;

/**
 * IOException carrying a fixed user-facing message, so handlers for I/O errors also catch it.
 */
public final class SessionChangedException extends IOException {
    public SessionChangedException() {
        super("登录会话已变化，请重新操作；原账号待传数据仍保留");
    }
}
