/*
 * Fills a form card's column with location text from one LocationData. With a fix, it shows an
 * icon row holding either an address or formatted coordinates. Below that row, a note appears when
 * addressProvenance is null. Without a fix, it shows only a hint to save first or retry location.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

/** 表单卡片中的位置信息：已定位时显示地址或坐标，否则提示可先保存或重试定位。 */
class LocationInfoCardContent(private val locationData: LocationData) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        // When both address strings are empty, coordinates use absolute values plus hemisphere
        // letters. For example, lat -33.86789 and lon 151.2 give "33.8679°S, 151.2000°E". Zero
        // maps to N or E, and Locale.US keeps the dot as the decimal separator.
        if (locationData.hasFix()) {
            // 依次回退：完整地址、地址、格式化坐标
            val display = locationData.fullAddress.ifEmpty { locationData.address }.ifEmpty { val lat = locationData.latitude; val lon = locationData.longitude; val latDir = if (lat < 0) "S" else "N"; val lonDir = if (lon < 0) "W" else "E"; java.lang.String.format(java.util.Locale.US, "%.4f°%s, %.4f°%s", Math.abs(lat), latDir, Math.abs(lon), lonDir) }
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
                Icon(painter = painterResource(2131165334), contentDescription = null, modifier = Modifier.size(16.dp), tint = ThemeColors.Accent)
                Spacer(modifier = Modifier.width(6.dp))
                Text(text = display, color = ThemeColors.TextPrimary, fontSize = 14.sp)
            }
            // The note depends only on addressProvenance being null, so it appears even when an
            // address string was shown above.
            if (locationData.addressProvenance == null) Text(text = "地址暂未解析；保存后可联网同步，保留原始坐标", fontSize = 12.sp, color = ThemeColors.TextSecondary, modifier = Modifier.padding(start = 22.dp, top = 2.dp))
        } else {
            Text(text = "暂未获取位置；可先保存，也可返回步骤1重试定位", fontSize = 13.sp, color = ThemeColors.TextSecondary)
        }
    }
}
