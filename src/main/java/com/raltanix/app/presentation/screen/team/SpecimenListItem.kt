package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model.Specimen
import app.text.LocalStrings
import app.text.TextProvider
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * A team specimen's card (the pieces call it `SpecimenListItem`, `ActionButton` and `TeamInfoScreen`):
 * a tap opens the specimen, its body is [SpecimenCardContent] with the history, edit and delete
 * icons; a null edit or delete leaves that icon out.
 */
@Composable
fun SpecimenListItem(
    specimen: Specimen,
    onClick: () -> Unit,
    onViewHistory: () -> Unit,
    onEdit: (() -> Unit)?,
    onDelete: (() -> Unit)?
) {
    val s = LocalStrings.current.strings
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        SpecimenCardContent(specimen, s, onViewHistory, onEdit, onDelete)(this, currentComposer, 0)
    }
}

/** The specimen card's history icon. */
internal class ViewHistoryIconLambda(private val s: TextProvider) {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.History, contentDescription = null, modifier = Modifier.size(16.dp), tint = ThemeColors.iconTint)
    }
}

/** The specimen card's edit icon. */
internal class EditIconLambda(private val s: TextProvider) {
    @Composable
    operator fun invoke() {
        Icon(painterResource(R.drawable.ic_edit), contentDescription = s.edit, modifier = Modifier.size(16.dp), tint = ThemeColors.Primary)
    }
}
