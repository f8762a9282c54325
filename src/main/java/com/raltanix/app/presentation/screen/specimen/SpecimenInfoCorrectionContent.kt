/*
 * Draws a specimen info-correction form inside a caller's column. It shows a header, a read-only
 * card with the current code, Chinese name and Latin name, three editable fields, an optional
 * error line, and cancel and submit buttons. The caller owns all the state. That covers the three
 * input states, submitError and isSubmitting, and the caller also works out hasInput. This
 * composable writes only the inputs, through each field's onValueChange, and reads the rest. The
 * submit button hands the same state objects, scope, specimenId and onSuccess to
 * SubmitSpecimenAction2 and runs what it returns.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * hasInput is a plain Boolean read during composition, so the submit button's enabled state
 * changes only when the caller recomposes with a new value. The inputs are MutableState, so edits
 * made here reach the caller straight away.
 */
@Composable
fun ColumnScope.SpecimenInfoCorrectionContent(
    specimenCode: String, chineseName: String, latinName: String,
    inputChineseName: MutableState<String>, inputLatinName: MutableState<String>,
    inputOther: MutableState<String>, submitError: MutableState<String?>,
    onDismiss: () -> Unit, hasInput: Boolean, scope: CoroutineScope,
    isSubmitting: MutableState<Boolean>, specimenId: Int, onSuccess: () -> Unit
) {
    val labelColor = ThemeColors.labelColor
    val titleColor = ThemeColors.titleColor
    val dividerColor = ThemeColors.dividerColor
    val accentColor = ThemeColors.accentColor
    val errorColor = ThemeColors.errorColor
    val cardColor = ThemeColors.cardColor

    val fieldShape = RoundedCornerShape(10.dp)
    // The three fields share one colors object, so they look the same. The container stays
    // cardColor either way, and only the indicator switches from dividerColor to accentColor on
    // focus.
    val fieldColors = TextFieldDefaults.colors(
        focusedContainerColor = cardColor,
        unfocusedContainerColor = cardColor,
        focusedIndicatorColor = accentColor,
        unfocusedIndicatorColor = dividerColor
    )

    // heightIn caps the form at 560.dp. verticalScroll comes before padding, so the 20.dp padding
    // scrolls with the content instead of staying fixed around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 560.dp)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = 2131165315),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = accentColor
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text("信息纠错", color = titleColor, style = MaterialTheme.typography.titleLarge)
        }

        Divider(color = dividerColor)

        Text("当前信息", fontSize = 12.sp, fontWeight = FontWeight.Medium, color = labelColor)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(cardColor)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("编号", modifier = Modifier.width(56.dp), color = labelColor, fontSize = 12.sp)
                // ifBlank shows a dash for an empty or whitespace-only code, so "" and "  " both
                // display "—". Unlike the two name rows, this row keeps titleColor even when
                // blank.
                Text(
                    specimenCode.ifBlank { "—" },
                    color = titleColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("中文名", modifier = Modifier.width(56.dp), color = labelColor, fontSize = 12.sp)
                // A blank name is shown as the dash in labelColor, which dims it against the
                // titleColor used for real values.
                Text(
                    chineseName.ifBlank { "—" },
                    color = if (chineseName.isBlank()) labelColor else titleColor,
                    fontSize = 13.sp
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("拉丁名", modifier = Modifier.width(56.dp), color = labelColor, fontSize = 12.sp)
                // Latin names are shown in italics; the placeholder dash is not
                Text(
                    latinName.ifBlank { "—" },
                    color = if (latinName.isBlank()) labelColor else titleColor,
                    fontSize = 13.sp,
                    fontStyle = if (latinName.isBlank()) FontStyle.Normal else FontStyle.Italic
                )
            }
        }

        // The hint asks for at least one field. The form only enforces this through the hasInput
        // flag passed in, not by checking the fields itself.
        Text("请填写正确信息（至少填写一项）", fontSize = 12.sp, fontWeight = FontWeight.Medium, color = labelColor)

        // The field shows inputChineseName.value and writes each keystroke back to it. Without
        // that write-back the caller's state would not change, so the text would not change
        // either.
        TextField(
            value = inputChineseName.value,
            onValueChange = { inputChineseName.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = chineseNameLabel,
            placeholder = speciesNameHint,
            singleLine = true,
            shape = fieldShape,
            colors = fieldColors
        )

        TextField(
            value = inputLatinName.value,
            onValueChange = { inputLatinName.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = latinNameLabel,
            placeholder = latinNameHint,
            singleLine = true,
            shape = fieldShape,
            colors = fieldColors
        )

        // Unlike the two single-line fields, this one has a fixed 80.dp height and allows up to
        // four lines.
        TextField(
            value = inputOther.value,
            onValueChange = { inputOther.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            label = otherNotesLabel,
            placeholder = correctionInfoHint,
            maxLines = 4,
            shape = fieldShape,
            colors = fieldColors
        )

        // The error line appears only while submitError holds a non-null value. An empty string
        // still takes up a row.
        submitError.value?.let {
            Text(it, color = errorColor, fontSize = 13.sp)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            TextButton(onClick = onDismiss, content = cancelButton)
            Spacer(Modifier.width(8.dp))
            // The action is built on every click from the current parameters and invoked at once
            // by the trailing call. The button is disabled while isSubmitting is true or hasInput
            // is false, so a second click cannot start a second submission while one is running.
            Button(
                onClick = {
                    SubmitSpecimenAction2(
                        hasInput, scope, isSubmitting, submitError,
                        specimenId, onSuccess, inputChineseName, inputLatinName, inputOther
                    )()
                },
                enabled = hasInput && !isSubmitting.value,
                colors = ButtonDefaults.buttonColors(containerColor = accentColor)
            ) {
                // While submitting, a 16.dp spinner with a 2.dp stroke replaces the label, so the
                // button stays close to its usual size.
                if (isSubmitting.value) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                } else {
                    confirmDeleteButton()
                }
            }
        }
    }
}
