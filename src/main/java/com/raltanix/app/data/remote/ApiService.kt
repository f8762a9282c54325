/*
 * Declares the Retrofit client for the app's backend: each suspend function maps one HTTP verb and
 * path to a call, and Retrofit builds the implementation from the annotations. Every call returns
 * a Response, so an HTTP error status comes back as a value that the caller has to check with
 * isSuccessful, while connection failures are thrown. All paths start with a slash, so Retrofit
 * resolves them against the host root and drops any path segment in the base URL. When a @Query or
 * @Header argument is null, Retrofit leaves it out of the request. That lets the optional
 * X-Session-Owner and filter parameters default to "not sent", while the Idempotency-Key
 * parameters are non-null and always sent.
 */
package com.raltanix.app.data.remote

import app.model.AppAnnouncementsResponse
import app.model.AuthResponse
import app.model.AvatarUploadResponse
import app.model.CartAddRequest
import app.model.CartAddResponse
import app.model.CartCheckoutRequest
import app.model.CartCheckoutResponse
import app.model.CartListResponse
import app.model.CommentListResponse
import app.model.CommentRequest
import app.model.CommentResponse
import app.model.CreatePostRequest
import app.model.CreateTransactionRequest
import app.model.CreateTransactionResponse
import app.model.DeliveryNoticeResponse
import app.model.ExportFieldsResponse
import app.model.ExportGenerateRequest
import app.model.ExportGenerateResponse
import app.model.FieldSurveyBatchResponse
import app.model.FieldSurveyCreateRequest
import app.model.FieldSurveyEventBatchRequest
import app.model.FieldSurveyListResponse
import app.model.FieldSurveyResponse
import app.model.FieldSurveyStateRequest
import app.model.FieldSurveyTrackBatchRequest
import app.model.ForumCommentListResponse
import app.model.ForumCommentResponse
import app.model.ForumPostListResponse
import app.model.ForumPostResponse
import app.model.FungusCorrectionsResponse
import app.model.FungusDetailResponse
import app.model.FungusSearchResponse
import app.model.FungusSuggestResponse
import app.model.ImageUploadResponse
import app.model.InviteMemberRequest
import app.model.InvoiceRequest
import app.model.LikeResponse
import app.model.LoginRequest
import app.model.NextSpecimenCodeRequest
import app.model.NextSpecimenCodeResponse
import app.model.NotificationResponse
import app.model.OrderResponse
import app.model.PostCommentRequest
import app.model.PurchaseIntentCheckResponse
import app.model.PurchaseIntentRequest
import app.model.RefundRequest
import app.model.RegisterRequest
import app.model.ReverseGeocodeRequest
import app.model.ReverseGeocodeResponse
import app.model.ShipRequest
import app.model.ShipResponse
import app.model.ShippingAddressDetailResponse
import app.model.ShippingAddressListResponse
import app.model.ShippingAddressRequest
import app.model.ShippingRoutesResponse
import app.model.SimpleResponse
import app.model.SingleTeamResponse
import app.model.SpecimenCreateResponse
import app.model.SpecimenDetailResponse
import app.model.SpecimenHistoryResponse
import app.model.SpecimenImageUploadResponse
import app.model.SpecimenListResponse
import app.model.SpecimenRequest
import app.model.SpecimenUpdateRequest
import app.model.SubmitCorrectionRequest
import app.model.SubmitCorrectionResponse
import app.model.TeamDetailWrapResponse
import app.model.TeamInvitesResponse
import app.model.TeamMembersResponse
import app.model.TeamRequest
import app.model.TeamStatisticsResponse
import app.model.TeamsResponse
import app.model.TradeExportRequest
import app.model.TradeItemDetailResponse
import app.model.TradeItemRequest
import app.model.TradeItemResponse
import app.model.TradeRequest
import app.model.TransactionDetailResponse
import app.model.TransactionListResponse
import app.model.UnreadCountResponse
import app.model.UpdateProfileRequest
import app.model.UserProfileResponse
import app.model.WalletResponse
import app.model.WantedContactRequest
import app.model.WantedItemDetailResponse
import app.model.WantedItemRequest
import app.model.WantedItemResponse
import app.model.WithdrawRequest
import retrofit2.Response
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit parses each method's annotations the first time the method is called, unless eager
 * validation is enabled. An invalid combination, such as a wildcard parameter type or a
 * conflicting annotation, therefore shows up as an exception at that first call and not at compile
 * time.
 */
interface ApiService {

    // ==================== Auth ====================

    /** 提交登录请求 */

    @POST("/api/auth/login")
    suspend fun login(@Body request: LoginRequest): Response<AuthResponse>

    /** 提交注册请求 */

