/*
 * Holds the create-trade form as Compose mutable states and loads the user's own specimens for
 * selection. loadMySpecimens checks and sets actionInFlight, runs loadAllSpecimens in
 * viewModelScope with fetchSpecimensPage as the page source, and clears the flag in finally on
 * success or failure. freshOptions is recomputed on every read from the current specimenType.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Specimen
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.data.remote.ApiService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class CreateTradeViewModel : ViewModel() {
    internal val api: ApiService = ApiClient.apiService
    
    val specimens = mutableStateOf<List<Specimen>>(emptyList())
    val selectedSpecimen = mutableStateOf<Specimen?>(null)
    
    // 价格、数量和搜索参数
    val price = mutableStateOf("20")
    val quantity = mutableStateOf("1")
    val searchKeyword = mutableStateOf("")
    
    // 交易参数
    val specimenType = mutableStateOf("标本")
    val freshType = mutableStateOf("鲜品")
    val remark = mutableStateOf("")
    
    // 加载状态
    private val isSubmitting = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    val actionInFlight = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    val pendingMessage = mutableStateOf<String?>(null)
    
    // 选项列表
    val typeOptions = listOf("标本", "菌株")
    val freshnessOptions = listOf("鲜品", "干品")
    val shareOptions = listOf("独份", "共享")
    val provinceOptions = listOf(
        "北京市", "天津市", "上海市", "重庆市", "河北省", "山西省", "辽宁省", "吉林省", "黑龙江省",
        "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省",
        "广东省", "海南省", "四川省", "贵州省", "云南省", "陕西省", "甘肃省", "青海省",
        "台湾省", "内蒙古自治区", "广西壮族自治区", "西藏自治区", "宁夏回族自治区", "新疆维吾尔自治区",
        "香港特别行政区", "澳门特别行政区"
    )

    // Strains offer share options in place of the fresh/dried choice
    val freshOptions: List<String>
        get() = if (specimenType.value == "菌株") shareOptions else freshnessOptions
    
    fun loadMySpecimens() {
        // Only one load runs at a time. A second call while one is running returns at once and is
        // not queued.
        if (actionInFlight.value) return
        
        setActionInFlight(true)
        setErrorMessage(null)
        
        viewModelScope.launch {
            try {
                val result = loadAllSpecimens(
                    keyOf = { requireNotNull(it.id) },
                    fetchPage = ::fetchSpecimensPage
                )
                specimens.value = result
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                specimens.value = emptyList()
                // The error is a fixed key joined to the exception text. For example, an exception
                // with no message yields "loadSpecimensFailed::null".
                setErrorMessage("loadSpecimensFailed::${e.message}")
            } finally {
                setActionInFlight(false)
            }
        }
    }
    
    private suspend fun fetchSpecimensPage(page: Int): TradeSelectionPage<Specimen> {
        // Page size is fixed at 100 here.
        val response = api.getMySpecimensOnly(page, 100, null, null, null)
        val body = response.body()
        if (response.isSuccessful && body?.success == true) {
            val data = body.data ?: throw IllegalArgumentException("未收到标本列表")
            val items = data.items ?: throw IllegalArgumentException("未收到标本列表")
            val totalPages = data.pages ?: data.pagination?.pages
            // When the server reports a page count, that count decides. With pages=3, page 2 gives
            // true and page 3 gives false. Without a count, only a full page of 100 items signals
            // that more may follow.
            val hasMore = totalPages?.let { page < it.toInt() } ?: (items.size >= 100)
            return TradeSelectionPage(items = items, hasMore = hasMore)
        }
        // Used when the HTTP call fails or success is not true. The body's message is preferred,
        // otherwise a message resolved from the status code.
        throw IllegalStateException(
            body?.message ?: ApiErrors.resolveErrorMessage(response.code(), null)
        )
    }

    fun setErrorMessage(message: String?) {
        errorMessage.value = message
    }

    fun setActionInFlight(value: Boolean) {
        actionInFlight.value = value
    }

    fun setLoading(value: Boolean) {
        isLoading.value = value
    }
}
