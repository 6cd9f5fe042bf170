/*
 * Describes the backend HTTP API as a Retrofit interface and builds a ready client for it. Every
 * endpoint is a suspend function returning Response, so a non-2xx status comes back as a value
 * whose code and errorBody the caller must check, while network failures still throw.
 * createService assembles OkHttp with the auth and session-id interceptors, then the extra
 * interceptors from AppInitializer, and wraps it in Retrofit with Gson conversion and a fixed base
 * URL. Annotation paths resolve against that base URL, except absolute URLs and @Url arguments.
 */
package app.network2

import okhttp3.OkHttpClient

import com.ixritec.common.network.models.auth.AuthResponse
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.blackmarket.BlackmarketAttemptRequest
import com.ixritec.common.network.models.blackmarket.BlackmarketCommonResponse
import com.ixritec.common.network.models.cashback.CashbackCommonResponse
import com.ixritec.common.network.models.chest.ChestAttemptResponse
import com.ixritec.common.network.models.chest.ChestSettingsResponseDto
import com.ixritec.common.network.models.dalnodor.DalnodorStartUsingRequest
import com.ixritec.common.network.models.dalnodor.DalnodorStreamersResponse
import com.ixritec.common.network.models.dalnodor.DalnodorUserResponse
import com.ixritec.common.network.models.games.GameDoubleRewardRequest
import com.ixritec.common.network.models.games.GameExtraLevelsRequest
import com.ixritec.common.network.models.games.GameSessionCancelRequest
import com.ixritec.common.network.models.games.GameSessionFinishRequest
import com.ixritec.common.network.models.games.GameSessionFinishResponse
import com.ixritec.common.network.models.games.GameSessionStartRequest
import com.ixritec.common.network.models.games.GameSessionStartResponse
import com.ixritec.common.network.models.games.GamesSettingsResponse
import com.ixritec.common.network.models.games.GamesTopResponse
import com.ixritec.common.network.models.main.AppConfigResponse
import com.ixritec.common.network.models.main.MainDeviceInfoSignUpRequest
import com.ixritec.common.network.models.main.MainUserResponse
import com.ixritec.common.network.models.others.BonusCodeUseResponse
import com.ixritec.common.network.models.others.EventsListResponse
import com.ixritec.common.network.models.promo.PromoDirectLinkResponse
import com.ixritec.common.network.models.promo.PromoTrackResponse
import com.ixritec.common.network.models.steam.SteamSkinsResponse
import com.ixritec.common.network.models.tips.TipItemsResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalCodeResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalCreateRequest
import com.ixritec.common.network.models.withdrawal.WithdrawalListResponse

import retrofit2.Response
import retrofit2.Retrofit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import prefs.ChestTimer as SessionStorage

import retrofit2.converter.gson.GsonConverterFactory

import app.network.config.AppInitializer.addInterceptors
import app.network.config.AppInitializer.addNetworkInterceptors

import interceptors.ActiveSessionIdInterceptor
import interceptors.AuthInterceptor

interface ApiService {

    @GET("/cashback")
    suspend fun getCashback(): Response<CashbackCommonResponse>

    @POST("/twitch/start")
    suspend fun startTwitch(@Body request: DalnodorStartUsingRequest): Response<DalnodorUserResponse>

    /**
     * The caller supplies the whole address; a relative string is resolved against the base URL,
     * while an absolute one is used as is.
     */
    @GET
    suspend fun getPromoDirectLink(@Url request: String?): Response<PromoDirectLinkResponse>

    @GET("gimpact/settings")
    suspend fun getAppSettings(): Response<AppConfigResponse>

    @GET("gimpact/account/withdrawal")
    suspend fun getTipItems(): Response<TipItemsResponse>

    @GET("/twitch/tournament/top")
    suspend fun getTwitchTopTournament(): Response<List<DalnodorUserResponse>>

    /**
     * gameId is written into the path segment, so gameId 7 posts to games/v2/7/double with the
     * request serialized by Gson as the JSON body.
     */
    @POST("games/v2/{gameId}/double")
    suspend fun doubleGameReward(
        @Path("gameId") gameId: Int,
        @Body request: GameDoubleRewardRequest
    ): Response<GameSessionStartResponse>

    /**
     * Each map entry becomes one more query parameter after referrer, so referrer "r1" with {"a"
     * to "1"} gives gimpact/signup?referrer=r1&a=1.
     */
    @POST("gimpact/signup")
    suspend fun signUp(
        @Body request: MainDeviceInfoSignUpRequest,
        @Query("referrer") referrer: String,
        @QueryMap params: Map<String, String>
    ): Response<MainUserResponse>

    @GET("/games/top")
    suspend fun getGamesTop(): Response<GamesTopResponse>

    @GET("gimpact/bonus-code/use")
    suspend fun useBonusCode(@Query("code") code: String): Response<BonusCodeUseResponse>

    /**
     * Either token may be null, and Retrofit then omits that parameter, so passing both as null
     * sends a bare gimpact/authorize.
     */
    @GET("gimpact/authorize")
    suspend fun authorize(
        @Query("fcm_token") fcmToken: String?,
        @Query("id_token") idToken: String?
    ): Response<AuthResponse>

