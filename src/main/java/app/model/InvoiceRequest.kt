package app.model

/**
 * amount is a String, not a number; transactionIds may be empty.
 */
data class InvoiceRequest(
    @I1.b_2("company_name") val companyName: String,
    @I1.b_2("tax_id") val taxId: String,
    @I1.b_2("amount") val amount: String,
    @I1.b_2("content") val content: String,
    @I1.b_2("email") val email: String,
    @I1.b_2("transaction_ids") val transactionIds: List<Int>
)
