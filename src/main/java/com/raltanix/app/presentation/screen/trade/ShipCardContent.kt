/*
 * Draws the sender part of a shipping card: a header row with a locate control, an optional error
 * line, then name, phone, province, city, district and address fields. Every value lives in a
 * MutableState passed in from outside. Each field reads its state on recomposition and writes back
 * through a remembered updater object. The locate action is handed the province, city, error and
 * locating states, and while the locating state is true a small spinner replaces the button. A
 * false canEditShipping disables every field and the locate button at once.
 */
package com.raltanix.app.presentation.screen.trade

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own; the caller owns every delegate, and the callback objects built here
 * share them.
 */
class ShipCardContent(
    private val canEditShipping: Boolean,
    private val s: TextProvider,
    private val isLocatingDelegate: MutableState<Boolean>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val locationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val senderProvinceDelegate: MutableState<String>,
    private val senderCityDelegate: MutableState<String>,
    private val locationErrorDelegate: MutableState<String>,
    private val senderNameDelegate: MutableState<String>,
    private val senderPhoneDelegate: MutableState<String>,
    private val senderDistrictDelegate: MutableState<String>,
    private val senderAddressDelegate: MutableState<String>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Header row holding the icon, a title clipped to one line, a flexible spacer, then the
        // locate control.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("📦", fontSize = 15.sp)
            Spacer(Modifier.width(5.dp))
            Text(
                s.text140(),
                color = ThemeColors.TextPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The weighted spacer takes the leftover width, so the spinner or button sits at the
            // right end.
            Spacer(Modifier.weight(1f))
            // Only one of the two is shown, the spinner while isLocatingDelegate is true and the
            // button otherwise, so the button is gone while the flag is set.
            if (isLocatingDelegate.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(15.dp),
                    color = ThemeColors.Primary,
                    strokeWidth = 2.dp,
                )
            } else {
                // A new RequestLocationPermission is built on each recomposition and receives the
                // province, city, error and locating states together with the permission launcher.
                TextButton(
                    onClick = RequestLocationPermission(
                        context,
                        scope,
                        s,
                        locationPermissionLauncher,
                        senderProvinceDelegate,
                        senderCityDelegate,
                        locationErrorDelegate,
                        isLocatingDelegate,
                    ),
                    enabled = canEditShipping,
                    contentPadding = PaddingValues(0.dp),
                    content = LocateButtonContent(s),
                )
            }
        }
        // An empty or whitespace-only error string hides this line, so clearing the message only
        // requires setting it blank.
        if (locationErrorDelegate.value.isNotBlank()) {
            Text(
                locationErrorDelegate.value,
                modifier = Modifier.padding(top = 2.dp),
                color = ThemeColors.Error,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // Name and phone share a row, and weights 1 and 1.3 give the phone about 57% of the width
        // left after the 8 dp gap.
        Spacer(Modifier.height(10.dp))
        // 1. 寄件人姓名 + 电话
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // remember keeps one updater instance across recompositions instead of creating a new
            // callback on every pass.
            OutlinedTextField(
                value = senderNameDelegate.value,
                onValueChange = remember { SenderNameUpdater(senderNameDelegate) },
                modifier = Modifier.weight(1f),
                enabled = canEditShipping,
                label = SenderNameLabel(s),
                singleLine = true,
                colors = fieldColors(),
            )
            // KeyboardType.Phone only selects a phone-style soft keyboard; on its own it does not
            // restrict what can be entered.
            OutlinedTextField(
                value = senderPhoneDelegate.value,
                onValueChange = remember { PhoneFieldUpdater(senderPhoneDelegate) },
                modifier = Modifier.weight(1.3f),
                enabled = canEditShipping,
                label = SenderPhoneLabel(s),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
                colors = fieldColors(),
            )
        }
        Spacer(Modifier.height(8.dp))

        // 2. 省份 + 城市
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Province and city split their row evenly with a 6 dp gap, and both states are also
            // handed to the locate action above.
            OutlinedTextField(
                value = senderProvinceDelegate.value,
                onValueChange = remember { SenderProvinceChange(senderProvinceDelegate) },
                modifier = Modifier.weight(1f),
                enabled = canEditShipping,
                label = SenderProvinceLabel(s),
                singleLine = true,
                colors = fieldColors(),
            )
            OutlinedTextField(
                value = senderCityDelegate.value,
                onValueChange = remember { SenderCityUpdater(senderCityDelegate) },
                modifier = Modifier.weight(1f),
                enabled = canEditShipping,
                label = SenderCityLabel(s),
                singleLine = true,
                colors = fieldColors(),
            )
        }
        // The district gets a full-width, single-line field of its own.
        Spacer(Modifier.height(8.dp))

        // 3. 区县
        OutlinedTextField(
            value = senderDistrictDelegate.value,
            onValueChange = remember { SenderDistrictChange(senderDistrictDelegate) },
            modifier = Modifier.fillMaxWidth(),
            enabled = canEditShipping,
            label = SenderDistrictLabel(s),
            singleLine = true,
            colors = fieldColors(),
        )
        // The address is the only multi-line field: it starts two lines tall and grows to three
        // before its content scrolls.
        Spacer(Modifier.height(8.dp))

        // 4. 详细地址（独立占一行）
        OutlinedTextField(
            value = senderAddressDelegate.value,
            onValueChange = remember { SenderAddressChangeHandler(senderAddressDelegate) },
            modifier = Modifier.fillMaxWidth(),
            enabled = canEditShipping,
            label = SenderAddressLabel(s),
            maxLines = 3,
            minLines = 2,
            colors = fieldColors(),
        )
    }
}
