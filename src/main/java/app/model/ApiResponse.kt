package app.model

import com.google.gson.annotations.SerializedName as b_2

open class ApiResponse<T>(
    @b_2("code") val code: Int = 0,
    @b_2("message") val message: String? = null,
    @b_2("data") val data: T? = null,
    @b_2("success") val successFlag: Boolean? = null
) {
    /**
     * A present success flag decides alone; otherwise code 0 or 2xx succeeds.
     */
    fun isSuccess(): Boolean {
        if (successFlag != null) return successFlag
        return code == 0 || code in 200..299
    }
}
