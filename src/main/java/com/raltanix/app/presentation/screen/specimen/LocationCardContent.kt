/*
 * Renders the collection-location card, with every field bound to state objects owned by the
 * caller, so edits here are visible wherever those states are read. The locate button launches a
 * coroutine in a remembered scope that passes the typed latitude and longitude strings to
 * locateAddress. Found address, provenance and altitude are written back through callbacks unless
 * a save is in progress. The running job is kept in addressQueryJob so a new press can cancel the
 * previous lookup, and a finally block resets the spinner flag and the job reference.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.data.location.AddressResolutionProvenance
import com.raltanix.app.presentation.component.LabeledTextField
import com.raltanix.app.presentation.component.SectionTitle
import com.raltanix.app.presentation.theme.ThemeColors.AccentColor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.text.TextProvider

/** 采集地点卡片内容：标题与定位按钮，采集地、经纬度与海拔输入。 */
@Composable
internal fun LocationCardContent(
    collectLocationState: MutableState<String>,
    s: TextProvider,
    altitudeState: MutableState<String>,
    locationWasEditedState: MutableState<Boolean>,
    addressQueryJob: MutableState<Job?>,
    latitudeState: MutableState<String>,
    longitudeState: MutableState<String>,
    context: Context,
    isSavingState: MutableState<Boolean>,
    editedAddressProvenanceState: MutableState<AddressResolutionProvenance?>,
    snackbarHostState: SnackbarHostState,
) {
    // These delegated vars read and write through the caller's MutableState objects, so every
    // assignment below updates state the caller also holds.
    var collectLocation by collectLocationState
    var altitude by altitudeState
    var locationWasEdited by locationWasEditedState
    var latitude by latitudeState
    var longitude by longitudeState
    // This is read-only here; it only gates whether lookup results may overwrite the fields.
    val isSaving by isSavingState
    var editedAddressProvenance by editedAddressProvenanceState
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp, 16.dp),
    ) {
        // 标题行：左侧标题，右侧定位按钮
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SectionTitle(s.locationSectionTitle)
            // The spinner flag is local to this composition and disables the button while a lookup
            // runs; unlike the fields, the caller does not share it.
            var addressQuerying by remember { mutableStateOf(false) }
            // The scope is tied to this composable, so a lookup still running is cancelled when
            // the card leaves composition.
            val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(
                    onClick = {
                        addressQuerying = true
                        addressQueryJob.value?.cancel()
                        addressQueryJob.value = coroutineScope.launch {
                            try {
                                // The coordinates are passed as raw text, exactly as typed. The
                                // result is an error message, or null when there is nothing to
                                // report.
                                val err = locateAddress(
                                    context = context,
                                    latStr = latitude,
                                    lonStr = longitude,
                                    onAddressFound = { resolved, source ->
                                        if (!isSaving) {
                                            collectLocation = resolved
                                            editedAddressProvenance = source
                                        }
                                    },
                                    onAltitudeFound = { alt ->
                                        if (!isSaving) {
                                            altitude = alt
                                        }
                                    },
                                )
                                // showSnackbar suspends until the message is dismissed or times
                                // out, so the finally block runs only after that.
                                if (err != null) {
                                    snackbarHostState.showSnackbar(err)
                                }
                            } finally {
                                addressQuerying = false
                                addressQueryJob.value = null
                            }
                        }
                    },
                    enabled = !addressQuerying,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = AccentColor),
                    border = BorderStroke(1.dp, AccentColor),
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                ) {
                    // While a lookup runs, the button shows an 18 dp spinner beside the querying
                    // label; otherwise it shows the locate label.
                    if (addressQuerying) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                        Spacer(Modifier.width(8.dp))
                        Text(AddressQueryingLabel)
                    } else {
                        Text(LocateButtonLabel)
                    }
                }
            }
        }
        Spacer(Modifier.height(14.dp))
        LabeledTextField(
            value = collectLocation,
            onValueChange = {
                collectLocation = it
            },
            label = s.collectLocationLabel,
        )
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            LabeledTextField(
                value = longitude,
                onValueChange = {
                    longitude = it
                    locationWasEdited = true
                    editedAddressProvenance = null
                },
                label = s.longitudeLabel,
                modifier = Modifier.weight(1f, fill = true),
                maxLines = 1,
            )
            LabeledTextField(
                value = latitude,
                onValueChange = {
                    latitude = it
                    locationWasEdited = true
                    editedAddressProvenance = null
                },
                label = s.latitudeLabel,
                modifier = Modifier.weight(1f, fill = true),
                maxLines = 1,
            )
        }
        Spacer(Modifier.height(12.dp))
        LabeledTextField(
            value = altitude,
            onValueChange = {
                altitude = it
                locationWasEdited = true
            },
            label = s.altitudeLabel,
            maxLines = 1,
        )
    }
}
