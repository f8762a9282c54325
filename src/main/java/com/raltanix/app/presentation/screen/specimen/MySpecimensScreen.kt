/*
 * Renders the specimen list screen and the card used for each specimen in it. MySpecimensScreen
 * reads its state from a MySpecimensViewModel: loading and error flags, specimens, search input,
 * status filter, page and counts. It calls loadSpecimens(page) to retry, search and page. Deletion
 * runs through the view model's selection state, a confirmation dialog and deleteSpecimen.
 * Deletions made on the detail page come back through the back-stack entry's savedStateHandle key
 * "specimen_deleted_id". The screen consumes that key once, drops the record locally and reloads
 * the current page.
 */
package com.raltanix.app.presentation.screen.specimen

import android.app.Activity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltanix.app.R
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import com.raltanix.app.presentation.theme.Dimens
import app.model.Specimen
import app.model.SpecimenImage
import util.resolveImageUrl
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Public top-level aliases of ThemeColors slots, visible to the whole package. This file colours
 * text, chips and buttons through these aliases, so changing one alias's target recolours every
 * use below.
 */
val AccentColor = ThemeColors.Primary
val SecondaryTextColor = ThemeColors.Success
val ErrorTextColor = ThemeColors.Error
val OnSurfaceColor = ThemeColors.Border
val MutedColor = ThemeColors.Highlight
val TitleColor = ThemeColors.TextPrimary
val BodyColor = ThemeColors.TextSecondary

/**
 * Draws one specimen as a clickable card row: a thumbnail with a private badge, the code with a
 * sync badge, the display name, a meta line and optional action icons. The three action icons
 * appear only when onDelete, onTogglePublic and onEdit are all non-null. If any one is null, none
 * of them is drawn.
 */
