/*
 * Shows a fixed list of supporting institutions as cards below a top bar with a back button. The
 * organizations list pairs each institution with a color from provinceColors, stored as the Long
 * form of the Color's packed value. scaffoldContent turns that value back into a Color to paint
 * each card's round badge. ProfileContent places scaffoldContent inside a Scaffold with the themed
 * background, and its back action pops the NavController's back stack.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.AppStrings
import app.text.AppStrings2
import app.text.LocalStrings

/**
 * 支持机构卡片使用的颜色
 */
val provinceColors: List<Color> = listOf(
    Color(0xFF1565C0),
    Color(0xFF2E7D32),
    Color(0xFFC62828),
    Color(0xFF6A1B9A),
    Color(0xFFE65100),
    Color(0xFF00695C),
    Color(0xFF37474F),
    Color(0xFF4E342E),
    Color(0xFF283593),
)

// ======== 支持机构数据 ========

val organizations: List<SupportInstitution> = listOf(
    SupportInstitution(
        name = "中国菌物学会",
        short = "菌物学会",
        department = "全国性菌物学学术团体",
        color = provinceColors.get(0).value.toLong(),
    ),
    SupportInstitution(
        name = "中国科学院微生物研究所",
        short = "北微",
        department = "国家级微生物学综合研究机构",
        color = provinceColors.get(1).value.toLong(),
    ),
    SupportInstitution(
        name = "中国科学院昆明植物研究所",
        short = "昆植",
        department = "中国西南植物与真菌多样性研究中心",
        color = provinceColors.get(2).value.toLong(),
    ),
    SupportInstitution(
        name = "扬州大学",
        short = "扬大",
        department = "综合性大学，菌物学研究方向",
        color = provinceColors.get(3).value.toLong(),
    ),
    SupportInstitution(
        name = "北京林业大学",
        short = "北林",
        department = "林业与生态环境研究优势高校",
        color = provinceColors.get(4).value.toLong(),
    ),
    SupportInstitution(
        name = "吉林农业大学",
        short = "吉农",
        department = "菌物学与农业科学研究基地",
        color = provinceColors.get(5).value.toLong(),
    ),
    SupportInstitution(
        name = "广东省科学院微生物研究所",
        short = "广东微生物所",
        department = "华南微生物与真菌资源研究中心",
        color = provinceColors.get(7).value.toLong(),
    ),
    SupportInstitution(
        name = "汕头大学",
        short = "汕大",
        department = "海洋与淡水真菌研究方向",
        color = provinceColors.get(8).value.toLong(),
    ),
)

/** The institutions screen's body: one card a supporting institution, in list order. */
object ProfileScreenComposables {
    // The Scaffold's inner padding is applied before verticalScroll, so the scroll area clears the
    // top bar. The 16dp padding comes after it and sits inside the scrolled content, so it moves
    // with the cards.
    val scaffoldContent: @Composable (PaddingValues) -> Unit = { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Cards follow the declaration order of organizations. An empty list would leave an
            // empty column.
            organizations.forEach { org ->
                Card(Modifier.fillMaxWidth()) {
                    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The stored Long is reinterpreted as ULong, which restores the original
                        // packed bits. For example, provinceColors[0] goes through value.toLong()
                        // and then toULong() and rebuilds the same blue.
                        Box(Modifier.size(44.dp).background(Color(org.color.toULong()), CircleShape), contentAlignment = Alignment.Center) {
                            // The badge shows at most the first two characters of short. "菌物学会"
                            // shows "菌物" and "北微" shows whole, while a one-character or empty
                            // short is shown as is.
                            Text(org.short.take(2), color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                        }
                        // A 12dp gap separates the 44dp badge from the text column.
                        Spacer(Modifier.width(12.dp))
                        // The name is stacked above the department line, both left-aligned beside
                        // the badge.
                        Column {
                            Text(org.name, color = ThemeColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                            Text(org.department, color = ThemeColors.textSecondary, fontSize = 13.sp)
                        }
                    }
                }
            }
        }
    }
}

/**
 * This composable builds the institutions screen. Its title comes from AppStrings2, and back
 * navigation goes through the given controller.
 */
@Composable
fun ProfileContent(
    navController: NavController,
) {
    val strings = LocalStrings.current

    // 本地化文本提供者
    val textProvider: AppStrings = AppStrings2
    // A fresh NavigateBackAction3 is built whenever the top bar recomposes. It holds only the
    // controller, so each instance pops the same back stack.
    Scaffold(
        topBar = {
            TopBar(
                title = textProvider.screenTitle(),
                onBackClick = NavigateBackAction3(
                    navController = navController
                )
            )
        },
        containerColor = ThemeColors.backgroundColor,
        content = ProfileScreenComposables.scaffoldContent,
    )
}
