/*
 * Extends the platform create-document contract so that the MIME type of the save request follows
 * the suggested file name.
 */
package com.raltanix.app.presentation.component

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 根据文件名扩展名设置 MIME 类型：.xlsx 使用 Excel MIME，其余使用 text/csv。
 */
class CreateDocumentContract : ActivityResultContracts.CreateDocument() {
    override fun createIntent(context: Context, input: String): Intent {
        // The parent builds the intent and keeps the suggested name; only its type is replaced.
        // Matching is case-sensitive, so "a.XLSX" gets text/csv.
        return super.createIntent(context, input)
            .setType(
                if (input.endsWith(".xlsx"))
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                else
                    "text/csv"
            )
    }
}
