/*
 * Holds one fungus record mapped by Gson from snake_case JSON keys, and reduces its text and flag
 * fields to one MushroomEdibility category. classifySafety joins the edibility, toxicity, toxin
 * type and primary label into one text. It derives evidence flags from phrase matches, then
 * returns the first category that matches, in a fixed order from DEADLY down to UNKNOWN.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Fungus(
    @SerializedName("id") val id: Int,
    @SerializedName("chinese_name") val chineseName: String?,
    @SerializedName("latin_name") val latinName: String?,
    @SerializedName("family") val family: String?,
    @SerializedName("family_chinese") val familyChinese: String?,
    @SerializedName("genus") val genus: String? = null,
    @SerializedName("edibility") val edibility: String? = null,
    @SerializedName("toxicity") val toxicity: String? = null,
    @SerializedName("is_medicinal") val isMedicinal: Boolean = false,
    @SerializedName("is_edible") val isEdible: Boolean = false,
    @SerializedName("safety_hold") val safetyHold: Boolean = false,
    @SerializedName("safety_hold_message") val safetyHoldMessage: String? = null,
    @SerializedName("has_safety_profile") val hasSafetyProfile: Boolean = false,
    @SerializedName("safety_primary_label") val safetyPrimaryLabel: String? = null,
    @SerializedName("safety_profile") val safetyProfile: FungusSafetyProfile? = null,
    @SerializedName("order_latin_name") val orderLatinName: String? = null,
    @SerializedName("order_chinese_name") val orderChineseName: String? = null,
    @SerializedName("common_name") val commonName: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("habitat") val habitat: String? = null,
    @SerializedName("substrate") val substrate: String? = null,
    @SerializedName("host") val host: String? = null,
    @SerializedName("grow_season") val growSeason: String? = null,
    @SerializedName("locations") val locations: String? = null,
    @SerializedName("inter_place") val interPlace: String? = null,
    @SerializedName("remarks") val remarks: String? = null,
    @SerializedName("data_source") val dataSource: String? = null,
    @SerializedName("alt_chinese_names") val altChineseNames: String? = null,
    @SerializedName("alt_latin_names") val altLatinNames: String? = null,
    @SerializedName("toxin_type") val toxinType: String? = null,
) {
    fun classifySafety(): MushroomEdibility {
        val edibilityText = edibility.orEmpty()
        val toxicityText = toxicity.orEmpty()
        // A safety hold always hides the classification
        if (safetyHold) return MushroomEdibility.UNKNOWN
        // The nested profile's label takes priority over the flat safetyPrimaryLabel. The flat
        // field is used when the profile or its label is absent, and an empty string when both are
        // missing.
        val label = safetyProfile?.primaryLabel ?: safetyPrimaryLabel.orEmpty()
        val text = listOf(edibilityText, toxicityText, toxinType.orEmpty(), label)
            .joinToString(" ")
        // Non-toxic evidence only suppresses the text-based toxic and mild-toxic checks below. It
        // does not override a safety profile or a lethal phrase.
        val isExplicitlyNonToxic = text.containsAnyIgnoreCase("无毒", "不含毒", "非毒")
        val explicitInedible = text.containsAnyIgnoreCase("不可食", "不宜食", "不能食", "非食用", "禁食")
        val explicitLethal = safetyProfile?.fatalityStatus == "DOCUMENTED" ||
            label.contains("有致死病例") ||
            text.containsAnyIgnoreCase("剧毒", "致命", "致死")
        // Any safety profile, whether signalled by the flag or present as the object, marks the
        // record toxic regardless of its text. Such records can therefore never reach the edible
        // branches.
        val explicitToxic = hasSafetyProfile || safetyProfile != null ||
            (!isExplicitlyNonToxic && text.containsAnyIgnoreCase("有毒", "毒素", "中毒", "毒菌", "毒蘑菇", "toxic", "poison"))
        val microToxicWithoutNonToxicEvidence = !isExplicitlyNonToxic && text.containsAnyIgnoreCase("微毒", "小毒")
        val conditionallyEdible = text.containsAnyIgnoreCase("条件可食", "慎食", "需处理", "须处理", "加工后可食")
        // Edibility comes from the isEdible flag or the edibility text only, not the toxicity
        // text. Any inedible phrase anywhere in the joined text cancels it.
        val structuredOrTextEdible = !explicitInedible &&
            (isEdible || edibilityText.containsAnyIgnoreCase("可食", "食用", "edible"))
        // Unlike isExplicitlyNonToxic, this checks only the toxicity field, so a non-toxic phrase
        // in the edibility text never makes a record EDIBLE.
        val explicitNoToxic = toxicityText.containsAnyIgnoreCase("无毒", "不含毒", "非毒")
        val structuredMedicinal = isMedicinal || text.contains("药用")
        // The first true branch wins. For example, isEdible true, a non-toxic phrase in toxicity,
        // isMedicinal false and no profile gives EDIBLE. The same record with a
        // conditional-edibility phrase gives WARNING.
        return when {
            explicitLethal -> MushroomEdibility.DEADLY
            explicitToxic -> MushroomEdibility.TOXIC
            microToxicWithoutNonToxicEvidence -> MushroomEdibility.WARNING
            conditionallyEdible -> MushroomEdibility.WARNING
            // An inedible phrase yields UNKNOWN only when no lethal, toxic or warning evidence
            // matched first.
            explicitInedible -> MushroomEdibility.UNKNOWN
            structuredOrTextEdible && explicitNoToxic && structuredMedicinal -> MushroomEdibility.EDIBLE_MEDICINAL
            structuredOrTextEdible && explicitNoToxic -> MushroomEdibility.EDIBLE
            // Edible evidence without a non-toxic statement in the toxicity field is reported as
            // unverified rather than EDIBLE.
            structuredOrTextEdible -> MushroomEdibility.FOOD_EVIDENCE_UNVERIFIED
            structuredMedicinal -> MushroomEdibility.MEDICINAL
            else -> MushroomEdibility.UNKNOWN
        }
    }
}