@Composable
fun SpecimenCard(
  specimen: Specimen,
  onClick: () -> Unit,
  onDelete: (() -> Unit)? = null,
  onTogglePublic: (() -> Unit)? = null,
  onEdit: (() -> Unit)? = null,
  isAdmin: Boolean = false,
) {
  // Picks the first non-blank name: the Chinese name, then the Latin name, then a status label.
  // identifyStatus 2 gives "鉴定失败", and any other value, null included, gives "待鉴定". For example,
  // chineseName "" with latinNameValue null and status 2 shows "鉴定失败".
  val displayName = specimen.chineseName?.takeIf { it.isNotBlank() }
    ?: specimen.latinNameValue?.takeIf { it.isNotBlank() }
    ?: if (specimen.identifyStatus == 2) "鉴定失败" else "待鉴定"
  // Only the first image is used. A null or empty images list leaves imageUrl null.
  val firstImage = specimen.images?.firstOrNull()
  // Prefers a non-blank thumbnail and otherwise falls back to imageUrlValue. That fallback may
  // itself be null or blank, which the check before AsyncImage handles.
  val imageUrl: String? = firstImage?.let { img: SpecimenImage ->
          img.thumbnailValue?.takeIf { it.isNotBlank() }
            ?: img.imageUrlValue
        }

  // The whole card forwards taps to onClick. The IconButtons inside handle their own taps, so
  // tapping an action icon does not also open the card.
  Card(
    modifier = Modifier
      .fillMaxWidth()
      .clickable(onClick = onClick),
    shape = RoundedCornerShape(10.dp),
    colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 10.dp, vertical = 8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Thumbnail
      Box(
        modifier = Modifier
          .size(52.dp)
          .clip(RoundedCornerShape(8.dp))
          .background(ThemeColors.Surface),
      ) {
        // Placeholder shown beneath the image
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          // The placeholder is drawn first, and the AsyncImage is stacked over it in the same Box.
          // It therefore shows while the image loads and stays visible if nothing is drawn.
          Text(
            text = "\uD83C\uDF44",
            fontSize = 20.sp,
          )
        }
        // A null or blank URL makes no image request. resolveImageUrl only ever receives a
        // non-blank value.
        if (!imageUrl.isNullOrBlank()) {
          AsyncImage(
            model = resolveImageUrl(imageUrl),
            contentDescription = displayName,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
          )
        }
        // Private indicator
        if (specimen.isPublicValue != true) {
          // The badge shows when isPublicValue is false or null, so a record whose visibility is
          // unknown is marked private.
          Box(
            modifier = Modifier
              .align(Alignment.TopStart)
              .padding(2.dp)
              .size(16.dp)
              .clip(RoundedCornerShape(3.dp))
              .background(ThemeColors.LockBadgeBackground),
            contentAlignment = Alignment.Center,
          ) {
            // No content description is set, so screen readers skip the lock icon.
            Icon(
              Icons.Filled.Lock,
              contentDescription = null,
              modifier = Modifier.size(9.dp),
              tint = ThemeColors.Surface,
            )
          }
        }
      }

      Spacer(Modifier.width(10.dp))

      // Info column
      Column(modifier = Modifier.weight(1f)) {
        // The whole code row, sync badge included, renders only when codeValue is non-null. A
        // record with no code therefore shows no sync badge even if it is unsynced.
        specimen.codeValue?.let { code ->
          Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
              text = code,
              color = BodyColor,
              fontSize = 10.sp,
            )
            // Sync status: local-only record (negative id) or pending sync state
            if (specimen.id != null && specimen.id!! < 0 ||
              specimen.localSyncState != null
            ) {
              // && binds tighter than ||, so the test reads (id non-null and negative) or
              // localSyncState non-null. The !! runs only after the null check. For example, id -3
              // with a null state shows the badge, and id 12 with state "pending" does too.
              Spacer(Modifier.width(4.dp))
              Box(
                modifier = Modifier
                  .clip(RoundedCornerShape(3.dp))
                  .background(ThemeColors.WarningBackground)
                  .padding(horizontal = 4.dp, vertical = 1.dp),
              ) {
                // States "needs_action" and "quarantined" show "需处理". Any other state shows "待同步",
                // including null for a negative-id record, because contains(null) on this list is
                // false.
                Text(
                  text = if (listOf("needs_action", "quarantined").contains(specimen.localSyncState))
                    "需处理" else "待同步",
                  color = ThemeColors.Warning,
                  fontSize = 9.sp,
                )
              }
            }
          }
        }
        // displayName always has a value. It is held to one line and cut with an ellipsis.
        Text(
          text = displayName,
          color = TitleColor,
          fontSize = 13.sp,
          fontWeight = FontWeight.Medium,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
        Row(
          modifier = Modifier.padding(top = 1.dp),
          horizontalArrangement = Arrangement.spacedBy(6.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Admin: show collector name
          if (isAdmin) {
            // The collector shows only for admins and only when userName is non-blank.
            specimen.userName?.takeIf { it.isNotBlank() }?.let { collector ->
              Text(
                text = "\uD83D\uDC64${specimen.userName}",
                color = ThemeColors.CollectorText,
                fontSize = 10.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
              )
            }
          }
          // The Latin name is shown in italics only when it is non-blank and chineseName is null
          // or blank. The elvis makes a null chineseName count as blank.
          specimen.latinNameValue?.takeIf { it.isNotBlank() && specimen.chineseName?.isBlank() ?: true }?.let { latin ->
            Text(
              text = latin,
              color = BodyColor,
              fontSize = 10.sp,
              fontStyle = FontStyle.Italic,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
            )
          }
          // The province shows only when it is non-blank. The meta row can therefore end up empty.
          specimen.province?.takeIf { it.isNotBlank() }?.let { province ->
            Text(
              text = "\uD83D\uDCCD" + province,
              color = BodyColor,
              fontSize = 10.sp,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
            )
          }
        }
      }

      // Action icons; the public gallery passes none
      if (onDelete != null && onTogglePublic != null && onEdit != null) Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // These buttons call the callbacks directly with no confirmation. Any confirmation step
        // belongs to the caller.
        IconButton(onClick = onTogglePublic, modifier = Modifier.size(30.dp)) {
          Icon(painterResource(R.drawable.ic_public), contentDescription = null)
        }
        IconButton(onClick = onEdit, modifier = Modifier.size(30.dp)) {
          Icon(painterResource(R.drawable.ic_edit), contentDescription = null)
        }
        IconButton(onClick = onDelete, modifier = Modifier.size(30.dp)) {
          Icon(painterResource(R.drawable.ic_delete), contentDescription = null)
        }
      }
    }
  }
}

