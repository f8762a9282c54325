/*
 * Error form of ApiResponse that carries only a code and message, with data always null.
 */
package app.model

class ApiError(
    code: Int = 0,
    message: String? = null
) : ApiResponse<EmptyData>(code, message, null)
