/*
 * Shows the title's current length against a fixed 50 in small secondary text, so a 12-character
 * title reads 12/50. The length counts UTF-16 chars, and nothing here caps the input.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun TitleLengthCounterText(title: MutableState<String>) { Text("${title.value.length}/50", modifier = Modifier.padding(end = 4.dp), color = ThemeColors.secondaryText, fontSize = 11.sp) }
