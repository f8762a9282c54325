/*
 * Collects stateless composable lambdas for slot content: a search hint, search and clear icons, a
 * retry button label and a loading spinner for a grid item. Each is a val inside an object, so
 * every lambda is created once and the same instance is reused, rather than allocating a new
 * lambda at each call site.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

object SpecimenScreenLambdas2 {
    /**
     * The hint lists the searchable fields: code, species name, province, city and collector.
     */
    val searchHintLambda: @Composable () -> Unit = {
        Text(
            "搜索编号、物种名、省份、城市、采集人...",
            fontSize = 14.sp
        )
    }

    /**
     * contentDescription is null, so accessibility services skip this icon as decorative.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = ThemeColors.searchIconTint
        )
    }

    /**
     * Unlike the search icon, this one is announced, with a label meaning "clear search".
     */
    val clearSearchIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "清除搜索",
            modifier = Modifier.size(18.dp),
            tint = ThemeColors.clearIconTint
        )
    }

    /**
     * The RowScope receiver matches a Material3 Button content slot, which lays its children out
     * in a Row.
     */
    val retryButtonLambda: @Composable RowScope.() -> Unit = {
        Text("重试")
    }

    /**
     * The LazyGridItemScope receiver restricts this to lazy grid item content; it centres a 24 dp
     * spinner with a 2 dp stroke inside 16 dp padding across the item's width.
     */
    val gridItemLambda: @Composable LazyGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = ThemeColors.progressTint,
                strokeWidth = 2.dp
            )
        }
    }
}
