/*
 * Shows the update dialog title in bold with info.version placed after a fixed prefix and a "v";
 * for example, version 2.1 ends in "v2.1".
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.raltanix.app.data.remote.UpdateInfo

internal class UpdateVersionText(
    private val info: UpdateInfo,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text("发现新版本 v${info.version}", fontWeight = FontWeight.Bold)
    }
}
