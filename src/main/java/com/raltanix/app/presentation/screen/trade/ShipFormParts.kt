package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/** Sender province edits from the ship card, stored as typed. */
internal class SenderProvinceChange(private val senderProvince: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        senderProvince.value = value
    }
}

internal fun SenderNameLabel(s: TextProvider): @Composable () -> Unit = { Text(s.nameLabel()) }
internal fun SenderPhoneLabel(s: TextProvider): @Composable () -> Unit = { Text(s.phoneLabel()) }
internal fun SenderProvinceLabel(s: TextProvider): @Composable () -> Unit = { Text(s.provinceLabel()) }
internal fun SenderCityLabel(s: TextProvider): @Composable () -> Unit = { Text(s.cityLabel()) }
internal fun SenderDistrictLabel(s: TextProvider): @Composable () -> Unit = { Text(s.districtLabel()) }
internal fun SenderAddressLabel(s: TextProvider): @Composable () -> Unit = { Text(s.detailAddressLabel()) }

/** Label of the ship card's locate control. */
internal fun LocateButtonContent(s: TextProvider): @Composable RowScope.() -> Unit = { Text(s.locateButtonLabel(), fontSize = 12.sp) }

/** Colours shared by the ship card's fields. */
@Composable
internal fun fieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedContainerColor = ThemeColors.Surface,
    unfocusedContainerColor = ThemeColors.Surface,
    focusedBorderColor = ThemeColors.Primary,
    unfocusedBorderColor = ThemeColors.Border,
)

/** One column of the buyer's line on the ship card: a small label over its value. */
@Composable
internal fun BuyerInfoItem(label: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(label, color = ThemeColors.TextSecondary, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(value, color = ThemeColors.TextPrimary, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The city picker's label, marked as required. */
@Composable
internal fun RequiredLabel(s: TextProvider) {
    Text(s.cityLabel() + " *", overflow = TextOverflow.Ellipsis, maxLines = 1)
}

/** The district picker's label. */
@Composable
internal fun DistrictLabel(s: TextProvider) {
    Text(s.districtLabel(), overflow = TextOverflow.Ellipsis, maxLines = 1)
}

/** A district picked in the menu: stored, and the menu closes. */
internal class DistrictClickAction(
    private val selectedDistrict: MutableState<String>,
    private val districtExpanded: MutableState<Boolean>,
    private val district: String,
) : () -> Unit {
    override fun invoke() {
        selectedDistrict.value = district
        districtExpanded.value = false
    }
}

internal fun ContactNameLabel(s: TextProvider): @Composable () -> Unit = { Text(s.contactNameLabel()) }
internal fun ContactPhoneLabel(s: TextProvider): @Composable () -> Unit = { Text(s.contactPhoneLabel()) }
internal fun ContactNamePlaceholder(s: TextProvider): @Composable () -> Unit = { Text(s.contactNamePlaceholder()) }
internal fun ContactPhonePlaceholder(s: TextProvider): @Composable () -> Unit = { Text(s.contactPhonePlaceholder()) }

/** Leading icons of the contact card's name and phone fields. */
internal object ContactFieldIcons {
    val nameIcon: @Composable () -> Unit = { Icon(Icons.Filled.Person, contentDescription = null) }
    val phoneIcon: @Composable () -> Unit = { Icon(Icons.Filled.Phone, contentDescription = null) }
}

/** Messages of the receiver form's checked fields; null where the field passes. */
data class BindingErrors(val name: String? = null, val phone: String? = null, val address: String? = null)

/** One labelled form field of the receiver form: the trade form's text field, [errorText] below it. */
@Composable
internal fun buildFormField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    placeholder: String? = null,
    errorText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLines: Int = 1,
    minLines: Int = 1,
) = TradeTextFieldContent(value, onValueChange, label, modifier, placeholder.orEmpty(), errorText, keyboardType, maxLines, minLines)

/** The route card's retry label. */
internal fun RetryButtonContent(s: TextProvider): @Composable RowScope.() -> Unit = { Text(s.retry()) }
