/*
 * Holds reusable composable lambdas for forum screens. They are kept as companion-object values,
 * so each is created once and the same instance is passed wherever it is used. They cover a
 * compact loading spinner for lazy lists, a delete label, a circular image icon and a price
 * prefix.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

class ForumItemComposables {
    companion object Lambdas {
        /**
         * The thinner 2dp stroke and price colour make this spinner lighter than the plain one,
         * and the 12dp padding keeps its row short.
         */
        val smallLoadingLambda: @Composable LazyItemScope.() -> Unit = {
            Box(modifier = Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = ThemeColors.priceColor, strokeWidth = 2.dp)
            }
        }
        val deleteLabelLambda: @Composable () -> Unit = {
            Text(text = "删除动态")
        }
        /**
         * A 44dp circle with a 24dp icon centred inside leaves a 10dp ring of background on each
         * side, since (44 - 24) / 2 = 10.
         */
        val imageIconLambda: @Composable () -> Unit = {
            Box(
                modifier = Modifier.size(44.dp).clip(CircleShape).background(ThemeColors.iconBackground),
                contentAlignment = Alignment.Center
            ) {
                // With contentDescription set to null, accessibility services treat the icon as
                // decorative.
                Icon(painter = painterResource(R.drawable.img_icon), contentDescription = null, modifier = Modifier.size(24.dp), tint = ThemeColors.iconColor)
            }
        }
        /**
         * The trailing space keeps the currency symbol apart from any text placed right after it.
         */
        val priceTextLambda: @Composable () -> Unit = {
            Text(text = "¥ ", color = ThemeColors.priceColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}
