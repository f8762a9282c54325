/*
 * Holds the edit-listing form's fields, options and dialog and message flags as Compose mutable
 * states, under several type aliases. Constructing the view model starts an item load in
 * viewModelScope through EditTradeLoadItemContinuation, which receives the view model itself. The
 * option lists are fixed, and getCategoryOptions picks between them by specimenType. strings is
 * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.TradeItem
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiService
import kotlinx.coroutines.launch
import app.text.TradeState

// ===================== ViewModel =====================

/** The edit screen and its load/submit steps name this view model by these names. */
typealias ProvincePickerViewModel = MyItemsViewModel
typealias EditTradeViewModel = MyItemsViewModel

class MyItemsViewModel(
    val tabType: Int
) : ViewModel() {
    val selectedItem = mutableStateOf<TradeItem?>(null)

    /** The listing being edited, under the name the edit form's builder reads. */
    val tradeDetail get() = selectedItem
    val searchQuery = mutableStateOf("")
    val pageText = mutableStateOf("1")
    val keyword = mutableStateOf("")
    /**
     * Starts at the first specimenTypeOptions entry, so getCategoryOptions begins on its specimen
     * branch.
     */
    val specimenType = mutableStateOf("标本")
    /**
     * Starts at the only entry of specimenFormOptions, which is the list offered for the default
     * specimenType.
     */
    val freshnessType = mutableStateOf("鲜品")
    val remark = mutableStateOf("")
    val hasMore = mutableStateOf(true)
    val showDialog = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    val statusMessage = mutableStateOf<String?>(null)
    val specimenTypeOptions = listOf("标本", "菌株")
    val specimenFormOptions = listOf("鲜品")
    val strainFormOptions = listOf("独份", "共享")
    val provinces = listOf(
        "北京市", "天津市", "上海市", "重庆市", "河北省", "山西省",
        "辽宁省", "吉林省", "黑龙江省", "江苏省", "浙江省", "安徽省",
        "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省",
        "广东省", "海南省", "四川省", "贵州省", "云南省", "陕西省",
        "甘肃省", "青海省", "台湾省", "内蒙古自治区", "广西壮族自治区",
        "西藏自治区", "宁夏回族自治区", "新疆维吾尔自治区",
        "香港特别行政区", "澳门特别行政区"
    )
    /**
     * Fetched once per view model, at construction.
     */
    val apiService: ApiService = ApiClient.getApiService()
    lateinit var strings: TradeState

    // Strains offer their own choices; every other type uses the specimen ones.
    val getCategoryOptions: List<String>
        get() = if (specimenType.value == "菌株") strainFormOptions else specimenFormOptions

    init {
        // The load is launched in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch { EditTradeLoadItemContinuation(this@MyItemsViewModel).invokeSuspend() }
    }

    fun setErrorMessage(value: String?) {
        errorMessage.value = value
    }

    /**
     * Same effect as setErrorMessage, but the argument can't be null.
     */
    fun showError(message: String) = setErrorMessage(message)

    fun setShowDialog(value: Boolean) {
        showDialog.value = value
    }

}