    @POST("/games/v2/{gameId}/cancel")
    suspend fun cancelGameSession(
        @Path("gameId") gameId: Int,
        @Body request: GameSessionCancelRequest
    ): Response<BaseResponse>

    @POST("/cashback/take")
    suspend fun takeCashback(): Response<CashbackCommonResponse>

    @POST("/games/v2/{gameId}/start")
    suspend fun startGameSession(
        @Path("gameId") gameId: Int,
        @Body request: GameSessionStartRequest
    ): Response<GameSessionStartResponse>

    /**
     * Omitting limit sends limit=50; a null before drops that parameter, while success is always
     * sent as true or false.
     */
    @GET("withdrawals/v2")
    suspend fun withdrawalsList(
        @Query("limit") limit: Int = 50,
        @Query("before") before: Int?,
        @Query("success") success: Boolean
    ): Response<WithdrawalListResponse>

    @GET("gimpact/events")
    suspend fun getEvents(@Query("before") before: Long?): Response<EventsListResponse>

    /**
     * A null advertising_id, android_id or ref is left out of the URL.
     */
    @GET("track")
    suspend fun trackInstall(
        @Query("advertising_id") advertisingId: String?,
        @Query("android_id") androidId: String?,
        @Query("ref") ref: String?
    ): Response<BaseResponse>

    @POST("withdrawals/v2/{id}/activate")
    suspend fun activateWithdrawal(@Path("id") id: Long): Response<WithdrawalCodeResponse>

    @POST("/cashback/start")
    suspend fun startCashback(): Response<CashbackCommonResponse>

    @GET("gimpact/agreement/accept")
    suspend fun acceptAgreement(): Response<BaseResponse>

    @GET("/games/v2/settings")
    suspend fun getGamesSettings(): Response<GamesSettingsResponse>

    @GET("/twitch/v2/streams")
    suspend fun getTwitchStreamers(): Response<DalnodorStreamersResponse>

    @POST("/withdrawals/v2/blackmarket/try")
    suspend fun tryBlackmarket(@Body request: BlackmarketAttemptRequest): Response<BlackmarketCommonResponse>

    /**
     * The read_news key carries readOnScreenOpen and is always sent; the other three flags are
     * left out of the URL when null.
     */
    @GET("gimpact/account")
    suspend fun getAccount(
        @Query("read_news") readOnScreenOpen: Boolean,
        @Query("get_blacklist") getBlacklist: Boolean?,
        @Query("readEvents") readEvents: Boolean?,
        @Query("clientVersion") clientVersion: Int?
    ): Response<MainUserResponse>

    @GET("gimpact/chest/info")
    suspend fun getChestSettings(): Response<ChestSettingsResponseDto>

    @POST("offers/trackings/{trackingId}/complete")
    suspend fun completeOffer(@Path("trackingId") trackingId: Int): Response<PromoTrackResponse>

    @GET("gimpact/chest/attempt")
    suspend fun attemptChest(): Response<ChestAttemptResponse>

    @POST("/games/v2/{gameId}/finish")
    suspend fun finishGameSession(
        @Path("gameId") gameId: Int,
        @Body request: GameSessionFinishRequest
    ): Response<GameSessionFinishResponse>

    @POST("withdrawals/v2")
    suspend fun createWithdrawal(@Body request: WithdrawalCreateRequest): Response<WithdrawalListResponse>

    @GET("/withdrawals/v2/blackmarket")
    suspend fun getBlackmarket(@Query("paySystemId") paySystemId: Long): Response<BlackmarketCommonResponse>

    @POST("games/v2/{gameId}/extra")
    suspend fun addExtraLevels(
        @Path("gameId") gameId: Int,
        @Body request: GameExtraLevelsRequest
    ): Response<BaseResponse>

    @POST("withdrawals/v2/{id}/take")
    suspend fun takeWithdrawal(@Path("id") id: Long): Response<WithdrawalCodeResponse>

    /** The Steam Community Market's search listing, in its JSON form. */
    @GET("https://steamcommunity.com/market/search/render/?norender=1")
    suspend fun getSteamSkins(): Response<SteamSkinsResponse>

    companion object {
        // Each call builds a new OkHttpClient and Retrofit, so services from separate calls share
        // no connection pool or interceptor instances.
        fun createService(): ApiService {
            val service = OkHttpClient.Builder().apply {
                // OkHttp runs application interceptors in the order added, so AuthInterceptor
                // handles the request before ActiveSessionIdInterceptor does.
                addInterceptor(AuthInterceptor())
                // Passing a lambda rather than a value means the id is read from SessionStorage
                // each time the interceptor calls it, not once here.
                addInterceptor(ActiveSessionIdInterceptor {
                    SessionStorage.activeSessionId.string
                })
            }.let { it.addInterceptors().addNetworkInterceptors().build() }
                .let {
                    Retrofit.Builder().apply {
                        client(it)
                        // Gson turns request bodies into JSON and JSON responses into the model
                        // classes; with no other converter added, every body type must be
                        // Gson-mappable.
                        addConverterFactory(GsonConverterFactory.create())
                        // Retrofit requires the base URL to end in "/"; because its path is just
                        // "/", "cashback" and "/cashback" resolve to the same address here.
                        baseUrl("https://api.backend.example/")
                    }.build()
                }.create(ApiService::class.java)

            return service
        }
    }
}
