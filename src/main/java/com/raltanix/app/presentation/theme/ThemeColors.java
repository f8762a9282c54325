/*
 * Central palette of color values held as static long fields, all assigned once by the static
 * initializer when the class is first initialized. Source values come from numeric literals passed
 * to G.c_2.i or G.c_2.h, or are read from u_2. Many role names, such as primaryColor,
 * successColor, defaultColor and pageBackground, copy an earlier field, forming chains that end in
 * a single source value. Other role names repeat a literal already used by a hex-named field, but
 * through their own call. The static getters at the end expose a few of these fields.
 */
package com.raltanix.app.presentation.theme;

import androidx.compose.ui.graphics.u_2;

public final class ThemeColors {
    public static final int $stable;
    public static final long colorF5F5F5;
    /**
     * The only field read from u_2.c. primaryColor, secondaryColor, tertiaryColor, accentColor,
     * highlightColor, linkColor and focusColor copy it link by link, so all eight hold the same
     * long.
     */
    public static final long brandColor;
    public static final long colorEEEEEE;
    public static final long colorE5E5E5;
    /**
     * Copies colorEEEEEE, so the two always match.
     */
    public static final long dividerColor;
    public static final long colorF0F0F0;
    public static final long colorDDDDDD;
    public static final long colorEF9A9A;
    public static final long colorE0DDD8;
    public static final long color9920A53A;
    public static final long color16A34A;
    public static final long color15803D;
    public static final long color1B9748;
    public static final long color4ADE80;
    public static final long primaryColor;
    public static final long color4DBF62;
    public static final long secondaryColor;
    public static final long colorD97706;
    public static final long colorFFE0B2;
    public static final long tertiaryColor;
    public static final long colorFF3B30;
    /**
     * Built by its own call with the literal colorD97706 uses, not by copying that field, so
     * changing one literal does not change the other field.
     */
    public static final long warningColor;
    public static final long color34C759;
    public static final long colorFEE2E2;
    public static final long colorFFF3E0;
    public static final long colorWhite;
    /**
     * surfaceWhite, cardWhite and contentWhite each make their own call with colorWhite's literal,
     * and textDark repeats color171717's literal the same way.
     */
    public static final long surfaceWhite;
    public static final long cardWhite;
    public static final long color171717;
    public static final long textDark;
    public static final long contentWhite;
    public static final long color525252;
    public static final long color737373;
    public static final long color2C2C2C;
    public static final long color555555;
    public static final long colorBDBDBD;
    public static final long color1F2937;
    public static final long colorF3F4F6;
    public static final long color178A2E;
    /**
     * Repeats colorFEE2E2's literal in its own call.
     */
    public static final long errorContainer;
    public static final long colorD32F2F;
    public static final long colorE65100;
    public static final long colorFEF3C7;
    public static final long colorF1EAFE;
    public static final long colorFFE8E6;
    public static final long colorFF8800;
    public static final long colorEAF7EE;
    public static final long colorEDF4FF;
    /**
     * Repeats colorFFF3E0's literal in its own call.
     */
    public static final long warningContainer;
    /**
     * Repeats colorFF3B30's literal, as lossColor also does, each through a separate call.
     */
    public static final long errorColor;
    public static final long color1565C0;
    public static final long colorE3F2FD;
    /**
     * Repeats colorBDBDBD's literal in its own call.
     */
    public static final long disabledGray;
    public static final long accentColor;
    public static final long color888888;
    public static final long color1A1A1A;
    /**
     * Copies color16A34A. positiveColor copies this field and gainColor copies positiveColor, so
     * all four are equal.
     */
    public static final long successColor;
    public static final long positiveColor;
    public static final long gainColor;
    public static final long highlightColor;
    public static final long color92400E;
    /**
     * Read from u_2.f. placeholderColor copies it, and unsetColor copies placeholderColor.
     */
    public static final long defaultColor;
    public static final long placeholderColor;
    public static final long unsetColor;
    public static final long colorE53935;
    public static final long colorBlack;
    public static final long color99000000;
    public static final long color60000000;
    public static final long color1A000000;
    public static final long color26000000;
    public static final long color33000000;
    public static final long color59000000;
    public static final long color73000000;
    public static final long color8C000000;
    /**
     * Repeats color99000000's literal in its own call.
     */
    public static final long scrimColor;
    /**
     * Repeats colorF3F4F6's literal in its own call.
     */
    public static final long lightGrayBackground;
    public static final long colorE5E7EB;
    public static final long colorD1D5DB;
    public static final long colorCBD5E1;
    public static final long color9CA3AF;
    public static final long color1AFF3B30;
    public static final long color33FF3B30;
    public static final long colorA6FF3B30;
    public static final long color1AFF8800;
    public static final long color33FF8800;
    public static final long color4DFFFFFF;
    public static final long color8CFFFFFF;
    public static final long colorD9FFFFFF;
    public static final long colorF2FFFFFF;
    public static final long colorD91D2129;
    public static final long colorBF999999;
    public static final long colorEBFFFFFF;
    public static final long color0DFFFFFF;
    public static final long color0FFFFFFF;
    public static final long color12FFFFFF;
    public static final long color14FFFFFF;
    public static final long colorB31D2129;
    public static final long colorCC333333;
    public static final long color6620A53A;
    public static final long colorF57C00;
    public static final long color8A8F98;
    public static final long color2196F3;
    public static final long colorFF6F00;
    public static final long color9C27B0;
    public static final long color4CAF50;
    public static final long lossColor;
    public static final long color009688;
    public static final long color8BC34A;
    public static final long colorFFC107;
    public static final long colorFF9800;
    public static final long color06B6D4;
    public static final long colorE91E63;
    public static final long color64748B;
    public static final long color7F1D1D;
    public static final long color78350F;
    public static final long color22C55E;
    public static final long color2DA87B;
    public static final long colorF97316;
    public static final long color4F46E5;
    /**
     * levelGreen, levelLightGreen, levelAmber and levelOrange repeat the literals of color4CAF50,
     * color8BC34A, colorFFC107 and colorFF9800 respectively, each through its own call.
     */
    public static final long levelGreen;
    public static final long levelLightGreen;
    public static final long levelAmber;
    public static final long levelOrange;
    public static final long colorF3E5F5;
    public static final long colorFFF8E1;
    public static final long colorB26A2E;
    public static final long color94A3B8;
    public static final long color0D3B1A;
    public static final long color1AFFFFFF;
    public static final long color24FFFFFF;
    public static final long color55000000;
    public static final long color85FFFFFF;
    public static final long color8B6914;
    public static final long colorF3EFFE;
    public static final long color7C3AED;
    public static final long color4C1D95;
    public static final long color3D0000;
    public static final long color1A20A53A;
    public static final long color0D20A53A;
    public static final long color337C3AED;
    public static final long color4DF59E0B;
    public static final long color1AF59E0B;
    public static final long color1A2E1F;
    public static final long color5A7A64;
    public static final long color9BB5A2;
    /**
     * Copies colorF5F5F5, and screenBackground in turn copies this field.
     */
    public static final long pageBackground;
    public static final long color33FFFFFF;
    public static final long color21FFFFFF;
    /**
     * Repeats color12FFFFFF's literal through G.c_2.h.
     */
    public static final long whiteOverlaySubtle;
    public static final long color2EFFFFFF;
    public static final long color52FFFFFF;
    public static final long colorC7FFFFFF;
    public static final long color4020A53A;
    public static final long color80C0392B;
    public static final long colorD9FF7878;
    public static final long color80FF5050;
    public static final long colorA6FF7878;
    public static final long colorB45309;
    public static final long linkColor;
    public static final long focusColor;
    public static final long colorEAB308;
    public static final long color20A53A;
    public static final long color999999;
    public static final long screenBackground;

