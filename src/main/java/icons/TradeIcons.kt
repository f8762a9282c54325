/*
 * Exposes the trade screens' icons as top-level members, seven property getters and one function.
 * Each returns a fixed Material icon, outlined for the two empty states and filled for the rest.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the trade screens: Material icons. */
val emptyStateIcon: ImageVector get() = Icons.Outlined.Storefront

/**
 * A function, so callers write cartEmptyIcon() where the others are read as values.
 */
fun cartEmptyIcon(): ImageVector = Icons.Outlined.ShoppingCart

val TradeActionIcon: ImageVector get() = Icons.Filled.Add

val LabelIcon: ImageVector get() = Icons.Filled.Label

val BalanceWarningIcon: ImageVector get() = Icons.Filled.Warning

/**
 * ExpandMore for the collapsed state, ExpandLess for the expanded one.
 */
val CollapsedIndicator: ImageVector get() = Icons.Filled.ExpandMore

val ExpandedIndicator: ImageVector get() = Icons.Filled.ExpandLess

val ImagePlaceholder: ImageVector get() = Icons.Filled.Image
