package app.model

import com.google.gson.annotations.SerializedName as JsonName

data class Fungus(
    @JsonName("id") val id: Int,
    @JsonName("chinese_name") val chineseName: String?,
    @JsonName("latin_name") val latinName: String?,
    @JsonName("family") val family: String?,
    @JsonName("family_chinese") val familyChinese: String?,
    @JsonName("genus") val genus: String? = null,
    @JsonName("edibility") val edibility: String? = null,
    @JsonName("toxicity") val toxicity: String? = null,
    @JsonName("is_medicinal") val isMedicinal: Boolean = false,
    @JsonName("is_edible") val isEdible: Boolean = false,
    @JsonName("safety_hold") val safetyHold: Boolean = false,
    @JsonName("safety_hold_message") val safetyHoldMessage: String? = null,
    @JsonName("has_safety_profile") val hasSafetyProfile: Boolean = false,
    @JsonName("safety_primary_label") val safetyPrimaryLabel: String? = null,
    @JsonName("safety_profile") val safetyProfile: FungusSafetyProfile? = null,
    @JsonName("order_latin_name") val orderLatinName: String? = null,
    @JsonName("order_chinese_name") val orderChineseName: String? = null,
    @JsonName("common_name") val commonName: String? = null,
    @JsonName("author") val author: String? = null,
    @JsonName("description") val description: String? = null,
    @JsonName("habitat") val habitat: String? = null,
    @JsonName("substrate") val substrate: String? = null,
    @JsonName("host") val host: String? = null,
    @JsonName("grow_season") val growSeason: String? = null,
    @JsonName("locations") val locations: String? = null,
    @JsonName("inter_place") val interPlace: String? = null,
    @JsonName("remarks") val remarks: String? = null,
    @JsonName("data_source") val dataSource: String? = null,
    @JsonName("alt_chinese_names") val altChineseNames: String? = null,
    @JsonName("alt_latin_names") val altLatinNames: String? = null,
    @JsonName("toxin_type") val toxinType: String? = null,
) {
    fun classifySafety(): MushroomEdibility {
        val edibilityText = edibility.orEmpty()
        val toxicityText = toxicity.orEmpty()
        // A safety hold always hides the classification
        if (safetyHold) return MushroomEdibility.UNKNOWN
        // The profile's label wins over the flat field when a profile is present.
        val label = safetyProfile?.primaryLabel ?: safetyPrimaryLabel.orEmpty()
        val text = listOf(edibilityText, toxicityText, toxinType.orEmpty(), label)
            .joinToString(" ")
        // Needed because "无毒素" contains "毒素"; without this guard it would read as toxic.
        val isExplicitlyNonToxic = text.containsAnyIgnoreCase("无毒", "不含毒", "非毒")
        val explicitInedible = text.containsAnyIgnoreCase("不可食", "不宜食", "不能食", "非食用", "禁食")
        val explicitLethal = safetyProfile?.fatalityStatus == "DOCUMENTED" ||
            label.contains("有致死病例") ||
            text.containsAnyIgnoreCase("剧毒", "致命", "致死")
        // Any safety profile, or the flag saying one exists, counts as toxic even with no toxic
        // wording; non-toxic wording only cancels the keyword match.
        val explicitToxic = hasSafetyProfile || safetyProfile != null ||
            (!isExplicitlyNonToxic && text.containsAnyIgnoreCase("有毒", "毒素", "中毒", "毒菌", "毒蘑菇", "toxic", "poison"))
        val microToxicWithoutNonToxicEvidence = !isExplicitlyNonToxic && text.containsAnyIgnoreCase("微毒", "小毒")
        val conditionallyEdible = text.containsAnyIgnoreCase("条件可食", "慎食", "需处理", "须处理", "加工后可食")
        // "不可食" contains "可食", so the inedible check must gate the edible match.
        val structuredOrTextEdible = !explicitInedible &&
            (isEdible || edibilityText.containsAnyIgnoreCase("可食", "食用", "edible"))
        // Only the toxicity field can confirm non-toxic for EDIBLE; "无毒" in edibility text alone
        // leaves it unverified.
        val explicitNoToxic = toxicityText.containsAnyIgnoreCase("无毒", "不含毒", "非毒")
        val structuredMedicinal = isMedicinal || text.contains("药用")
        // Order is the precedence: lethal beats toxic, toxic beats warnings, and inedible wording
        // beats any edible flag or text.
        return when {
            explicitLethal -> MushroomEdibility.DEADLY
            explicitToxic -> MushroomEdibility.TOXIC
            microToxicWithoutNonToxicEvidence -> MushroomEdibility.WARNING
            conditionallyEdible -> MushroomEdibility.WARNING
            explicitInedible -> MushroomEdibility.UNKNOWN
            structuredOrTextEdible && explicitNoToxic && structuredMedicinal -> MushroomEdibility.EDIBLE_MEDICINAL
            structuredOrTextEdible && explicitNoToxic -> MushroomEdibility.EDIBLE
            // Edible evidence without explicit non-toxic wording stays unverified.
            structuredOrTextEdible -> MushroomEdibility.FOOD_EVIDENCE_UNVERIFIED
            structuredMedicinal -> MushroomEdibility.MEDICINAL
            else -> MushroomEdibility.UNKNOWN
        }
    }
}