    static {
        // Statements run top to bottom, once, during class initialization. Each copying assignment
        // must stay below the line that assigns its source, because Java rejects reading a blank
        // static final by simple name before it is definitely assigned, so moving one up breaks
        // compilation.
        $stable = 0;
        colorF5F5F5 = G.c_2.i(4294309365L);
        int ignored = u_2.h;
        // Head of the brand chain, assigned before any field that copies it.
        brandColor = u_2.c;
        colorEEEEEE = G.c_2.i(4293848814L);
        colorE5E5E5 = G.c_2.i(4293256677L);
        dividerColor = colorEEEEEE;
        colorF0F0F0 = G.c_2.i(4293980400L);
        colorDDDDDD = G.c_2.i(4292730333L);
        colorEF9A9A = G.c_2.i(4293892762L);
        colorE0DDD8 = G.c_2.i(4292926936L);
        color9920A53A = G.c_2.i(2569053498L);
        color16A34A = G.c_2.i(4279673674L);
        color15803D = G.c_2.i(4279599165L);
        color1B9748 = G.c_2.i(4279998280L);
        color4ADE80 = G.c_2.i(4283096704L);
        // First copy of brandColor. secondaryColor, tertiaryColor, accentColor, highlightColor,
        // linkColor and focusColor follow further down in that order, each reading the previous
        // link.
        primaryColor = brandColor;
        color4DBF62 = G.c_2.i(4283285346L);
        secondaryColor = primaryColor;
        colorD97706 = G.c_2.i(4292441862L);
        colorFFE0B2 = G.c_2.i(4294959282L);
        tertiaryColor = secondaryColor;
        colorFF3B30 = G.c_2.i(4294916912L);
        warningColor = G.c_2.i(4292441862L);
        G.c_2.i(4280329530L);
        color34C759 = G.c_2.i(4281648985L);
        colorFEE2E2 = G.c_2.i(4294894306L);
        colorFFF3E0 = G.c_2.i(4294964192L);
        // surfaceWhite, cardWhite and contentWhite pass this same literal in separate calls, so
        // editing this line alone leaves those three unchanged.
        colorWhite = G.c_2.i(4294967295L);
        surfaceWhite = G.c_2.i(4294967295L);
        cardWhite = G.c_2.i(4294967295L);
        color171717 = G.c_2.i(4279703319L);
        textDark = G.c_2.i(4279703319L);
        contentWhite = G.c_2.i(4294967295L);
        color525252 = G.c_2.i(4283585106L);
        color737373 = G.c_2.i(4285756275L);
        color2C2C2C = G.c_2.i(4281084972L);
        color555555 = G.c_2.i(4283782485L);
        colorBDBDBD = G.c_2.i(4290624957L);
        color1F2937 = G.c_2.i(4280232247L);
        colorF3F4F6 = G.c_2.i(4294178038L);
        color178A2E = G.c_2.i(4279732782L);
        errorContainer = G.c_2.i(4294894306L);
        colorD32F2F = G.c_2.i(4292030255L);
        colorE65100 = G.c_2.i(4293284096L);
        colorFEF3C7 = G.c_2.i(4294898631L);
        colorF1EAFE = G.c_2.i(4294044414L);
        colorFFE8E6 = G.c_2.i(4294961382L);
        colorFF8800 = G.c_2.i(4294936576L);
        colorEAF7EE = G.c_2.i(4293588974L);
        colorEDF4FF = G.c_2.i(4293784831L);
        warningContainer = G.c_2.i(4294964192L);
        // Changing colorFF3B30's literal does not affect this field or lossColor, since each
        // passes its own copy of the literal.
        errorColor = G.c_2.i(4294916912L);
        color1565C0 = G.c_2.i(4279592384L);
        colorE3F2FD = G.c_2.i(4293128957L);
        disabledGray = G.c_2.i(4290624957L);
        accentColor = tertiaryColor;
        color888888 = G.c_2.i(4287137928L);
        color1A1A1A = G.c_2.i(4279900698L);
        // Starts the success chain from color16A34A, and positiveColor and gainColor must follow
        // it in that order.
        successColor = color16A34A;
        positiveColor = successColor;
        gainColor = positiveColor;
        highlightColor = accentColor;
        color92400E = G.c_2.i(4287774734L);
        // Second value read from u_2. placeholderColor and unsetColor copy it right after, in that
        // order.
        defaultColor = u_2.f;
        placeholderColor = defaultColor;
        unsetColor = placeholderColor;
        colorE53935 = G.c_2.i(4293212469L);
        colorBlack = G.c_2.i(4278190080L);
        color99000000 = G.c_2.i(2566914048L);
        // In this block every literal passed to G.c_2.h fits in an int, and every literal passed
        // to G.c_2.i is above Integer.MAX_VALUE. A new value above that bound cannot be written as
        // an int literal, so it needs the long form.
        color60000000 = G.c_2.h(1610612736);
        color1A000000 = G.c_2.h(436207616);
        color26000000 = G.c_2.h(637534208);
        color33000000 = G.c_2.h(855638016);
        color59000000 = G.c_2.h(1493172224);
        color73000000 = G.c_2.h(1929379840);
        color8C000000 = G.c_2.i(2348810240L);
        G.c_2.i(3858759680L);
        scrimColor = G.c_2.i(2566914048L);
        lightGrayBackground = G.c_2.i(4294178038L);
        colorE5E7EB = G.c_2.i(4293257195L);
        colorD1D5DB = G.c_2.i(4291941851L);
        colorCBD5E1 = G.c_2.i(4291548641L);
        G.c_2.i(4290758609L);
        color9CA3AF = G.c_2.i(4288455599L);
        color1AFF3B30 = G.c_2.h(452934448);
        color33FF3B30 = G.c_2.h(872364848);
        colorA6FF3B30 = G.c_2.i(2801744688L);
        G.c_2.i(3657382704L);
        G.c_2.i(2164210480L);
        G.c_2.i(2160081195L);
        color1AFF8800 = G.c_2.h(452954112);
        G.c_2.h(654280704);
        color33FF8800 = G.c_2.h(872384512);
        G.c_2.h(452984831);
        G.c_2.h(654311423);
        G.c_2.h(872415231);
        G.c_2.h(1090519039);
        color4DFFFFFF = G.c_2.h(1308622847);
        G.c_2.h(872415231);
        G.c_2.h(1442840575);
        color8CFFFFFF = G.c_2.i(2365587455L);
        colorD9FFFFFF = G.c_2.i(3657433087L);
        colorF2FFFFFF = G.c_2.i(4076863487L);
        G.c_2.i(3019898879L);
        G.c_2.h(857547049);
        G.c_2.h(1293754665);
        G.c_2.i(3206357289L);
        colorD91D2129 = G.c_2.i(3642564905L);
        colorBF999999 = G.c_2.i(3214514585L);
        G.c_2.i(3013187993L);
        G.c_2.i(2164230144L);
        colorEBFFFFFF = G.c_2.i(3959422975L);
        G.c_2.h(1090519039);
        G.c_2.h(268435455);
        G.c_2.h(1293985082);
        G.c_2.h(337683770);
        color0DFFFFFF = G.c_2.h(234881023);
        color0FFFFFFF = G.c_2.h(268435455);
        color12FFFFFF = G.c_2.h(318767103);
        color14FFFFFF = G.c_2.h(352321535);
        G.c_2.h(857777466);
        G.c_2.h(234881023);
        G.c_2.i(2583691263L);
        G.c_2.i(3774873599L);
        G.c_2.i(3868826009L);
        G.c_2.i(3872181452L);
        colorB31D2129 = G.c_2.i(3005030697L);
        G.c_2.h(1293985082);
        G.c_2.h(452984831);
        colorCC333333 = G.c_2.i(3425907507L);
        color6620A53A = G.c_2.h(1713415482);
        G.c_2.i(2569053498L);
        colorF57C00 = G.c_2.i(4294278144L);
        color8A8F98 = G.c_2.i(4287270808L);
        color2196F3 = G.c_2.i(4280391411L);
        colorFF6F00 = G.c_2.i(4294930176L);
        color9C27B0 = G.c_2.i(4288423856L);
        color4CAF50 = G.c_2.i(4283215696L);
        lossColor = G.c_2.i(4294916912L);
        color009688 = G.c_2.i(4278228616L);
        color8BC34A = G.c_2.i(4287349578L);
        colorFFC107 = G.c_2.i(4294951175L);
        colorFF9800 = G.c_2.i(4294940672L);
        color06B6D4 = G.c_2.i(4278630100L);
        colorE91E63 = G.c_2.i(4293467747L);
        color64748B = G.c_2.i(4284773515L);
        color7F1D1D = G.c_2.i(4286520605L);
        color78350F = G.c_2.i(4286067983L);
        color22C55E = G.c_2.i(4280468830L);
        color2DA87B = G.c_2.i(4281182331L);
        colorF97316 = G.c_2.i(4294538006L);
        color4F46E5 = G.c_2.i(4283385573L);
        G.c_2.i(4281413249L);
        levelGreen = G.c_2.i(4283215696L);
        levelLightGreen = G.c_2.i(4287349578L);
        levelAmber = G.c_2.i(4294951175L);
        levelOrange = G.c_2.i(4294940672L);
        G.c_2.i(4281545523L);
        G.c_2.i(4284900966L);
        G.c_2.i(4288256409L);
        colorF3E5F5 = G.c_2.i(4294174197L);
        colorFFF8E1 = G.c_2.i(4294965473L);
        colorB26A2E = G.c_2.i(4289882670L);
        G.c_2.i(4282865001L);
        color94A3B8 = G.c_2.i(4287931320L);
        G.c_2.i(4278191376L);
        color0D3B1A = G.c_2.i(4279057178L);
        G.c_2.i(4281566719L);
        color1AFFFFFF = G.c_2.h(452984831);
        color24FFFFFF = G.c_2.h(620756991);
        color55000000 = G.c_2.h(1426063360);
        color85FFFFFF = G.c_2.i(2248146943L);
        color8B6914 = G.c_2.i(4287326484L);
        G.c_2.i(4282065927L);
        colorF3EFFE = G.c_2.i(4294176766L);
        G.c_2.i(4293253627L);
        color7C3AED = G.c_2.i(4286331629L);
        color4C1D95 = G.c_2.i(4283178389L);
        G.c_2.i(4294286859L);
        G.c_2.i(4279894016L);
        color3D0000 = G.c_2.i(4282187776L);
        G.c_2.i(4285202432L);
        G.c_2.i(4290787627L);
        G.c_2.i(4286251008L);
        color1A20A53A = G.c_2.h(438347066);
        color0D20A53A = G.c_2.h(220243258);
        color337C3AED = G.c_2.h(863779565);
        color4DF59E0B = G.c_2.h(1307942411);
        G.c_2.h(1307942411);
        color1AF59E0B = G.c_2.h(452304395);
        G.c_2.h(787848715);
        G.c_2.i(2583691263L);
        G.c_2.i(2583675143L);
        G.c_2.h(1728037127);
        color1A2E1F = G.c_2.i(4279905823L);
        color5A7A64 = G.c_2.i(4284119652L);
        color9BB5A2 = G.c_2.i(4288394658L);
        // Must follow the colorF5F5F5 assignment at the top of the block, and the screenBackground
        // assignment at the end must follow this one.
        pageBackground = colorF5F5F5;
        G.c_2.h(251658239);
        color33FFFFFF = G.c_2.h(872415231);
        color21FFFFFF = G.c_2.h(570425343);
        whiteOverlaySubtle = G.c_2.h(318767103);
        color2EFFFFFF = G.c_2.h(788529151);
        color52FFFFFF = G.c_2.h(1392508927);
        colorC7FFFFFF = G.c_2.i(3355443199L);
        G.c_2.h(522233146);
        G.c_2.i(4293454573L);
        color4020A53A = G.c_2.h(1075881274);
        color80C0392B = G.c_2.i(2160081195L);
        colorD9FF7878 = G.c_2.i(3657398392L);
        color80FF5050 = G.c_2.i(2164215888L);
        colorA6FF7878 = G.c_2.i(2801760376L);
        colorB45309 = G.c_2.i(4290007817L);
        // linkColor reads highlightColor, set well above, and focusColor then reads linkColor,
        // completing the brand chain.
        linkColor = highlightColor;
        focusColor = linkColor;
        G.c_2.h(1726657288);
        colorEAB308 = G.c_2.i(4293571336L);
        color20A53A = G.c_2.i(4280329530L);
        color999999 = G.c_2.i(4288256409L);
        // Last assignment in the block: screenBackground copies pageBackground, which copies
        // colorF5F5F5.
        screenBackground = pageBackground;
    }

