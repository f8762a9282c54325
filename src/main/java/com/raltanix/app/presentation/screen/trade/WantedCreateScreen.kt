/*
 * Shows the form that posts a wanted request. Each card of the form is a piece bound to the same
 * WantedViewModel, which holds the values between compositions. The last piece receives onSuccess
 * for when posting finishes. The two field helpers give each input a label, a placeholder and a
 * keyboard type on a single line; one marks required fields with a star, and the other can show a
 * hint. UpdateFieldAction writes edited text into a TradeViewModel2.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.text.LocalStrings
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors

/** The form that posts a wanted request: SubmitTradeAction checks it and sends it. */
@Composable
fun WantedCreateScreen(onBack: () -> Unit, onSuccess: () -> Unit) {
    val s = LocalStrings.current
    // Obtained from the current ViewModelStoreOwner, so the form's values outlive recomposition
    // and configuration changes.
    val viewModel: WantedViewModel = viewModel()
    Scaffold(
        topBar = { TopBar(title = s.publishWanted, onBackClick = onBack) },
        containerColor = ThemeColors.background,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // TradeCardContent6 is the only piece wrapped in its own Card.
            item { Card(Modifier.fillMaxWidth()) { TradeCardContent6(s, viewModel) } }
            item { TradeItemSurfaceContent(s, viewModel) }
            // The contact-phone field shows viewModel.itemCode and is changed through
            // SetReceiverCityLambda.
            item { OutlinedTextField(viewModel.itemCode.value, SetReceiverCityLambda(viewModel), Modifier.fillMaxWidth(), label = { Text(s.contactPhoneLabel()) }) }
            // ItemListContentRenderer returns content that is then invoked on this item's scope.
            item { ItemListContentRenderer(s, viewModel)(this) }
            item { TradeInfoItem(viewModel, s) }
            // Only this last piece receives onSuccess.
            item { RefundActionItem(s, viewModel, onSuccess)(this) }
        }
    }
}

/** A labelled single-line field of the wanted form; a required field's label carries a star. */
@Composable
internal fun LabeledTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    required: Boolean = false,
) {
    // A required label gains a trailing star, so "Title" becomes "Title *". The value itself is
    // not checked here.
    OutlinedTextField(
        value, onValueChange, Modifier.fillMaxWidth(),
        label = { Text(if (required) "$label *" else label) },
        placeholder = { Text(placeholder) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
}

/** A labelled single-line field of the wanted form with its hint below, sized by [modifier]. */
@Composable
internal fun LabeledInputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    modifier: Modifier = Modifier.fillMaxWidth(),
    hint: String? = null,
) {
    OutlinedTextField(
        value, onValueChange, modifier,
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        supportingText = hint?.let { { Text(it) } },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
}

/** Stores the species description of the wanted form. */
internal class UpdateFieldAction(private val viewModel: TradeViewModel2) : (String) -> Unit {
    override fun invoke(text: String) {
        // Edits are stored in orderNo without any trimming or checks.
        viewModel.orderNo.value = text
    }
}
