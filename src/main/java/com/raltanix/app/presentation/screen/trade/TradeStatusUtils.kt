/*
 * Stateless helpers for the trade screens: a paging loader and a stale-result guard, checks on
 * shipping and balance data, and mappings from server status strings to roles and recovery modes.
 * TradeStatus holds the strings that tradeRole and recoveryMode compare against.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.ShippingIntent
import app.model.Specimen
import app.model.TradeExportRequest
import app.model.TransactionItem
import com.raltanix.app.data.repository.AmountFormatter

const val MAX_BOARD_PAGES = 1000

/**
 * Blank or null values fall back, and a null fallback becomes empty. For example, (" ", "A") gives
 * "A" and (null, null) gives "".
 */
fun pickNonBlank(value: String?, fallback: String?): String = value?.takeIf { it.isNotBlank() } ?: fallback.orEmpty()

/**
 * The equality check runs only after load finishes. A null return cannot be told apart from a load
 * that itself returned null.
 */
suspend fun <T> loadIfStillCurrent(
    request: TradeExportRequest,
    currentRequest: () -> Any?,
    load: suspend (TradeExportRequest) -> T
): T? {
    val result = load(request)
    // A result whose request was replaced while it was loading is dropped
    return if (currentRequest() == request) result else null
}

/**
 * Fetches pages starting at 1 and keeps one specimen per key in first-seen order, with later
 * copies replacing earlier ones. It stops when hasMore is false. It throws if a page with more to
 * come added no new key, or once MAX_BOARD_PAGES pages have been read.
 */
suspend fun loadAllSpecimens(keyOf: (Specimen) -> Any, fetchPage: suspend (Int) -> TradeSelectionPage<Specimen>): List<Specimen> {
    val itemsByKey = LinkedHashMap<Any, Specimen>()
    var page = 1
    while (page <= MAX_BOARD_PAGES) {
        val response = fetchPage(page)
        val beforeSize = itemsByKey.size
        response.items.forEach { specimen ->
            itemsByKey[keyOf(specimen)] = specimen
        }
        if (!response.hasMore) return itemsByKey.values.toList()
        check(itemsByKey.size > beforeSize) { "标本分页未返回新记录，请刷新重试" }
        page += 1
    }
    error("标本列表未能完整加载，请重试")
}

/**
 * True only if all six text fields are non-blank, AmountFormatter.formatScaled(3, ...) returns
 * non-null for the weight (a null weight is passed as empty), and payMethod is "1" or "2".
 */
fun hasCompleteSenderInfo(item: ShippingIntent?): Boolean {
    item ?: return false
    val requiredValues = listOf(
        item.senderName,
        item.senderPhone,
        item.senderProvince,
        item.senderCity,
        item.senderAddress,
        item.cargoName
    )
    return requiredValues.all { !it.isNullOrBlank() } &&
        AmountFormatter.formatScaled(3, item.cargoWeight.orEmpty()) != null &&
        item.payMethod in listOf("1", "2")
}

/** How the wallet balance stands against a price, as the buy screen shows it. */
enum class BalanceState { LOADING, SUFFICIENT, INSUFFICIENT, UNKNOWN }

/**
 * A null, NaN, infinite or negative balance, or a null, NaN or infinite price, gives UNKNOWN. An
 * equal balance counts as sufficient, so 10.0 against 10.0 is SUFFICIENT. LOADING is never
 * returned here.
 */
fun balanceState(balance: Double?, requiredAmount: Double?): BalanceState {
    if (balance == null || balance.isNaN() || balance.isInfinite() || balance < 0.0) return BalanceState.UNKNOWN
    if (requiredAmount == null || requiredAmount.isNaN() || requiredAmount.isInfinite()) return BalanceState.UNKNOWN
    return if (balance >= requiredAmount) BalanceState.SUFFICIENT else BalanceState.INSUFFICIENT
}

fun tradeRole(
    currentUserId: Int,
    currentSpecimenId: Int,
    buyerId: Int?,
    sellerId: Int?,
    item: TransactionItem
): TradeRole? {
    val transactionSpecimenId = item.tradeItemId ?: item.tradeItem?.idValue
    val transactionEmbeddedSpecimenId = item.tradeItem?.idValue
    // Any failed check returns null. The ids must be positive, and the item must belong to this
    // user. Its specimen id (tradeItemId, otherwise the embedded one) must match, and any embedded
    // id must also agree. buyerId must equal sellerId.
    if (currentUserId <= 0 || currentUserId != item.userIdValue ||
        currentSpecimenId <= 0 || buyerId == null || buyerId <= 0 || buyerId != sellerId ||
        currentSpecimenId != transactionSpecimenId ||
        (transactionEmbeddedSpecimenId != null && transactionEmbeddedSpecimenId != currentSpecimenId)
    ) return null
    // When the item carries its own buyer or seller id, that id must also match.
    return when (item.type) {
        TradeStatus.BUY -> if (item.buyerId != null && item.buyerId != buyerId) null else TradeRole.BUYER
        TradeStatus.SELL -> if (item.sellerId != null && item.sellerId != sellerId) null else TradeRole.SELLER
        else -> null
    }
}

/** Who the viewer is in an order. */
enum class TradeRole { BUYER, SELLER }

/** What a resumed submission may do next. */
enum class RecoveryMode { READY, NEEDS_REVIEW, IN_PROGRESS, REJECTED }

/**
 * Branches are checked in order, so isProcessing overrides any status. PENDING and SUCCEEDED give
 * READY only when a submission token is present, and an unknown status needs review.
 */
fun recoveryMode(status: String?, isProcessing: Boolean, hasSubmissionToken: Boolean): RecoveryMode = when {
    isProcessing -> RecoveryMode.NEEDS_REVIEW
    status.isNullOrBlank() || status == TradeStatus.NOT_SENT -> RecoveryMode.READY
    status in listOf(TradeStatus.PENDING, TradeStatus.SUCCEEDED) -> if (hasSubmissionToken) RecoveryMode.READY else RecoveryMode.NEEDS_REVIEW
    status == TradeStatus.PROCESSING -> RecoveryMode.IN_PROGRESS
    status == TradeStatus.REJECTED -> RecoveryMode.REJECTED
    else -> RecoveryMode.NEEDS_REVIEW
}

object TradeStatus {
    const val NOT_SENT = "not_sent"
    const val PROCESSING = "processing"
    const val PENDING = "pending"
    const val REJECTED = "rejected"
    const val SUCCEEDED = "succeeded"
    const val BUY = "buy"
    const val SELL = "sell"
}