    /**
     * Like every getter here, returns a field fixed by the static initializer, so repeated calls
     * return the same long without calling G.c_2 again.
     */
    public static final long getColorE5E5E5() {
        return colorE5E5E5;
    }

    /**
     * Returns the u_2.c value, the same one held by primaryColor, accentColor, linkColor and the
     * rest of the brand chain.
     */
    public static final long getBrandColor() {
        return brandColor;
    }

    /**
     * Matches getColor16A34A, because positiveColor copies successColor, which copies color16A34A.
     */
    public static final long getPositiveColor() {
        return positiveColor;
    }

    /**
     * errorColor and lossColor repeat this field's literal through their own calls rather than
     * copying it.
     */
    public static final long getColorFF3B30() {
        return colorFF3B30;
    }

    /**
     * textDark repeats this field's literal through its own call.
     */
    public static final long getColor171717() {
        return color171717;
    }

    /**
     * Matches pageBackground and screenBackground, which copy this field.
     */
    public static final long getColorF5F5F5() {
        return colorF5F5F5;
    }

    /**
     * Head of the success chain read by successColor, positiveColor and gainColor.
     */
    public static final long getColor16A34A() {
        return color16A34A;
    }

    /**
     * colorF3F4F6 was built from the same literal by its own call.
     */
    public static final long getLightGrayBackground() {
        return lightGrayBackground;
    }

    /**
     * warningColor was built from the same literal by its own call.
     */
    public static final long getColorD97706() {
        return colorD97706;
    }

    /**
     * No field in this class copies color525252.
     */
    public static final long getColor525252() {
        return color525252;
    }
}
