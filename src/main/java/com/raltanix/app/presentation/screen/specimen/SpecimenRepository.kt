/*
 * Turns a typed keyword into a ranked list of species suggestions by merging a fixed in-memory
 * catalogue with results fetched from the server. The keyword is trimmed and matched against the
 * catalogue through pickName, which also decides whether Chinese or Latin names are compared in
 * every later step. The server lookup in searchFungus is appended to the catalogue matches. Blank
 * and repeated names are then removed, and a chain of comparators orders the rest. searchFungus
 * tries the suggest endpoint and uses the paged search only when that yields nothing; it turns
 * failures into empty lists but lets coroutine cancellation through. No mutable state is kept
 * between calls.
 */
package com.raltanix.app.presentation.screen.specimen

import com.raltanix.app.data.remote.ApiClient.getApiService
import android.content.Context
import kotlinx.coroutines.CancellationException
import app.model.Fungus

/**
 * As a Kotlin object, its catalogue list is built once, when the object is first accessed, and is
 * then shared by every caller.
 */
object SpecimenRepository {
    /**
     * Filtering, deduplication and ordering in species all key on this value, so a missing name
     * becomes "" and is later dropped by the blank filter. For example, with useChinese = true and
     * chineseName = null, the suggestion is discarded even if it has a Latin name.
     */
    fun pickName(speciesSuggestion: SpeciesSuggestion, useChinese: Boolean): String =
        if (useChinese) speciesSuggestion.chineseName ?: "" else speciesSuggestion.latinName ?: ""

