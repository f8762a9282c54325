/*
 * Renders the form body of a listing dialog as a stateless composable: every shown value (product
 * type, sub type, price, quantity, note) arrives through the constructor and every edit leaves
 * through a callback. The caller owns that state and must supply new values for an edit to appear
 * on screen. The only state written here is quantityTouched, a shared MutableState. It becomes
 * true on the first quantity edit or on a confirm press, and it gates the quantity error. Picking
 * a product type also resets the sub type, and the sub type chips come from specimenSubTypes or
 * strainSubTypes according to productType. Confirm forwards the caller-computed validatedQuantity
 * and does nothing while it is null.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

/** Card content of the listing dialog: product type, sub type, price, quantity, note and actions. */
class SpecimenFormContent(
    private val productType: String,
    private val specimenSubTypes: List<String>,
    private val strainSubTypes: List<String>,
    private val dialogBg: Color,
    private val orangeColor: Color,
    private val inputBorder: Color,
    private val note: String,
    private val onNoteChange: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val selectedBg: Color,
    private val unselectedBg: Color,
    private val selectedBorder: Color,
    private val unselectedBorder: Color,
    private val onProductTypeChange: (String) -> Unit,
    private val onSubTypeChange: (String) -> Unit,
    private val subType: String,
    private val price: String,
    private val onPriceChange: (String) -> Unit,
    private val validatedQuantity: Int?,
    private val quantity: String,
    private val onQuantityChange: (String) -> Unit,
    private val quantityTouched: MutableState<Boolean>,
    private val onConfirm: (Int) -> Unit,
) {

    /**
     * Content is a member extension on ColumnScope, so it can only be called where this instance
     * and a ColumnScope receiver are both in scope, typically inside the dialog card's Column
     * content.
     */
    @Composable
    fun ColumnScope.Content() {
        // The whole form scrolls vertically, so the lower fields and the action buttons stay
        // reachable when the dialog is shorter than its content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(24.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "录入并挂售",
                    color = ThemeColors.title(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // The weighted spacer takes all free width in the header row, which pushes the
                // close button to the right edge.
                Spacer(Modifier.weight(1f))
                // The 28dp circular close button calls the same onDismiss as the Cancel button
                // further down, so both exits behave alike.
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(ThemeColors.onPrimary())
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Default.Close,
                        contentDescription = "关闭",
                        modifier = Modifier.size(15.dp),
                        tint = ThemeColors.label()
                    )
                }
            }
            Spacer(Modifier.height(22.dp))
            Text(
                "选择类型",
                color = ThemeColors.label(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Selection is an exact string match on productType. Any other value leaves both
                // cards unselected, and the sub type list at the entries line then falls back to
                // strainSubTypes.
                val isSpecimen = productType == "标本"
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(14.dp))
                        .background(if (isSpecimen) selectedBg else unselectedBg)
                        .border(
                            if (isSpecimen) 2.dp else 1.dp,
                            if (isSpecimen) selectedBorder else unselectedBorder,
                            RoundedCornerShape(14.dp)
                        )
                        .clickable {
                            // The sub type is reset together with the product type, so a chip
                            // picked under the other card does not carry over. The default is a
                            // fixed literal, so if "鲜品" is absent from specimenSubTypes no chip
                            // shows as selected.
                            onProductTypeChange("标本")
                            onSubTypeChange("鲜品")
                        }
                        .padding(vertical = 20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "标本",
                        color = if (isSpecimen) orangeColor else ThemeColors.secondaryText,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // This mirrors the first card; exactly one card can be highlighted because both
                // compare the same productType against different literals.
                val isStrain = productType == "菌株"
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(14.dp))
                        .background(if (isStrain) selectedBg else unselectedBg)
                        .border(
                            if (isStrain) 2.dp else 1.dp,
                            if (isStrain) selectedBorder else unselectedBorder,
                            RoundedCornerShape(14.dp)
                        )
                        .clickable {
                            // This resets the sub type to the fixed literal "独份" for the same
                            // reason as the first card. The reset only highlights a chip when
                            // strainSubTypes contains that exact string.
                            onProductTypeChange("菌株")
                            onSubTypeChange("独份")
                        }
                        .padding(vertical = 20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Only this card stacks an emoji above its label. Each Box sizes to its own
                    // content, so the two cards need not match in height.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("🧫", fontSize = 32.sp)
                        Spacer(Modifier.height(6.dp))
                        Text(
                            "菌株",
                            color = if (isStrain) orangeColor else ThemeColors.secondaryText,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
            Spacer(Modifier.height(18.dp))
            // The chip list follows productType: "标本" picks specimenSubTypes, and every other
            // value, including "菌株", picks strainSubTypes.
            val entries = if (productType == "标本") specimenSubTypes else strainSubTypes
            Text(
                "类型",
                color = ThemeColors.label(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each entry produces one chip in a plain Row. Tapping a chip only reports the
                // string through onSubTypeChange, and the highlight follows once the caller passes
                // it back as subType.
                for (type in entries) {
                    // Selection is string equality with subType, so duplicate strings in the list
                    // would all highlight together.
                    val isSelected2 = subType == type
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(22.dp))
                            .background(if (isSelected2) orangeColor else unselectedBg)
                            .border(
                                if (isSelected2) 0.dp else 1.dp,
                                if (isSelected2) ThemeColors.chipSelectedBorder else unselectedBorder,
                                RoundedCornerShape(22.dp)
                            )
                            .clickable { onSubTypeChange(type) }
                            .padding(horizontal = 20.dp, vertical = 9.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            type,
                            color = if (isSelected2) ThemeColors.onPrimary() else ThemeColors.secondaryText,
                            fontSize = 14.sp,
                            fontWeight = if (isSelected2) FontWeight.SemiBold else FontWeight.Normal
                        )
                    }
                }
            }
            Spacer(Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "出售价格",
                            color = ThemeColors.label(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Text(" *", color = ThemeColors.required(), fontSize = 13.sp)
                    }
                    Spacer(Modifier.height(6.dp))
                    // The price stays a String so partial input such as "12." can be shown while
                    // typing; no numeric parsing happens here.
                    OutlinedTextField(
                        value = price,
                        onValueChange = { v ->
                            // Longer input is ignored; only digits and dots are kept
                            if (v.length <= 10) {
                                // The length check runs on the raw input before filtering. For
                                // example, "12a.5" has 5 characters, passes the check and is
                                // reported as "12.5". An 11-character paste is dropped and the
                                // previous price stays. Several dots survive the filter, so
                                // "1.2.3" is reported unchanged.
                                onPriceChange(v.filter { it.isDigit() || it == '.' })
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = SpecimenScreenLambdas.PriceHint,
                        suffix = SpecimenScreenLambdas.YuanUnit,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = dialogBg,
                            unfocusedContainerColor = dialogBg,
                            focusedBorderColor = orangeColor,
                            unfocusedBorderColor = inputBorder
                        )
                    )
                }
                // The quantity column carries no required marker, but confirm still refuses to
                // proceed without a valid quantity.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        "数量",
                        color = ThemeColors.label(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(Modifier.height(6.dp))
                    // The error shows only after the user has touched the field. With quantity ""
                    // on first open and validatedQuantity null, quantityError is false and the
                    // field looks normal until an edit or a confirm press.
                    val quantityError = quantityTouched.value && validatedQuantity == null
                    // Input goes to onQuantityChange without any filtering, and the touched flag
                    // is set before the callback. Turning the text into validatedQuantity is the
                    // caller's job; this code only reads the result.
                    OutlinedTextField(
                        value = quantity,
                        onValueChange = { v ->
                            quantityTouched.value = true
                            onQuantityChange(v)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        suffix = {
                            Text(
                                if (productType == "菌株") "支" else "朵",
                                color = ThemeColors.hint,
                                fontSize = 13.sp
                            )
                        },
                        supportingText = {
                            if (quantityTouched.value && validatedQuantity == null) {
                                // The message names a 1–9999 range, but the range check itself
                                // lives wherever validatedQuantity is computed. This text only
                                // appears when that value is null.
                                Text("请输入 1–9999 的整数数量")
                            }
                        },
                        isError = quantityError,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = dialogBg,
                            unfocusedContainerColor = dialogBg,
                            focusedBorderColor = orangeColor,
                            unfocusedBorderColor = inputBorder
                        )
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            Text(
                "补充说明",
                color = ThemeColors.label(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(6.dp))
            // The note has no length limit or filter, and every change goes straight to
            // onNoteChange. Its fixed 80dp height with maxLines 3 keeps the field the same size
            // while empty.
            OutlinedTextField(
                value = note,
                onValueChange = onNoteChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                placeholder = SpecimenScreenLambdas.OptionalNote,
                maxLines = 3,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = dialogBg,
                    unfocusedContainerColor = dialogBg,
                    focusedBorderColor = orangeColor,
                    unfocusedBorderColor = inputBorder
                )
            )
            Spacer(Modifier.height(22.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Cancel takes one share of the row width and confirm takes two, so confirm is
                // twice as wide.
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = ThemeColors.label()),
                    border = BorderStroke(1.dp, unselectedBorder),
                    content = SpecimenScreenLambdas.CancelOutlinedButton
                )
                // Enabling depends only on a non-empty price, so a price of "." enables the
                // button. Pressing sets quantityTouched first, which makes a missing quantity show
                // its error even if it was never typed. For example, price "30" with quantity ""
                // shows the error and skips onConfirm, while a non-null validatedQuantity such as
                // 5 calls onConfirm(5).
                Button(
                    onClick = {
                        quantityTouched.value = true
                        validatedQuantity?.let { onConfirm(it) }
                    },
                    modifier = Modifier
                        .weight(2f)
                        .height(48.dp),
                    enabled = price.isNotEmpty(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = orangeColor,
                        disabledContainerColor = ThemeColors.disabled()
                    ),
                    content = SpecimenScreenLambdas.ConfirmListingButton
                )
            }
        }
    }
}
