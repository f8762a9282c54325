/*
 * Refund steps, each mapped to the lowercase string that RefundRequest sends as its action field.
 */
package app.model

enum class RefundAction(val wireValue: String) {
    REQUEST("request"),
    APPROVE("approve"),
    EXECUTE("execute")
}