    /**
     * Every catalogue entry carries id 0, so entries are told apart only by their names, and
     * species deduplicates by name rather than by id. Inside the species function, the bare name
     * species refers to this list, not to the function itself.
     */
    val species: List<SpeciesSuggestion> = listOf(
        SpeciesSuggestion(
            0,
            "灵芝",
            "Ganoderma lucidum",
            "灵芝科",
            "Ganodermataceae",
            "多孔菌目",
            "Polyporales"
        ),
        SpeciesSuggestion(
            0,
            "紫芝",
            "Ganoderma sinense",
            "灵芝科",
            "Ganodermataceae",
            "多孔菌目",
            "Polyporales"
        ),
        SpeciesSuggestion(
            0,
            "松杉灵芝",
            "Ganoderma tsugae",
            "灵芝科",
            "Ganodermataceae",
            "多孔菌目",
            "Polyporales"
        ),
        SpeciesSuggestion(
            0,
            "冬虫夏草",
            "Ophiocordyceps sinensis",
            "虫草科",
            "Ophiocordycipitaceae",
            "肉座菌目",
            "Hypocreales"
        ),
        SpeciesSuggestion(
            0,
            "蛹虫草",
            "Cordyceps militaris",
            "虫草科",
            "Cordycipitaceae",
            "肉座菌目",
            "Hypocreales"
        ),
        SpeciesSuggestion(
            0,
            "蝉花",
            "Cordyceps cicadae",
            "虫草科",
            "Cordycipitaceae",
            "肉座菌目",
            "Hypocreales"
        ),
        SpeciesSuggestion(
            0,
            "香菇",
            "Lentinula edodes",
            "小菇科",
            "Mycenaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "木耳",
            "Auricularia auricula-judae",
            "木耳科",
            "Auriculariaceae",
            "木耳目",
            "Auriculariales"
        ),
        SpeciesSuggestion(
            0,
            "黑木耳",
            "Auricularia heimuer",
            "木耳科",
            "Auriculariaceae",
            "木耳目",
            "Auriculariales"
        ),
        SpeciesSuggestion(
            0,
            "毛木耳",
            "Auricularia polytricha",
            "木耳科",
            "Auriculariaceae",
            "木耳目",
            "Auriculariales"
        ),
        SpeciesSuggestion(
            0,
            "松茸",
            "Tricholoma matsutake",
            "口蘑科",
            "Tricholomataceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "美味牛肝菌",
            "Boletus edulis",
            "牛肝菌科",
            "Boletaceae",
            "牛肝菌目",
            "Boletales"
        ),
        SpeciesSuggestion(
            0,
            "黑牛肝菌",
            "Boletus aereus",
            "牛肝菌科",
            "Boletaceae",
            "牛肝菌目",
            "Boletales"
        ),
        SpeciesSuggestion(
            0,
            "黄牛肝菌",
            "Boletus speciosus",
            "牛肝菌科",
            "Boletaceae",
            "牛肝菌目",
            "Boletales"
        ),
        SpeciesSuggestion(
            0,
            "白牛肝菌",
            "Boletus luridus",
            "牛肝菌科",
            "Boletaceae",
            "牛肝菌目",
            "Boletales"
        ),
        SpeciesSuggestion(
            0,
            "见手青",
            "Boletus pseudospeciosus",
            "牛肝菌科",
            "Boletaceae",
            "牛肝菌目",
            "Boletales"
        ),
        SpeciesSuggestion(
            0,
            "羊肚菌",
            "Morchella esculenta",
            "羊肚菌科",
            "Morchellaceae",
            "盘菌目",
            "Pezizales"
        ),
        SpeciesSuggestion(
            0,
            "鸡枞菌",
            "Termitomyces albuminosus",
            "离褶伞科",
            "Lyophyllaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "竹荪",
            "Dictyophora indusiata",
            "鬼笔科",
            "Phallaceae",
            "鬼笔目",
            "Phallales"
        ),
        SpeciesSuggestion(
            0,
            "猴头菇",
            "Hericium erinaceus",
            "猴头菇科",
            "Hericiaceae",
            "红菇目",
            "Russulales"
        ),
        SpeciesSuggestion(
            0,
            "茯苓",
            "Wolfiporia extensa",
            "多孔菌科",
            "Polyporaceae",
            "多孔菌目",
            "Polyporales"
        ),
        SpeciesSuggestion(
            0,
            "猪苓",
            "Polyporus umbellatus",
            "多孔菌科",
            "Polyporaceae",
            "多孔菌目",
            "Polyporales"
        ),
        SpeciesSuggestion(
            0,
            "金针菇",
            "Flammulina velutipes",
            "膨瑚菌科",
            "Physalacriaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "平菇",
            "Pleurotus ostreatus",
            "侧耳科",
            "Pleurotaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "杏鲍菇",
            "Pleurotus eryngii",
            "侧耳科",
            "Pleurotaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "榆黄蘑",
            "Pleurotus citrinopileatus",
            "侧耳科",
            "Pleurotaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "白灵菇",
            "Pleurotus nebrodensis",
            "侧耳科",
            "Pleurotaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "茶树菇",
            "Agrocybe cylindracea",
            "球盖菇科",
            "Strophariaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "草菇",
            "Volvariella volvacea",
            "光柄菇科",
            "Pluteaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "银耳",
            "Tremella fuciformis",
            "银耳科",
            "Tremellaceae",
            "银耳目",
            "Tremellales"
        ),
        SpeciesSuggestion(
            0,
            "金耳",
            "Tremella aurantialba",
            "银耳科",
            "Tremellaceae",
            "银耳目",
            "Tremellales"
        ),
        SpeciesSuggestion(
            0,
            "口蘑",
            "Tricholoma mongolicum",
            "口蘑科",
            "Tricholomataceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "青头菌",
            "Russula virescens",
            "红菇科",
            "Russulaceae",
            "红菇目",
            "Russulales"
        ),
        SpeciesSuggestion(
            0,
            "铜绿菌",
            "Russula aeruginosa",
            "红菇科",
            "Russulaceae",
            "红菇目",
            "Russulales"
        ),
        SpeciesSuggestion(
            0,
            "大红菇",
            "Russula rubra",
            "红菇科",
            "Russulaceae",
            "红菇目",
            "Russulales"
        ),
        SpeciesSuggestion(
            0,
            "松乳菇",
            "Lactarius deliciosus",
            "红菇科",
            "Russulaceae",
            "红菇目",
            "Russulales"
        ),
        SpeciesSuggestion(
            0,
            "鸡油菌",
            "Cantharellus cibarius",
            "鸡油菌科",
            "Cantharellaceae",
            "鸡油菌目",
            "Cantharellales"
        ),
        SpeciesSuggestion(
            0,
            "马勃",
            "Calvatia gigantea",
            "马勃科",
            "Lycoperdaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "真姬菇",
            "Hypsizygus tessellatus",
            "离褶伞科",
            "Lyophyllaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "蟹味菇",
            "Hypsizygus marmoreus",
            "离褶伞科",
            "Lyophyllaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "干巴菌",
            "Thelephora ganbajun",
            "革菌科",
            "Thelephoraceae",
            "革菌目",
            "Thelephorales"
        ),
        SpeciesSuggestion(
            0,
            "虎掌菌",
            "Sarcodon imbricatus",
            "齿菌科",
            "Bankeraceae",
            "革菌目",
            "Thelephorales"
        ),
        SpeciesSuggestion(
            0,
            "紫丁香蘑",
            "Lepista nuda",
            "口蘑科",
            "Tricholomataceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "蜜环菌",
            "Armillaria mellea",
            "膨瑚菌科",
            "Physalacriaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "桑黄",
            "Sanghuangporus sanghuang",
            "多孔菌科",
            "Polyporaceae",
            "多孔菌目",
            "Polyporales"
        ),
        SpeciesSuggestion(
            0,
            "云芝",
            "Trametes versicolor",
            "多孔菌科",
            "Polyporaceae",
            "多孔菌目",
            "Polyporales"
        ),
        SpeciesSuggestion(
            0,
            "雷丸",
            "Omphalia lapidescens",
            "小菇科",
            "Mycenaceae",
            "伞菌目",
            "Agaricales"
        ),
        SpeciesSuggestion(
            0,
            "灰树花",
            "Grifola frondosa",
            "多孔菌科",
            "Polyporaceae",
            "多孔菌目",
            "Polyporales"
        ),
        SpeciesSuggestion(
            0,
            "桦褐孔菌",
            "Inonotus obliquus",
            "锈革菌科",
            "Hymenochaetaceae",
            "锈革菌目",
            "Hymenochaetales"
        ),
        SpeciesSuggestion(
            0,
            "乌灵参",
            "Xylaria nigripes",
            "炭角菌科",
            "Xylariaceae",
            "炭角菌目",
            "Xylariales"
        ),
        SpeciesSuggestion(
            0,
            "乳牛肝菌",
            "Suillus luteus",
            "乳牛肝菌科",
            "Suillaceae",
            "牛肝菌目",
            "Boletales"
        ),
        SpeciesSuggestion(
            0,
            "铆钉菇",
            "Suillus granulatus",
            "乳牛肝菌科",
            "Suillaceae",
            "牛肝菌目",
            "Boletales"
        ),
        SpeciesSuggestion(
            0,
            "大白菇",
            "Russula delica",
            "红菇科",
            "Russulaceae",
            "红菇目",
            "Russulales"
        ),
        SpeciesSuggestion(
            0,
            "紫薇菇",
            "Russula puellaris",
            "红菇科",
            "Russulaceae",
            "红菇目",
            "Russulales"
        )
    )

