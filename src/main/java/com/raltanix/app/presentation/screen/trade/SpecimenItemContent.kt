/*
 * Renders the create-trade view model's current error, if there is one, as a full-width error card
 * inside a lazy list item. Known error codes are swapped for localized text. A code with the
 * loadSpecimensFailed:: prefix has its remainder inserted into a localized format string. Any
 * other message is shown as it is.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 将错误码映射为本地化文案，并以卡片显示。
 */
internal class SpecimenItemContent(
    private val textProvider: TextProvider,
    private val viewModel: CreateTradeViewModel,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null error message emits no content for this item.
        viewModel.errorMessage.value?.let { msg ->
            val msgText = when {
                msg == "selectSpecimenToSell" -> textProvider.selectSpecimenToSell
                msg == "enterValidPrice" -> textProvider.enterValidPrice
                msg == "quantityPositive" -> textProvider.quantityPositive
                msg == "quantityTooHigh" -> textProvider.quantityTooHigh
                msg == "loginRequired" -> textProvider.loginRequired
                msg == "sessionExpired" -> textProvider.sessionExpired
                // For example, loadSpecimensFailed::timeout passes timeout into the prefix format.
                // The branches are checked in order, so exact codes are matched before this prefix
                // test.
                msg.startsWith("loadSpecimensFailed::") -> {
                    textProvider.loadSpecimensFailedPrefix.format(msg.removePrefix("loadSpecimensFailed::"))
                }
                else -> msg
            }
            Card(
                modifier = Modifier.fillMaxWidth(1f),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.errorContainer),
                content = { ErrorCardContent(msgText) },
            )
        }
    }
}
