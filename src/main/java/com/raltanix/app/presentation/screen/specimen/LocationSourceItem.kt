/*
 * Builds the collection-location card title from the fix's source, appending accuracy only for
 * fused and satellite fixes, and fills the card with LocationInfoCardContent.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.Composable
import com.raltanix.app.data.location.LocationSource

/** 采集位置卡片：标题后附定位来源。 */
@Composable
fun LocationSourceItem(locationData: GeocodeResult) {
    val fix = locationData.fix
    val source = fix?.source
    val sourceLabel = when (source) {
        LocationSource.DEVICE_FUSED -> appendAccuracy("融合定位", fix)
        LocationSource.DEVICE_GNSS -> appendAccuracy("卫星定位", fix)
        LocationSource.PHOTO_EXIF -> "照片定位"
        LocationSource.MANUAL_ENTRY -> "手动输入"
        null -> null
    }
    // With no fix the title is the bare label; a PHOTO_EXIF fix gives "采集位置（照片定位）".
    TitledCard(
        title = sourceLabel?.let {
            "采集位置（$it）"
        } ?: "采集位置",
    ) {
        LocationInfoCardContent(locationData)(this)
    }
}
