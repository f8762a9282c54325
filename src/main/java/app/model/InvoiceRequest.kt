/*
 * Invoice request body; amount is sent as a string, and transactionIds is written as a JSON array
 * of integers under "transaction_ids".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class InvoiceRequest(
    @SerializedName("company_name") val companyName: String,
    @SerializedName("tax_id") val taxId: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("content") val content: String,
    @SerializedName("email") val email: String,
    @SerializedName("transaction_ids") val transactionIds: List<Int>
)
