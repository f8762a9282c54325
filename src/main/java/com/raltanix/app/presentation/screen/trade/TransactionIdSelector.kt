/*
 * Extracts a wallet record's id, returned untyped as Any?.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.WalletRecord

object TransactionIdSelector : Function1<WalletRecord, Any?> {
    override fun invoke(record: WalletRecord): Any? = record.id
}
