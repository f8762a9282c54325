/*
 * Wraps every API reply in one Gson-mapped envelope of code, message, payload and optional success
 * flag. Each accessor below only forwards to isSuccess(), data or message, so changing those
 * changes all of them.
 */
package app.model

import com.google.gson.annotations.SerializedName

open class ApiResponse<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null,
    @SerializedName("success") val successFlag: Boolean? = null
) {
    fun isSuccess(): Boolean {
        // An explicit success flag overrides the code, so success=false with code 200 reads as
        // failure; without the flag, code 0 or 200–299 counts as success.
        if (successFlag != null) return successFlag
        return code == 0 || code in 200..299
    }

    // The screens read the same three fields under these names too.
    @get:JvmName("isSuccessProperty") val isSuccess: Boolean get() = isSuccess()
    @get:JvmName("isSuccessValueProperty") val isSuccessValue: Boolean get() = isSuccess()
    fun isSuccessValue(): Boolean = isSuccess()
    val isSuccessAlias: Boolean get() = isSuccess()
    @get:JvmName("dataValueProperty") val dataValue: T? get() = data
    fun dataValue(): T? = data
    fun getDataValue(): T? = data
    /**
     * The JvmName rename stops this from clashing with the getData() getter that the data property
     * already generates on the JVM.
     */
    @JvmName("dataOrNull") fun getData(): T? = data
    val dataAlias: T? get() = data
    val dataItem: T? get() = data
    @get:JvmName("messageValueProperty") val messageValue: String? get() = message
    fun getMessageValue(): String? = message
    @JvmName("messageOrNull") fun getMessage(): String? = message
    val messageText: String? get() = message
    val messageAlias: String? get() = message
    fun readMessage(): String? = message
}
