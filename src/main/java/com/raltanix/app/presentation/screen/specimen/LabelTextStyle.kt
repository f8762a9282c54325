package com.raltanix.app.presentation.screen.specimen

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** Text style of the dropdown fields and their options on the specimen form cards. */
internal val LabelTextStyle = TextStyle(fontSize = 14.sp)
