/*
 * Renders a five-tab bottom navigation bar whose labels come from the app's localized strings. The
 * tab list is built once for each strings object. Each entry becomes a NavigationBarItem that is
 * selected when its position equals selectedItem. Taps report the tab's index through
 * onItemSelected, so the caller owns the selection and must pass it back in.
 */
package com.raltanix.app.presentation.component

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.LocalStrings.LocalAppStrings

@Composable
fun BottomNavBar(
  modifier: Modifier = Modifier,
  selectedItem: Int = 0,
  onItemSelected: (Int) -> Unit = NoOpIntAction
) {
  val s = LocalAppStrings.current.strings
  // Keyed on the strings object, so the list is rebuilt only when the strings change, not on every
  // recomposition.
  val tabItems = remember(s) {
    listOf(
      BottomNavItem(
        "home",
        R.drawable.ic_home,
        s.navHome
      ),
      BottomNavItem(
        "gallery",
        R.drawable.ic_gallery,
        s.navGallery
      ),
      BottomNavItem(
        "add",
        R.drawable.ic_add,
        s.navAdd
      ),
      BottomNavItem(
        "trade",
        R.drawable.ic_trade,
        s.navTrade
      ),
      BottomNavItem(
        "profile",
        R.drawable.ic_profile,
        s.navProfile
      )
    )
  }

  NavigationBar(
    modifier = modifier,
    containerColor = ThemeColors.NavBarBackground,
    contentColor = ThemeColors.TextPrimary,
    tonalElevation = 3.dp
  ) {
    tabItems.forEachIndexed { index, item ->
      val selected = index == selectedItem
      NavigationBarItem(
        selected = selected,
        onClick = remember(onItemSelected, index) { SelectItemAction(onItemSelected, index) },
        icon = {
          Icon(
            painter = painterResource(id = item.iconRes),
            contentDescription = item.label
          )
        },
        label = { Text(text = item.label) },
        alwaysShowLabel = true,
        colors = NavigationBarItemDefaults.colors(
          selectedIconColor = ThemeColors.NavSelected,
          selectedTextColor = ThemeColors.NavSelected,
          unselectedIconColor = ThemeColors.NavUnselected,
          unselectedTextColor = ThemeColors.NavUnselected,
          indicatorColor = ThemeColors.NavBarBackground,
        )
      )
    }
  }
}