    /**
     * Suggestions for a name being typed: the built-in catalogue's matches and the server's, one
     * per name, prefix matches first, then matches anywhere, then shorter names.
     */
    suspend fun species(context: Context, keyword: String, useChinese: Boolean): List<SpeciesSuggestion> {
        // Surrounding whitespace is removed, so "  灵芝 " is matched as "灵芝".
        val query = keyword.trim()
        // An empty or whitespace-only keyword returns at once, so no request reaches the server.
        if (query.isEmpty()) return emptyList()
        // Matching is case-insensitive substring containment on the chosen-language name only. For
        // example, "bolet" with useChinese = false matches the five Boletus entries, but not
        // Suillus luteus, even though its order is Boletales.
        val local = species.filter { pickName(it, useChinese).contains(query, ignoreCase = true) }
        // The server is queried for every non-blank keyword, even when the catalogue already
        // matched, with a cap of 10 remote results. Catalogue matches come first, and distinctBy
        // keeps the first occurrence of each name, so a catalogue entry (id 0) wins over a server
        // entry with the same name. sortedWith is a stable sort, so items the comparators rank
        // equal keep this catalogue-then-server order. The comparator is built by nesting:
        // PrefixMatchComparator is innermost and is wrapped by ThenContainsComparator,
        // ThenIgnoreCaseComparator and ThenLengthComparator, each taking the previous one.
        return (local + searchFungus(query, 10))
            .filter { pickName(it, useChinese).isNotBlank() }
            .distinctBy { pickName(it, useChinese) }
            .sortedWith(ThenLengthComparator<SpeciesSuggestion>(ThenIgnoreCaseComparator<SpeciesSuggestion>(ThenContainsComparator<SpeciesSuggestion>(
                PrefixMatchComparator<SpeciesSuggestion>(useChinese, query), useChinese, query), useChinese, query), useChinese))
    }

    // Uses the suggest endpoint first and falls back to a full search only when it yields nothing.
    suspend fun searchFungus(query: String, limit: Int): List<SpeciesSuggestion> {
        val api = getApiService()
        // runCatching also catches CancellationException, so it is rethrown below. Without that, a
        // cancelled caller would carry on into the fallback search instead of stopping.
        val suggest = runCatching {
            val response = api.suggestFungus(query, limit)
            // A non-success status, or a missing body, data or items, yields an empty list. This
            // looks the same as "no matches", so a failed suggest request also triggers the
            // fallback search.
            if (response.isSuccessful) response.body()?.data?.items.orEmpty() else emptyList()
        }.getOrElse {
            if (it is CancellationException) throw it
            emptyList()
        }

        // The search runs only when suggest returned nothing, so at most one of the two lists is
        // non-empty. The final result therefore comes from a single endpoint.
        val search = if (suggest.isNotEmpty()) emptyList() else runCatching {
            // The first page is requested with pageSize equal to limit, so both endpoints ask for
            // the same number of items.
            val response = api.searchFungus(keyword = query, page = 1, pageSize = limit)
            if (response.isSuccessful) response.body()?.data?.items.orEmpty() else emptyList()
        }.getOrElse {
            if (it is CancellationException) throw it
            emptyList()
        }

        // Because only one list can hold items, this concatenation order does not change the
        // result. distinctBy on id removes repeats within that single response. Field names differ
        // between the two types: family becomes familyLatin, and orderChineseName and
        // orderLatinName become orderChinese and orderLatin. Null names are kept as null here and
        // are filtered out later by species when they are in the chosen language.
        return (search + suggest)
            .distinctBy { it.id }
            .map { fungus: Fungus ->
                SpeciesSuggestion(
                    id = fungus.id,
                    chineseName = fungus.chineseName,
                    latinName = fungus.latinName,
                    familyChinese = fungus.familyChinese,
                    familyLatin = fungus.family,
                    orderChinese = fungus.orderChineseName,
                    orderLatin = fungus.orderLatinName
                )
            }
    }
}