/**
 * Screen showing the signed-in user's specimens, or every specimen for admins. It holds search,
 * status filter chips, a lazy list, a pager and a delete confirmation dialog, all driven by
 * MySpecimensViewModel state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MySpecimensScreen(
  navController: NavController,
) {
  val context = LocalContext.current
  // The factory builds the view model with the application context rather than the Activity.
  // viewModel() reuses an existing instance for this owner, so the factory runs only when none
  // exists. The unchecked cast assumes the requested class is MySpecimensViewModel.
  val viewModel: MySpecimensViewModel = viewModel(
    factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MySpecimensViewModel(context.applicationContext) as T
    },
  )
  // A null user counts as non-admin. A change of user recomposes the title and the collector
  // display on each card.
  val currentUser by AuthManager.currentUserFlow.collectAsState()
  val isAdmin = currentUser?.isAdmin() ?: false
  // This scope and the snackbar host are passed down to the list rows.
  val scope = rememberCoroutineScope()
  val snackbarHostState = remember { SnackbarHostState() }

  // Status bar color with dark status bar icons
  DisposableEffect(Unit) {
    // If the context is not an Activity, the cast yields null and the window is left unchanged.
    // Keyed on Unit, the effect runs once per entry into composition. onDispose leaves the window
    // colours as set.
    val activity = context as? Activity
    if (activity != null) {
      val window = activity.window
      window.statusBarColor = ThemeColors.StatusBar.toArgb()
      WindowCompat.getInsetsController(window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
    onDispose { }
  }

  // Show view model messages as snackbar
  LaunchedEffect(viewModel.message) {
    // The effect is keyed on the message text, so each new text restarts it. A restart cancels any
    // snackbar still showing and shows the new one. showSnackbar suspends until the snackbar is
    // dismissed.
    if (viewModel.message.isNotBlank()) {
      snackbarHostState.showSnackbar(viewModel.message)
      // Clearing the message changes the key, which relaunches the effect. The blank check then
      // stops it, and the same text can be shown again later.
      viewModel.message = ""
    }
  }

  // 监听详情页删除返回的 deletedId
  val savedStateHandle = remember { navController.currentBackStackEntry?.savedStateHandle }
  // getStateFlow starts at null when the key is absent. With no back-stack entry, the fallback
  // flow stays null forever, so the deletion effect never acts.
  val deletedId by remember(savedStateHandle) {
    savedStateHandle?.getStateFlow<Int?>("specimen_deleted_id", null) ?: MutableStateFlow<Int?>(null)
  }.collectAsState()

  // The key is cleared first so the same id is applied only once. The null that the clear produces
  // relaunches this effect harmlessly. Only positive ids act. A listed record is removed locally
  // and loadedCount drops by one, floored at 0: 1 becomes 0, and 0 stays 0. The current page then
  // reloads whether or not the id was listed.
  LaunchedEffect(deletedId) {
    deletedId?.let {
      savedStateHandle?.set("specimen_deleted_id", null as Int?)
      if (it > 0) {
        if (viewModel.specimens.any { s -> s.id == it }) {
          viewModel.specimens = viewModel.specimens.filter { s -> s.id != it }
          viewModel.loadedCount = maxOf(viewModel.loadedCount - 1, 0)
        }
        viewModel.loadSpecimens(viewModel.page)
      }
    }
  }

  // Delete confirm dialog
  val deleteTarget by viewModel.selection
  // The dialog is shown while selection holds a specimen. Confirming calls deleteSpecimen and then
  // clears the selection. Cancelling or dismissing only clears it. A null code shows as empty
  // quotes in the message.
  deleteTarget?.let { specimen ->
    AlertDialog(
      onDismissRequest = { viewModel.selection.value = null },
      confirmButton = {
        Button(
          onClick = {
            viewModel.deleteSpecimen(specimen)
            viewModel.selection.value = null
          },
          shape = RoundedCornerShape(8.dp),
          colors = ButtonDefaults.buttonColors(containerColor = ErrorTextColor),
        ) {
          Text("确定")
        }
      },
      dismissButton = {
        TextButton(onClick = { viewModel.selection.value = null }) {
          Text("取消")
        }
      },
      title = {
        Text("删除标本")
      },
      text = {
        Text(
          text = "确定要删除标本「${specimen.codeValue ?: ""}」吗？此操作无法恢复。",
          fontSize = 12.sp,
          color = BodyColor,
          lineHeight = 18.sp,
        )
      },
      containerColor = ThemeColors.DialogBackground,
      shape = RoundedCornerShape(12.dp),
    )
  }

  // Only navigation-bar insets go into paddingValues, so the content keeps clear of the bottom
  // bar.
  Scaffold(
    topBar = {
      TopBar(
        title = if (isAdmin) "标本管理（全部）" else "我的标本库",
        onBack = { navController.popBackStack() },
      )
    },
    snackbarHost = { AppSnackbarHost(hostState = snackbarHostState) },
    containerColor = ThemeColors.Background,
    contentWindowInsets = WindowInsets.navigationBars,
  ) { paddingValues ->
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues),
    ) {
      // Loading
      if (viewModel.isLoading) {
        // While loading, the spinner replaces everything, search field and filter chips included.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          CircularProgressIndicator(
            modifier = Modifier.size(28.dp),
            color = AccentColor,
            strokeWidth = 2.dp,
          )
        }
      }
      // Error with retry
      else if (viewModel.errorMessage.isNotEmpty() && viewModel.specimens.isEmpty()) {
        // The error view appears only when no specimens are loaded. An error with a list already
        // present falls through to the normal list. Retry reloads the current page.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(viewModel.errorMessage, color = ErrorTextColor, fontSize = 12.sp)
            Spacer(Modifier.height(8.dp))
            TextButton(onClick = { viewModel.loadSpecimens(viewModel.page) }) {
              Text("重试")
            }
          }
        }
      }
      else {
        // Search field, filter chips, list and pager are stacked top to bottom.
        Column(modifier = Modifier.fillMaxSize()) {
          // Search field
          OutlinedTextField(
            value = viewModel.searchInput,
            onValueChange = { viewModel.setSearchInput(it) },
            modifier = Modifier
              .fillMaxWidth()
              .heightIn(min = 48.dp)
              .padding(horizontal = 12.dp, vertical = 6.dp),
            textStyle = TextStyle(fontSize = 12.sp, lineHeight = 14.sp),
            placeholder = { Text("搜索标本", fontSize = 12.sp) },
            leadingIcon = { Text("\uD83D\uDD0D", fontSize = 12.sp) },
            trailingIcon = {
              if (viewModel.searchInput.isNotEmpty()) {
                // Clearing only resets the input through setSearchInput. In this screen, a search
                // runs only through the IME action, which loads page 1.
                IconButton(onClick = { viewModel.setSearchInput("") }) {
                  Text("\u2715", fontSize = 12.sp)
                }
              }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.loadSpecimens(1) }),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
              focusedContainerColor = ThemeColors.Surface,
              unfocusedContainerColor = ThemeColors.Surface,
              focusedBorderColor = ThemeColors.Border,
              unfocusedBorderColor = OnSurfaceColor,
            ),
          )

          // Identification status filter
          Row(
            modifier = Modifier
              .fillMaxWidth()
              .horizontalScroll(rememberScrollState())
              .padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
          ) {
            // Chips 0 to 3 select statusFilter. Any other value leaves every chip unselected and
            // gives the generic empty text.
            val statusFilter = viewModel.statusFilter
            FilterChip(
              selected = statusFilter == 0,
              onClick = { viewModel.setStatusFilter(0) },
              label = { Text("全部", fontSize = 11.sp) },
              shape = RoundedCornerShape(16.dp),
              colors = FilterChipDefaults.filterChipColors(
                containerColor = ThemeColors.Surface,
                labelColor = BodyColor,
                selectedContainerColor = AccentColor,
                selectedLabelColor = ThemeColors.Surface,
              ),
            )
            FilterChip(
              selected = statusFilter == 1,
              onClick = { viewModel.setStatusFilter(1) },
              label = { Text("已鉴定", fontSize = 11.sp) },
              shape = RoundedCornerShape(16.dp),
              colors = FilterChipDefaults.filterChipColors(
                containerColor = ThemeColors.Surface,
                labelColor = BodyColor,
                selectedContainerColor = SecondaryTextColor,
                selectedLabelColor = ThemeColors.Surface,
              ),
            )
            FilterChip(
              selected = statusFilter == 2,
              onClick = { viewModel.setStatusFilter(2) },
              label = { Text("待鉴定", fontSize = 11.sp) },
              shape = RoundedCornerShape(16.dp),
              colors = FilterChipDefaults.filterChipColors(
                containerColor = ThemeColors.Surface,
                labelColor = BodyColor,
                selectedContainerColor = ThemeColors.Warning,
                selectedLabelColor = ThemeColors.Surface,
              ),
            )
            FilterChip(
              selected = statusFilter == 3,
              onClick = { viewModel.setStatusFilter(3) },
              label = { Text("鉴定失败", fontSize = 11.sp) },
              shape = RoundedCornerShape(16.dp),
              colors = FilterChipDefaults.filterChipColors(
                containerColor = ThemeColors.Surface,
                labelColor = BodyColor,
                selectedContainerColor = ErrorTextColor,
                selectedLabelColor = ThemeColors.Surface,
              ),
            )
          }

          // The list is recomputed on every recomposition. The empty text depends only on
          // statusFilter, even when the search input caused the empty result.
          val specimenList = viewModel.filteredSpecimens()
          if (specimenList.isEmpty()) {
            Box(
              modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 40.dp),
              contentAlignment = Alignment.Center,
            ) {
              Text(
                text = when (viewModel.statusFilter) {
                  1 -> "暂无已鉴定标本"
                  2 -> "暂无待鉴定标本"
                  3 -> "暂无鉴定失败标本"
                  else -> "暂无标本"
                },
                color = BodyColor,
                fontSize = 12.sp,
              )
            }
          }
          else {
            // weight(1f) lets the list take the remaining height so the pager stays below it.
            // Dimens.ListBottomPadding adds space after the last row.
            androidx.compose.foundation.lazy.LazyColumn(
              modifier = Modifier.weight(1f),
              contentPadding = PaddingValues(start = 12.dp, top = 16.dp, end = 12.dp, bottom = Dimens.ListBottomPadding),
              verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
              // Each row is SpecimenListItem: its card with the detail, delete, visibility and edit actions.
              SpecimenListContent(specimenList, isAdmin, navController, scope, snackbarHostState, viewModel)
            }
          }
          // 分页控件
          if (viewModel.totalPages > 1) {
            // The pager sits outside the empty/list branch. It shows whenever totalPages > 1, even
            // when the filtered list is empty.
            Row(
              modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
              horizontalArrangement = Arrangement.Center,
              verticalAlignment = Alignment.CenterVertically,
            ) {
              // Previous is disabled on page 1 and next on the last page, so these buttons only
              // request pages 1 to totalPages. For example, on page 3 of 5 they load 2 or 4.
              IconButton(
                onClick = { viewModel.loadSpecimens(viewModel.page - 1) },
                modifier = Modifier.size(36.dp),
                enabled = viewModel.page > 1,
              ) {
                Text("\u2039")
              }
              Spacer(Modifier.width(12.dp))
              Text(
                text = "${viewModel.page} / ${viewModel.totalPages}",
                color = BodyColor,
                fontSize = 11.sp,
              )
              Spacer(Modifier.width(4.dp))
              Text(
                text = "\u00B7",
                color = ThemeColors.Border,
                fontSize = 10.sp,
              )
              Spacer(Modifier.width(4.dp))
              // loadedCount is shown as-is. The detail-page deletion path lowers it locally before
              // reloading.
              Text(
                text = "${viewModel.loadedCount} 条",
                color = ThemeColors.Highlight,
                fontSize = 11.sp,
              )
              Spacer(Modifier.width(12.dp))
              IconButton(
                onClick = { viewModel.loadSpecimens(viewModel.page + 1) },
                modifier = Modifier.size(36.dp),
                enabled = viewModel.page < viewModel.totalPages,
              ) {
                Text("\u203A")
              }
            }
          }
        }
      }
    }
  }
}
