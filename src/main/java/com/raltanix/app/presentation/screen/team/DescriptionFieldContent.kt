/*
 * Composable that draws a labelled single-line text field bound to the caller's name state, with a
 * character counter under it. The field shows name.value and sends every edit through a handler
 * built by NameLengthFilter. The caller's MutableState is therefore the only store of the text,
 * and the counter recomposes whenever that state changes.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/** 团队名称：必填标签、单行输入框与字数计数 */
@Composable
fun DescriptionFieldContent(s: TextProvider, name: MutableState<String>) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        FormLabel(text = s.text649, required = true)
        Spacer(modifier = Modifier.height(8.dp))
        // remember without keys builds the handler once and keeps it across recompositions, bound
        // to the name state given on first composition.
        val onNameChange: (String) -> Unit = remember {
            NameLengthFilter(name)
        }
        // The container colour is the same whether the field is focused, unfocused or disabled, so
        // on focus only the border and cursor change, to Primary.
        OutlinedTextField(
            value = name.value,
            onValueChange = onNameChange,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp)),
            placeholder = { TextContentLambda(s) },
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ThemeColors.Primary,
                cursorColor = ThemeColors.Primary,
                focusedContainerColor = ThemeColors.InputBackground,
                unfocusedContainerColor = ThemeColors.InputBackground,
                disabledContainerColor = ThemeColors.InputBackground
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The counter is the current length against a literal 30; for example "abc" shows 3/30. It
        // is aligned to the Column's end edge.
        Text(
            text = "${name.value.length}/30",
            modifier = Modifier.align(Alignment.End),
            color = ThemeColors.SecondaryText,
            fontSize = 11.sp
        )
    }
}