    @POST("/api/auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<AuthResponse>

    /** 刷新访问令牌 */

    @POST("/api/auth/refresh")
    suspend fun refreshToken(
        @Header("Authorization") authorization: String? = null,
        @Header("X-Session-Owner") ownerUserId: Int? = AuthManager.getUser()?.id,
    ): Response<AuthResponse>

    /** 退出登录 */

    @POST("/api/auth/logout")
    suspend fun logout(@Header("Authorization") authorization: String): Response<SimpleResponse>

    /** 发送短信验证码 */

    @POST("/api/auth/send-sms")
    suspend fun sendSmsCode(@Body body: Map<String, String>): Response<SimpleResponse>

    /** 重置密码 */

    @POST("/api/auth/reset-password")
    suspend fun resetPassword(@Body body: Map<String, String>): Response<SimpleResponse>

    // ==================== User ====================

    /** 获取当前用户档案 */

    @GET("/api/users/me")
    suspend fun getMyProfile(): Response<UserProfileResponse>

    /** 更新当前用户资料 */

    @PUT("/api/users/me")
    suspend fun updateMyProfile(@Body request: UpdateProfileRequest): Response<UserProfileResponse>

    /**
     * Reads the profile from /api/auth/me, not /api/users/me as getMyProfile does, even though
     * both calls are decoded into the same UserProfileResponse type.
     */
    @GET("/api/auth/me")
    suspend fun getCurrentUser(): Response<UserProfileResponse>

    @PUT("/api/auth/me")
    suspend fun updateProfile(
        @Body request: Map<String, @JvmSuppressWildcards Any>,
        @Header("X-Session-Owner") ownerUserId: Int? = AuthManager.getUser()?.id,
    ): Response<UserProfileResponse>

    @Multipart
    @POST("/api/auth/me/avatar")
    suspend fun uploadAvatar(
        @retrofit2.http.Part avatar: MultipartBody.Part,
    ): Response<AvatarUploadResponse>

    /** 获取我的收货地址列表 */

    @GET("/api/users/me/addresses")
    suspend fun getMyAddresses(): Response<ShippingAddressListResponse>

    /** 新增收货地址 */

    @POST("/api/users/me/addresses")
    suspend fun createAddress(@Body request: ShippingAddressRequest): Response<ShippingAddressDetailResponse>

    /** 更新指定地址 */

    @PUT("/api/users/me/addresses/{id}")
    suspend fun updateAddress(@Path("id") id: Int, @Body request: ShippingAddressRequest): Response<ShippingAddressDetailResponse>

    /** 删除指定地址 */

    @DELETE("/api/users/me/addresses/{id}")
    suspend fun deleteAddress(@Path("id") id: Int): Response<SimpleResponse>

    /** 设置默认地址 */

    @POST("/api/users/me/addresses/{id}/default")
    suspend fun setDefaultAddress(@Path("id") id: Int): Response<SimpleResponse>

    // ==================== Specimen ====================

    /** 我的标本列表（分页+条件筛选） */

    @GET("/api/specimens/my")
    suspend fun getMySpecimensOnly(
        @Query("page") page: Int = 1,
        @Query("per_page") pageSize: Int = 20,
        @Query("keyword") search: String? = null,
        @Query("is_identified") isIdentified: String? = null,
        @Query("collector_id") collectorId: Int? = null,
    ): Response<SpecimenListResponse>

    /** 我的标本列表（带缓存控制头变体） */

    @GET("/api/specimens/my")
    @retrofit2.http.Headers("Cache-Control: no-cache, no-store, must-revalidate")
    suspend fun getMySpecimensOnlyWithCacheControl(
        @Query("page") page: Int = 1,
        @Query("per_page") pageSize: Int = 20,
        @Query("keyword") search: String? = null,
        @Query("is_identified") isIdentified: String? = null,
        @Header("Cache-Control") cacheControl: String,
    ): Response<SpecimenListResponse>

    /**
     * Hits /api/specimens, not /api/specimens/my, and adds a collector_id filter. Its parameters
     * are declared in a different order from getSpecimens (collectorId comes before isIdentified),
     * so callers passing arguments by position must match this order.
     */
    @GET("/api/specimens")
    suspend fun getMySpecimens(
        @Query("page") page: Int = 1,
        @Query("per_page") pageSize: Int = 20,
        @Query("keyword") search: String? = null,
        @Query("collector_id") collectorId: Int? = null,
        @Query("is_identified") isIdentified: String? = null,
    ): Response<SpecimenListResponse>

    /** 标本列表（分页+条件筛选） */

    @GET("/api/specimens")
    suspend fun getSpecimens(
        @Query("page") page: Int = 1,
        @Query("per_page") pageSize: Int = 20,
        @Query("keyword") search: String? = null,
        @Query("is_identified") isIdentified: String? = null,
    ): Response<SpecimenListResponse>

    /** 公开标本列表 */

    @GET("/api/specimens/public")
    suspend fun getPublicSpecimens(
        @Query("page") page: Int = 1,
        @Query("per_page") pageSize: Int = 20,
        @Query("search") search: String? = null,
        @Query("is_identified") isIdentified: String? = null,
        @Query("is_public") isPublic: String? = null,
    ): Response<SpecimenListResponse>

    /** 预览下一个标本编号 */

    @GET("/api/specimens/next-code")
    suspend fun previewNextSpecimenCode(
        @Query("prefix") prefix: String,
    ): Response<NextSpecimenCodeResponse>

    /** 占用下一个标本编号 */

    @POST("/api/specimens/next-code")
    suspend fun reserveNextSpecimenCode(@Body request: NextSpecimenCodeRequest): Response<NextSpecimenCodeResponse>

    /** 标本详情 */

    @GET("/api/specimens/{id}")
    suspend fun getSpecimen(@Path("id") id: Int): Response<SpecimenDetailResponse>

    /** 标本详情（缓存控制头变体） */

    @GET("/api/specimens/{id}")
    @retrofit2.http.Headers("Cache-Control: no-cache, no-store, must-revalidate")
    suspend fun getSpecimenWithCacheControl(
        @Path("id") id: Int,
        @Header("Cache-Control") cacheControl: String,
    ): Response<SpecimenDetailResponse>

    /**
     * The Idempotency-Key is required and always sent. By the convention of that header, it names
     * one logical create, so a retry of the same create should reuse the key instead of generating
     * a new one. Unlike refreshToken, the owner header here defaults to null and is only sent when
     * the caller passes a user id.
     */
    @POST("/api/specimens")
    suspend fun createSpecimen(
        @Body request: SpecimenRequest,
        @Header("Idempotency-Key") operationKey: String,
        @Header("X-Session-Owner") ownerUserId: Int? = null,
    ): Response<SpecimenCreateResponse>

    /**
     * Uses a separate SpecimenUpdateRequest body rather than the SpecimenRequest used for
     * creation. The call returns the specimen's detail response, not a SimpleResponse.
     */
    @PUT("/api/specimens/{id}")
    suspend fun updateSpecimen(@Path("id") id: Int, @Body request: SpecimenUpdateRequest): Response<SpecimenDetailResponse>

    /**
     * Deletes by the numeric specimen id; a non-2xx status is returned in the Response, not
     * thrown.
     */
    @DELETE("/api/specimens/{id}")
    suspend fun deleteSpecimen(@Path("id") id: Int): Response<SimpleResponse>

    /**
     * Image upload goes under /api/upload rather than /api/specimens. Each call sends exactly one
     * file part and one Idempotency-Key, so a batch of photos takes one call per image, each with
     * its own key.
     */
    @Multipart
    @POST("/api/upload/specimen/{id}/images")
    suspend fun uploadSpecimenImage(
        @Path("id") specimenId: Int,
        @Part files: MultipartBody.Part,
        @Header("Idempotency-Key") operationKey: String,
        @Header("X-Session-Owner") ownerUserId: Int? = null,
    ): Response<SpecimenImageUploadResponse>

    /**
     * Needs both the specimen id and the image id; they fill the {id} and {image_id} segments
     * respectively.
     */
    @DELETE("/api/specimens/{id}/images/{image_id}")
    suspend fun deleteSpecimenImage(@Path("id") specimenId: Int, @Path("image_id") imageId: Int): Response<SimpleResponse>

    /**
     * Unlike the list endpoints, page and perPage have no defaults here, so every caller has to
     * choose the page size explicitly.
     */
    @GET("/api/specimens/{id}/history")
    suspend fun getSpecimenHistory(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<SpecimenHistoryResponse>

    /**
     * The body is a flat map of string keys to string values, serialized by the configured
     * converter. The accepted keys are defined by the server, not by this interface.
     */
    @POST("/api/specimens/{id}/correction-feedback")
    suspend fun submitSpecimenCorrectionFeedback(@Path("id") id: Int, @Body request: Map<String, String>): Response<SimpleResponse>

    // ==================== Field Surveys ====================

    /** List field surveys. */

    @GET("/api/field-surveys")
    suspend fun listFieldSurveys(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 50,
        @Header("Cache-Control") cacheControl: String = "no-cache",
        @Header("X-Session-Owner") ownerUserId: Int? = null,
    ): Response<FieldSurveyListResponse>

    /**
     * Field surveys are addressed by the string clientUuid in the path rather than by an Int id.
     * The create request is what carries that identifier to the server.
     */
    @POST("/api/field-surveys")
    suspend fun createFieldSurvey(
        @Body request: FieldSurveyCreateRequest,
        @Header("X-Session-Owner") ownerUserId: Int? = null,
    ): Response<FieldSurveyResponse>

    /**
     * The state change is sent as a POST to a /state sub-resource under the survey's clientUuid;
     * the new state is in FieldSurveyStateRequest.
     */
    @POST("/api/field-surveys/{clientUuid}/state")
    suspend fun changeFieldSurveyState(
        @Path("clientUuid") clientUuid: String,
        @Body request: FieldSurveyStateRequest,
        @Header("X-Session-Owner") ownerUserId: Int? = null,
    ): Response<FieldSurveyResponse>

    /**
     * Events are uploaded in batches per survey, and the response is a FieldSurveyBatchResponse
     * rather than the survey itself.
     */
    @POST("/api/field-surveys/{clientUuid}/events/batch")
    suspend fun uploadFieldSurveyEvents(
        @Path("clientUuid") clientUuid: String,
        @Body request: FieldSurveyEventBatchRequest,
        @Header("X-Session-Owner") ownerUserId: Int? = null,
    ): Response<FieldSurveyBatchResponse>

    /**
     * Track points use the same batch pattern and response type as events, but post to
     * /track-points/batch.
     */
    @POST("/api/field-surveys/{clientUuid}/track-points/batch")
    suspend fun uploadFieldSurveyTrack(
        @Path("clientUuid") clientUuid: String,
        @Body request: FieldSurveyTrackBatchRequest,
        @Header("X-Session-Owner") ownerUserId: Int? = null,
    ): Response<FieldSurveyBatchResponse>

    /**
     * Removes only the survey's track, through the /track sub-path, and returns the updated
     * survey. Compare deleteFieldSurvey, which removes the survey itself.
     */
    @DELETE("/api/field-surveys/{clientUuid}/track")
    suspend fun clearFieldSurveyTrack(
        @Path("clientUuid") clientUuid: String,
        @Header("X-Session-Owner") ownerUserId: Int? = null,
    ): Response<FieldSurveyResponse>

    /** Deletes the survey itself; its specimens and photos stay. */
    @DELETE("/api/field-surveys/{clientUuid}")
    suspend fun deleteFieldSurvey(
        @Path("clientUuid") clientUuid: String,
        @Header("X-Session-Owner") ownerUserId: Int? = null,
    ): Response<okhttp3.ResponseBody>

    /**
     * team_id is required, unlike the other specimen lists, whose filters are all optional. The
     * keyword is sent as "keyword", as in getSpecimens, not as "search".
     */
    @GET("/api/specimens/team")
    suspend fun getTeamSpecimens(
        @Query("team_id") teamId: Int,
        @Query("page") page: Int = 1,
        @Query("per_page") pageSize: Int = 20,
        @Query("keyword") search: String? = null,
    ): Response<SpecimenListResponse>

    /** 团队标本列表（缓存控制头变体） */

    @GET("/api/specimens/team")
    @retrofit2.http.Headers("Cache-Control: no-cache, no-store, must-revalidate")
    suspend fun getTeamSpecimensWithCacheControl(
        @Query("team_id") teamId: Int,
        @Query("page") page: Int = 1,
        @Query("per_page") pageSize: Int = 20,
        @Query("keyword") search: String? = null,
        @Header("Cache-Control") cacheControl: String,
    ): Response<SpecimenListResponse>

    // ==================== App ====================

    /** 获取首页聚合数据（app home data） */

    @GET("/api/app/home-data")
    suspend fun getAppHomeData(): Response<okhttp3.ResponseBody>

    /** 获取 App 公告列表 */

    @GET("/api/app/announcements")
    suspend fun getAppAnnouncements(): Response<AppAnnouncementsResponse>

    // ==================== Notification ====================

    /** 通知列表（分页） */

    @GET("/api/notifications")
    suspend fun getNotifications(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 20,
    ): Response<NotificationResponse>

    /** 获取未读通知数 */

    @GET("/api/notifications/unread-count")
    suspend fun getUnreadNotificationCount(): Response<UnreadCountResponse>

    /** 标记单条通知已读 */

    @POST("/api/notifications/{id}/read")
    suspend fun markNotificationRead(@Path("id") id: Int): Response<SimpleResponse>

    /** 标记全部通知已读 */

    @POST("/api/notifications/read-all")
    suspend fun markAllNotificationsRead(): Response<SimpleResponse>

    /**
     * The owner header defaults to the id of AuthManager's current user, evaluated when the call
     * is made. If no user is present, the id is null and the header is omitted, leaving the
     * request without it.
     */
    @DELETE("/api/notifications/clear-all")
    suspend fun clearAllNotifications(
        @Header("X-Session-Owner") ownerUserId: Int? = AuthManager.getUser()?.id,
    ): Response<SimpleResponse>

    /**
     * Deletes a single notification by id. This call has no owner header, unlike
     * clearAllNotifications.
     */
    @DELETE("/api/notifications/{id}")
    suspend fun deleteNotification(@Path("id") id: Int): Response<SimpleResponse>

    // ==================== Trade ====================

    /** 创建交易订单 */

    @POST("/api/trades")
    suspend fun createTrade(@Body request: TradeRequest): Response<okhttp3.ResponseBody>

    /** 获取交易订单列表 */

    @GET("/api/trades")
    suspend fun getTrades(): Response<okhttp3.ResponseBody>

    /** 获取交易订单详情 */

    @GET("/api/trades/{id}")
    suspend fun getTrade(@Path("id") id: Int): Response<TradeItemDetailResponse>

    /** 更新交易订单 */

    @PUT("/api/trades/{id}")
    suspend fun updateTrade(@Path("id") id: Int, @Body request: TradeRequest): Response<okhttp3.ResponseBody>

    /** 删除交易订单 */

    @DELETE("/api/trades/{id}")
    suspend fun deleteTrade(@Path("id") id: Int): Response<okhttp3.ResponseBody>

    /** 购买交易订单（成交） */

    @POST("/api/trades/{id}/buy")
    suspend fun buyTrade(@Path("id") id: Int): Response<okhttp3.ResponseBody>

    /** 导出交易数据 */

    @POST("/api/trade/export/generate")
    suspend fun generateTradeExport(
        @Body request: TradeExportRequest,
        @Header("X-Session-Owner") ownerUserId: Int? = null,
    ): Response<ExportGenerateResponse>

    /** 获取购物车列表 */

    @GET("/api/trade/cart")
    suspend fun getCart(): Response<CartListResponse>

    /** 添加商品到购物车 */

    @POST("/api/trade/cart")
    suspend fun addToCart(@Body request: CartAddRequest): Response<CartAddResponse>

    /** 从购物车移除商品 */

    @DELETE("/api/trade/cart/{cart_id}")
    suspend fun removeFromCart(@Path("cart_id") cartId: Int): Response<CartAddResponse>

    /** 购物车结算（生成订单） */

    @POST("/api/trade/cart/checkout")
    suspend fun checkoutCart(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: CartCheckoutRequest,
    ): Response<CartCheckoutResponse>

    // ==================== Team ====================

    /** 获取我的团队 */

    @GET("/api/teams/my")
    suspend fun getMyTeam(): Response<SingleTeamResponse>

    /** 获取全部团队列表 */

    @GET("/api/teams")
    suspend fun getTeams(): Response<TeamsResponse>

    /** 创建团队 */

    @POST("/api/teams")
    suspend fun createTeam(@Body request: TeamRequest): Response<SingleTeamResponse>

    /** 更新团队信息 */

    @PUT("/api/teams/{id}")
    suspend fun updateTeam(@Path("id") id: Int, @Body request: TeamRequest): Response<SingleTeamResponse>

    /** 删除团队 */

    @DELETE("/api/teams/{id}")
    suspend fun deleteTeam(@Path("id") id: Int): Response<SimpleResponse>

    /** 加入团队 */

    @POST("/api/teams/{id}/join")
    suspend fun joinTeam(@Path("id") id: Int): Response<SimpleResponse>

    /** 离开团队 */

    @POST("/api/teams/{id}/leave")
    suspend fun leaveTeam(@Path("id") id: Int): Response<SimpleResponse>

    /** 订单列表（分页） */

    @GET("/api/trade/orders")
    suspend fun getOrders(
        @Query("type") type: String = "all",
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 10,
    ): Response<OrderResponse>

    /**
     * Wallet data is paged with the same page/per_page query pair and defaults (1 and 20) as the
     * other list endpoints.
     */
    @GET("/api/trade/wallet")
    suspend fun getWallet(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 20,
    ): Response<WalletResponse>

    /**
     * Money-moving calls like this one take a mandatory Idempotency-Key, declared before the body.
     * Because the key parameter is non-null, the header is always present.
     */
    @POST("/api/trade/wallet/withdraw")
    suspend fun requestWithdraw(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body body: WithdrawRequest,
    ): Response<SimpleResponse>

    /**
     * Follows the same pattern as requestWithdraw: a required Idempotency-Key plus a typed request
     * body, with only a SimpleResponse back.
     */
    @POST("/api/trade/wallet/invoice")
    suspend fun requestInvoice(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body body: InvoiceRequest,
    ): Response<SimpleResponse>

    /**
     * Creates a transaction under an Idempotency-Key, so a repeated submission can carry the same
     * key as the first one.
     */
    @POST("/api/trade/transactions")
    suspend fun createTransaction(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: CreateTransactionRequest,
    ): Response<CreateTransactionResponse>

    /**
     * Fetches one transaction; the owner header is sent only when the caller supplies a user id.
     */
    @GET("/api/trade/transactions/{id}")
    suspend fun getTransaction(
        @Path("id") id: Int,
        @Header("X-Session-Owner") ownerUserId: Int? = null,
    ): Response<TransactionDetailResponse>

    /**
     * type defaults to "all" and is always sent, while a null status is dropped from the query.
     * For example, getMyTransactions() requests type=all&page=1&per_page=20.
     */
    @GET("/api/trade/transactions")
    suspend fun getMyTransactions(
        @Query("type") type: String = "all",
        @Query("status") status: String? = null,
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 20,
    ): Response<TransactionListResponse>

    /**
     * Deletion takes no idempotency key, unlike cancel and refund below.
     */
    @DELETE("/api/trade/transactions/{id}")
    suspend fun deleteTransaction(@Path("id") id: Int): Response<SimpleResponse>

    /**
     * Cancel combines a required Idempotency-Key with a free-form string map body. The keys in
     * that map, for example a reason, are whatever the server accepts.
     */
    @POST("/api/trade/transactions/{id}/cancel")
    suspend fun cancelTransaction(
        @Path("id") id: Int,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body body: Map<String, String>,
    ): Response<SimpleResponse>

    /**
     * Shipping takes a typed ShipRequest and returns a ShipResponse. No Idempotency-Key is sent
     * for this call.
     */
    @POST("/api/trade/transactions/{id}/ship")
    suspend fun shipTransaction(
        @Path("id") id: Int,
        @Body request: ShipRequest,
    ): Response<ShipResponse>

    @POST("/api/trade/transactions/{id}/confirm")
    suspend fun confirmTransaction(@Path("id") id: Int): Response<SimpleResponse>

    /**
     * Refund follows the cancel pattern: it needs an Idempotency-Key and sends a typed
     * RefundRequest.
     */
    @POST("/api/trade/transactions/{id}/refund")
    suspend fun refundTransaction(
        @Path("id") id: Int,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: RefundRequest,
    ): Response<SimpleResponse>

    /**
     * Reads the shipping route records for a transaction by its id.
     */
    @GET("/api/trade/transactions/{id}/routes")
    suspend fun getShippingRoutes(@Path("id") id: Int): Response<ShippingRoutesResponse>

    /**
     * The path segment uses an underscore (delivery_notice), unlike the hyphenated paths
     * elsewhere, so it must be kept exactly as written.
     */
    @GET("/api/trade/transactions/{id}/delivery_notice")
    suspend fun getDeliveryNotice(@Path("id") id: Int): Response<DeliveryNoticeResponse>

    /**
     * random is a non-null Boolean, so it is always sent, as "false" by default. keyword and
     * province are only added to the query when they are non-null.
     */
    @GET("/api/trade/items")
    suspend fun getTradeItems(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 20,
        @Query("keyword") keyword: String? = null,
        @Query("province") province: String? = null,
        @Query("random") random: Boolean = false,
    ): Response<TradeItemResponse>

    /**
     * Item endpoints live under /api/trade/items, which is a separate route family from the
     * /api/trades calls above, even though getTrade also returns a TradeItemDetailResponse.
     */
    @GET("/api/trade/items/{id}")
    suspend fun getTradeItem(@Path("id") id: Int): Response<TradeItemDetailResponse>

    /**
     * Creation returns the full item detail, so the caller receives the server-assigned fields
     * straight away.
     */
    @POST("/api/trade/items")
    suspend fun createTradeItem(@Body request: TradeItemRequest): Response<TradeItemDetailResponse>

    /**
     * Update sends the same TradeItemRequest shape that creation uses.
     */
    @PUT("/api/trade/items/{id}")
    suspend fun updateTradeItem(@Path("id") id: Int, @Body request: TradeItemRequest): Response<TradeItemDetailResponse>

    /**
     * Deletes an item by id and returns a SimpleResponse.
     */
    @DELETE("/api/trade/items/{id}")
    suspend fun deleteTradeItem(@Path("id") id: Int): Response<SimpleResponse>

    /**
     * Buys through /api/trade/items/{id}/buy and returns a SimpleResponse. buyTrade uses
     * /api/trades/{id}/buy and returns a raw body instead.
     */
    @POST("/api/trade/items/{id}/buy")
    suspend fun buyTradeItem(@Path("id") id: Int): Response<SimpleResponse>

    @PUT("/api/trade/items/{id}/status")
    suspend fun updateTradeItemStatus(@Path("id") id: Int, @Query("status") status: String): Response<SimpleResponse>

    /**
     * Lists only the current user's items, paged with defaults of 1 and 20.
     */
    @GET("/api/trade/items/my")
    suspend fun getMyItems(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 20,
    ): Response<TradeItemResponse>

    /**
     * Wanted listings take an optional keyword, which is dropped from the query when it is null.
     */
    @GET("/api/trade/wanted")
    suspend fun getWantedItems(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 20,
        @Query("keyword") keyword: String? = null,
    ): Response<WantedItemResponse>

    /**
     * Fetches a single wanted listing as a WantedItemDetailResponse.
     */
    @GET("/api/trade/wanted/{id}")
    suspend fun getWantedItem(@Path("id") id: Int): Response<WantedItemDetailResponse>

    /**
     * Creation returns only a SimpleResponse, so the new listing's id is not available from this
     * call.
     */
    @POST("/api/trade/wanted")
    suspend fun createWantedItem(@Body request: WantedItemRequest): Response<SimpleResponse>

    /**
     * Deletes a wanted listing by id.
     */
    @DELETE("/api/trade/wanted/{id}")
    suspend fun deleteWantedItem(@Path("id") id: Int): Response<SimpleResponse>

    /**
     * Sends a contact request to the owner of the wanted listing identified by id.
     */
    @POST("/api/trade/wanted/{id}/contact")
    suspend fun submitWantedContact(@Path("id") id: Int, @Body request: WantedContactRequest): Response<SimpleResponse>

    /**
     * The literal "invites" segment sits at the same level as the {id} segment of getTeam. It is
     * the server's routing that tells them apart.
     */
    @GET("/api/teams/invites")
    suspend fun getMyInvites(): Response<TeamInvitesResponse>

    /**
     * Accepts the invite identified by its invite id, which is not the team's id.
     */
    @POST("/api/teams/invites/{id}/accept")
    suspend fun acceptTeamInvite(@Path("id") id: Int): Response<SimpleResponse>

    /**
     * Declines the invite identified by its invite id.
     */
    @POST("/api/teams/invites/{id}/decline")
    suspend fun declineTeamInvite(@Path("id") id: Int): Response<SimpleResponse>

    /**
     * Returns the team wrapped in a TeamDetailWrapResponse, a different type from the
     * SingleTeamResponse returned by getMyTeam.
     */
    @GET("/api/teams/{id}")
    suspend fun getTeam(@Path("id") id: Int): Response<TeamDetailWrapResponse>

    /**
     * Lists the members of the team whose id fills the path.
     */
    @GET("/api/teams/{id}/members")
    suspend fun getTeamMembers(@Path("id") id: Int): Response<TeamMembersResponse>

    /**
     * Invites a member to the team; the InviteMemberRequest body says who is invited.
     */
    @POST("/api/teams/{id}/invite")
    suspend fun inviteTeamMember(@Path("id") id: Int, @Body request: InviteMemberRequest): Response<SimpleResponse>

    /**
     * Takes two ids: the team id, and the membership record's id rather than a user id. They fill
     * {teamId} and {membershipId} in that order.
     */
    @POST("/api/teams/{teamId}/members/{membershipId}/approve")
    suspend fun approveMember(@Path("teamId") teamId: Int, @Path("membershipId") membershipId: Int): Response<SimpleResponse>

    /**
     * Uses the same two-id addressing as approveMember.
     */
    @POST("/api/teams/{teamId}/members/{membershipId}/reject")
    suspend fun rejectMember(@Path("teamId") teamId: Int, @Path("membershipId") membershipId: Int): Response<SimpleResponse>

    /**
     * Removal is a POST to a /remove sub-path, not a DELETE.
     */
    @POST("/api/teams/{teamId}/members/{membershipId}/remove")
    suspend fun removeMember(@Path("teamId") teamId: Int, @Path("membershipId") membershipId: Int): Response<SimpleResponse>

    /**
     * Fetches the statistics for one team by its id.
     */
    @GET("/api/teams/{teamId}/statistics")
    suspend fun getTeamStatistics(@Path("teamId") teamId: Int): Response<TeamStatisticsResponse>

    /**
     * Fungus endpoints page with page_size, not per_page. keyword is non-null, so it is always
     * sent, and there are no defaults for paging.
     */
    @GET("/api/fungus")
    suspend fun searchFungus(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Response<FungusSearchResponse>

    /**
     * limit defaults to 10 and is always included in the query.
     */
    @GET("/api/fungus/suggest")
    suspend fun suggestFungus(
        @Query("keyword") keyword: String,
        @Query("limit") limit: Int = 10,
    ): Response<FungusSuggestResponse>

    /**
     * Fetches one fungus record by id.
     */
    @GET("/api/fungus/{id}")
    suspend fun getFungusDetail(@Path("id") id: Int): Response<FungusDetailResponse>

    /**
     * status is required, and paging uses page_size as in searchFungus, with no defaults.
     */
    @GET("/api/fungus/{id}/corrections")
    suspend fun getFungusCorrections(
        @Path("id") id: Int,
        @Query("status") status: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Response<FungusCorrectionsResponse>

    /**
     * Posts a correction to the same path that getFungusCorrections reads from; the HTTP verb
     * selects the action.
     */
    @POST("/api/fungus/{id}/corrections")
    suspend fun submitFungusCorrection(
        @Path("id") id: Int,
        @Body request: SubmitCorrectionRequest,
    ): Response<SubmitCorrectionResponse>

    // ==================== Forum ====================

    /** 论坛帖子列表（分页） */

    @GET("/api/forum/posts")
    suspend fun getForumPosts(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 20,
    ): Response<ForumPostListResponse>

    /** 获取指定用户的论坛帖子列表（分页） */

    @GET("/api/forum/users/{userId}/posts")
    suspend fun getUserForumPosts(
        @Path("userId") userId: Int,
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 20,
    ): Response<ForumPostListResponse>

    /** 获取论坛帖子详情 */

    @GET("/api/forum/posts/{id}")
    suspend fun getForumPost(@Path("id") id: Int): Response<ForumPostResponse>

    /** 创建论坛帖子 */

    @POST("/api/forum/posts")
    suspend fun createForumPost(@Body request: CreatePostRequest): Response<ForumPostResponse>

    /** 删除论坛帖子 */

    @DELETE("/api/forum/posts/{id}")
    suspend fun deleteForumPost(@Path("id") id: Int): Response<SimpleResponse>

    /** 点赞论坛帖子 */

    @POST("/api/forum/posts/{id}/like")
    suspend fun likeForumPost(@Path("id") id: Int): Response<LikeResponse>

    /** 论坛帖子评论列表（分页） */

    @GET("/api/forum/posts/{id}/comments")
    suspend fun getForumPostComments(
        @Path("id") id: Int,
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 50,
    ): Response<ForumCommentListResponse>

    /** 创建论坛帖子评论 */

    @POST("/api/forum/posts/{id}/comments")
    suspend fun createForumPostComment(
        @Path("id") id: Int,
        @Body request: PostCommentRequest,
    ): Response<ForumCommentResponse>

    /** 删除论坛帖子评论 */

    @DELETE("/api/forum/comments/{id}")
    suspend fun deleteForumComment(@Path("id") id: Int): Response<SimpleResponse>

    /** 上传论坛帖子图片 */

    @Multipart
    @POST("/api/forum/posts/{id}/images")
    suspend fun uploadForumPostImage(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part,
    ): Response<ImageUploadResponse>

    // ==================== Comment ====================

    /** 获取指定标本的评论列表（分页） */

    @GET("/api/comments/specimen/{specimenId}")
    suspend fun getComments(
        @Path("specimenId") specimenId: Int,
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 20,
    ): Response<CommentListResponse>

    /** 为指定标本创建评论 */

    @POST("/api/comments/specimen/{specimenId}")
    suspend fun createComment(
        @Path("specimenId") specimenId: Int,
        @Body request: CommentRequest,
    ): Response<CommentResponse>

    /**
     * Unlike the other delete calls, this one is decoded as a CommentResponse rather than a
     * SimpleResponse.
     */
    @DELETE("/api/comments/{commentId}")
    suspend fun deleteComment(@Path("commentId") commentId: Int): Response<CommentResponse>

    // ==================== Upload ====================

    /** 上传通用图片 */

    @Multipart
    @POST("/api/upload/image")
    suspend fun uploadImage(
        @Part image: MultipartBody.Part,
        @Part("type") type: RequestBody,
    ): Response<ImageUploadResponse>

    /**
     * Coordinates go in the request body of a POST, not in query parameters.
     */
    @POST("/api/location/reverse-geocode")
    suspend fun reverseGeocode(@Body request: ReverseGeocodeRequest): Response<ReverseGeocodeResponse>

    // ==================== Dashboard ====================

    /** 仪表盘统计概览 */

    @GET("/api/dashboard/overview")
    suspend fun getDashboardOverview(): Response<okhttp3.ResponseBody>

    /**
     * Dashboard calls return a raw ResponseBody that the caller must parse itself, and the body
     * has to be closed after reading.
     */
    @GET("/api/dashboard/extended-stats")
    suspend fun getExtendedStats(): Response<okhttp3.ResponseBody>

    /**
     * limit defaults to 10 and is always sent.
     */
    @GET("/api/dashboard/realtime/activities")
    suspend fun getRecentActivities(@Query("limit") limit: Int = 10): Response<okhttp3.ResponseBody>

    /**
     * period defaults to "month"; a caller can pass another value, which goes to the server
     * unchanged.
     */
    @GET("/api/dashboard/stats/specimens")
    suspend fun getSpecimenStats(@Query("period") period: String = "month"): Response<okhttp3.ResponseBody>

    /**
     * Uses the same period parameter and default as getSpecimenStats, but for trade statistics.
     */
    @GET("/api/dashboard/stats/trades")
    suspend fun getTradeStats(@Query("period") period: String = "month"): Response<okhttp3.ResponseBody>

    /**
     * Takes no parameters and returns an unparsed body.
     */
    @GET("/api/dashboard/analysis/habit")
    suspend fun getHabitAnalysis(): Response<okhttp3.ResponseBody>

    /**
     * Returns an unparsed body with the same handling as the other analysis calls.
     */
    @GET("/api/dashboard/analysis/substrate")
    suspend fun getSubstrateAnalysis(): Response<okhttp3.ResponseBody>

    /**
     * Returns an unparsed body; the caller decodes it.
     */
    @GET("/api/dashboard/analysis/value")
    suspend fun getValueAnalysis(): Response<okhttp3.ResponseBody>

    /**
     * Returns an unparsed body; the caller decodes it.
     */
    @GET("/api/dashboard/analysis/province")
    suspend fun getProvinceAnalysis(): Response<okhttp3.ResponseBody>

    /**
     * limit defaults to 10, like getRecentActivities.
     */
    @GET("/api/dashboard/rankings/species")
    suspend fun getSpeciesRankings(@Query("limit") limit: Int = 10): Response<okhttp3.ResponseBody>

    /**
     * Combines a period (default "month") with a limit (default 10), and both are always sent.
     */
    @GET("/api/dashboard/rankings/collectors")
    suspend fun getCollectorRankings(
        @Query("period") period: String = "month",
        @Query("limit") limit: Int = 10,
    ): Response<okhttp3.ResponseBody>

    /**
     * Returns an unparsed body; the caller decodes it.
     */
    @GET("/api/dashboard/analysis/sequencing")
    suspend fun getSequencingAnalysis(): Response<okhttp3.ResponseBody>

    /**
     * Returns an unparsed body; the caller decodes it.
     */
    @GET("/api/dashboard/analysis/correction")
    suspend fun getCorrectionAnalysis(): Response<okhttp3.ResponseBody>

    /**
     * bounds is required and sent as given; its format is whatever the server parses.
     */
    @GET("/api/dashboard/map/specimens")
    suspend fun getSpecimenMapData(@Query("bounds") bounds: String): Response<okhttp3.ResponseBody>

    /**
     * A null keyword (as every caller passes) is left out of the query.
     */
    @GET("/api/dashboard/unified")
    suspend fun getUnifiedDashboard(@Query("keyword") keyword: String?): Response<okhttp3.ResponseBody>

    /** 购买论坛帖子 */

    @POST("/api/forum/posts/{id}/purchase")
    suspend fun createPurchaseIntent(
        @Path("id") postId: Int,
        @Body request: PurchaseIntentRequest,
    ): Response<SimpleResponse>

    /** 检查购买状态 */

    @GET("/api/forum/posts/{id}/purchase")
    suspend fun checkPurchaseIntent(@Path("id") postId: Int): Response<PurchaseIntentCheckResponse>

    /**
     * The create, check and cancel purchase calls share one path and differ only by HTTP verb:
     * POST, GET and DELETE.
     */
    @DELETE("/api/forum/posts/{id}/purchase")
    suspend fun cancelPurchaseIntent(@Path("id") postId: Int): Response<SimpleResponse>

    // ==================== Export ====================

    /** 获取可导出的字段列表 */

    @GET("/api/specimens/export/fields")
    suspend fun getExportFields(): Response<ExportFieldsResponse>

    /** 生成导出文件，返回下载信息 */

    @POST("/api/specimens/export/generate")
    suspend fun generateExport(
        @Body request: ExportGenerateRequest,
        @Header("X-Session-Owner") ownerUserId: Int? = null,
    ): Response<ExportGenerateResponse>

    @Streaming
    @GET
    suspend fun downloadExport(
        @Url url: String,
        @Header("X-Session-Owner") ownerUserId: Int,
    ): Response<okhttp3.ResponseBody>
}
