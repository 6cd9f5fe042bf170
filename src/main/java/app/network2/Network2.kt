/*
 * Wraps the ApiService endpoints in one singleton that screens cannot use without going through
 * it. Most methods build a call object, such as GameStartCall or BlackmarketInfoCall, and hand it
 * to safetyCall. safetyCall invokes the object and turns any thrown Exception into a logged null,
 * so callers get either a raw ApiResponse or null. A few methods call api directly and reduce the
 * answer to a plain value (data, a URL, a Boolean), with null or false on any failure.
 * unwrapResponse and isCashbackNotStarted then read those responses on the caller's side. signUp
 * also writes into the stored Balance.user session before sending its request.
 */
package app.network2

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ixritec.common.gui.IxriTecApplication
import com.ixritec.common.network.models.auth.AuthResponse
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.blackmarket.BlackmarketCommonResponse
import com.ixritec.common.network.models.cashback.CashbackCommonResponse
import com.ixritec.common.network.models.chest.ChestAttemptResponse
import com.ixritec.common.network.models.chest.ChestSettingsResponseDto
import com.ixritec.common.network.models.dalnodor.DalnodorStartUsingRequest
import com.ixritec.common.network.models.dalnodor.DalnodorStreamersResponse
import com.ixritec.common.network.models.dalnodor.DalnodorUserResponse
import com.ixritec.common.network.models.dalnodor.DalnodorUserState
import com.ixritec.common.network.models.games.GameSessionFinishResponse
import com.ixritec.common.network.models.games.GameSessionStartResponse
import com.ixritec.common.network.models.games.GamesSettingsResponse
import com.ixritec.common.network.models.games.GamesTopResponse
import com.ixritec.common.network.models.main.AppConfigResponse
import com.ixritec.common.network.models.main.MainDeviceInfoSignUpRequest
import com.ixritec.common.network.models.main.MainUserResponse
import com.ixritec.common.network.models.others.BonusCodeUseResponse
import com.ixritec.common.network.models.others.EventsListResponse
import com.ixritec.common.network.models.promo.PromoTrackResponse
import com.ixritec.common.network.models.steam.SteamSkinsResponse
import com.ixritec.common.network.models.tips.TipItemsResponse
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import com.ixritec.common.network.models.withdrawal.WithdrawalCodeResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalCreateRequest
import com.ixritec.common.network.models.withdrawal.WithdrawalListResponse
import app.network.config.NoTipException
import app.dialogs.ErrorDialogs
import api.ApiResponse
import api.data
import api.getMeta
import logging.Logger
import prefs.Balance
import prefs.ChestTimer
import app.session.parseResponse
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.withContext

object Network2 {
    /**
     * Created once, when Network2 is first touched, and shared by every method here and by the
     * nested BlackmarketInfoCall.
     */
    internal val api: ApiService = ApiService.createService()

    /**
     * Gives two distinct failure signals: null means the call threw (network, parsing), while a
     * returned ApiResponse may still be unsuccessful, meaning the server answered with an error.
     */
    private suspend fun <T : BaseResponse?> safetyCall(
        call: suspend () -> ApiResponse<T?>,
    ): ApiResponse<T?>? {
        return try {
            call()
        } catch (e: Exception) {
            Logger.e("Network error $e")
            null
        }
    }

    /**
     * Same contract as safetyCall, kept separate because list endpoints return
     * ApiResponse<List<T>> rather than ApiResponse<T?>.
     */
    private suspend fun <T : BaseResponse?> safetyListCall(
        call: suspend () -> ApiResponse<List<T>>,
    ): ApiResponse<List<T>>? {
        return try {
            call()
        } catch (e: Exception) {
            Logger.e("Network error $e")
            null
        }
    }

    /**
     * Takes the last path segment of url, e.g. "a/b/name" gives "name"; a url with no '/' is
     * returned whole.
     */
    private fun extractUserName(user: DalnodorUserResponse): String {
        return user.url.substringAfterLast('/')
    }

    /**
     * getAdvertisingIdInfo blocks and throws on the main thread or when Play services is
     * unavailable; every such case is logged and yields null, and adInfo.id itself may also be
     * null.
     */
    private fun advertisingId(): String? {
        return try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(
                IxriTecApplication.getInstance(),
            )
            adInfo.id
        } catch (ex: Exception) {
            Logger.e("getAdvertisingId error: $ex")
            null
        }
    }

    /**
     * Like the other one-line wrappers below, this returns whatever safetyCall gives: null if the
     * call object threw, otherwise the response as received.
     */
    suspend fun getUserStatus(clientId: Int): ApiResponse<BaseResponse?>? {
        return safetyCall(GameExtraLevelsCall(clientId))
    }

    suspend fun getPromoOffer(clientId: Int): ApiResponse<BaseResponse?>? {
        return safetyCall(GameCancelCall(clientId))
    }

    suspend fun useBonusCode(bonusCode: String?): ApiResponse<BonusCodeUseResponse?>? {
        return safetyCall(BonusCodeCall(bonusCode))
    }

    /** The market's skins, or null when the call threw; its answer is no BaseResponse, so safetyCall can't take it. */
    suspend fun getSteamSkins(): ApiResponse<SteamSkinsResponse?>? {
        return try {
            api.getSteamSkins()
        } catch (e: Exception) {
            Logger.e("Network error $e")
            null
        }
    }


    suspend fun getCashbackCommon(): ApiResponse<CashbackCommonResponse?>? {
        return safetyCall(CashbackStartContinuation())
    }

    suspend fun getTipItems(): ApiResponse<TipItemsResponse?>? {
        return safetyCall(TipsListCall())
    }

    suspend fun startGameSession(
        clientId: Int,
        gameType: String?,
    ): ApiResponse<GameSessionStartResponse?>? {
        return safetyCall(GameStartCall(clientId, gameType))
    }

    suspend fun startGameSessionById(gameId: Int): ApiResponse<GameSessionStartResponse?>? {
        return safetyCall(GameStartContinuation(gameId))
    }

    suspend fun signUp(
        parameters: Map<String, String>,
    ): ApiResponse<MainUserResponse?>? {
        // The referrer is read from stored preferences rather than passed in, so it must have been
        // saved earlier.
        val referrer = ChestTimer.playReferrer.getString()
        val info = MainDeviceInfoSignUpRequest.collectDeviceInfo()
        // May be null when the advertising id can't be obtained; the request is still sent.
        info.advertisingId = advertisingId()

        val user = Balance.user
        val session = user.session
        // With no stored session nothing is written; otherwise gameName becomes
        // parameters["gname"], which is null when that key is absent.
        if (session != null) {
            Logger.d("clearing userProfile data in UserPreferences")

            session.gameName = parameters["gname"]

            // The changed session is assigned back through the property's setter. This happens
            // before the request, so it stays even if sign-up then fails or returns null.
            user.session = session
        }
        return safetyCall(SignUpCall(info, referrer, parameters))
    }

    suspend fun getCashbackInfo(): ApiResponse<CashbackCommonResponse?>? {
        return safetyCall(CashbackStateCall())
    }

    suspend fun updateUser(
        spinTickets: Boolean,
        dailyBonus: Boolean?,
        eventBonus: Boolean?,
    ): ApiResponse<MainUserResponse?>? {
        return safetyCall(
            GetProfileContinuation(
                spinTickets,
                dailyBonus,
                eventBonus,
            ),
        )
    }

    // Специальный метод проверки статусов и ошибок
    fun <T : BaseResponse?> ApiResponse<T?>.isCashbackNotStarted(): Boolean {
        // Successful responses are never "not started". Otherwise the meta json is parsed, and
        // only an exception.type exactly equal to "CASHBACK_IS_NOT_STARTED_EXCEPTION" gives true;
        // missing meta, unparsable json or any other type gives false.
        if (isSuccessful) return false
        val json = parseResponse(getMeta()?.json)

        val isNotStarted = json?.exception?.type?.equals("CASHBACK_IS_NOT_STARTED_EXCEPTION")
            ?: false

        return isNotStarted
    }

    /** isCashbackNotStarted, called with the response as its argument. */
    @JvmName("isCashbackNotStartedResponse")
    fun <T : BaseResponse?> isCashbackNotStarted(response: ApiResponse<T?>): Boolean =
        response.isCashbackNotStarted()

    /**
     * Uses safetyListCall because this endpoint answers with a list; elements may be null.
     */
    suspend fun getDalnodorUsers(): ApiResponse<List<DalnodorUserResponse?>>? {
        return safetyListCall(DalnodorUsersCall())
    }

    suspend fun finishGameSession(
        clientId: Int,
        balance: Double,
    ): ApiResponse<GameSessionFinishResponse?>? {
        return safetyCall(GameFinishCall(clientId, balance))
    }

    suspend fun getChestSettings(): ApiResponse<ChestSettingsResponseDto?>? {
        return safetyCall(GetChestInfoContinuation())
    }

    suspend fun buyBlackmarketItem(dto: PaySystemDto): ApiResponse<BlackmarketCommonResponse?>? {
        // Thrown outside safetyCall, so it reaches the caller instead of becoming null. Only a dto
        // with isDiscrete true and isGameNameRequired false gets through.
        if (!dto.isDiscrete || dto.isGameNameRequired) throw NoTipException
        return safetyCall(BlackmarketTryCall(dto))
    }

    suspend fun login(
        email: String?,
        password: String?,
    ): ApiResponse<AuthResponse?>? {
        return safetyCall(AuthContinuation(email, password))
    }

    suspend fun getGamesSettings(): ApiResponse<GamesSettingsResponse?>? {
        return safetyCall(GamesSettingsCall())
    }

    suspend fun completeTrackedPromo(userId: Int): PromoTrackResponse? {
        var response: PromoTrackResponse? = null
        try {
            // Unlike safetyCall, the response is not exposed. Both an unsuccessful answer and an
            // exception end as null, so the caller can't tell them apart.
            val result = api.completeOffer(userId)
            if (result.isSuccessful) response = result.data
        } catch (ex: Exception) {
            Logger.e("PromoOffer can't complete track with $ex")
        }
        return response
    }

    /**
     * DownloadFileContinuation is passed as withContext's block, so it runs on the IO dispatcher
     * and its Boolean is the result; exceptions from it are not caught here.
     */
    suspend fun uploadFile(url: String, localFile: File): Boolean =
        withContext(Dispatchers.IO, DownloadFileContinuation(url, localFile))

    suspend fun getAppConfig(): ApiResponse<AppConfigResponse?>? {
        return safetyCall(AppSettingsCall())
    }

    suspend fun getWithdrawalCode(codeId: Long): ApiResponse<WithdrawalCodeResponse?>? {
        return safetyCall(ActivateWithdrawalCodeContinuation(codeId))
    }

    suspend fun getGamesTop(): ApiResponse<GamesTopResponse?>? {
        return safetyCall(GamesTopCall())
    }

    /**
     * Builds a list of stream user names in a fixed order: the user's own stream first, then
     * registered streams, then live ones.
     */
    suspend fun getFilteredStreams(): List<String> {
        val resultStreams = ArrayList<String>()
        val result = getDalnodorStreamers()
        // A thrown call (null result) or a response without data leaves the list empty.
        val data = result?.data
        if (data != null) {
            // ищем онлайн стрим пользователя
            val userStream = data.userStream
            // The user's own stream is added only when ONLINE. Registered streams are filtered the
            // same way, while live streams are added without a state check. Names are not
            // de-duplicated. For example, user "me" ONLINE, registered "x" ONLINE and "y" not
            // online, and live "x" give ["me","x","x"].
            if (userStream != null && userStream.state == DalnodorUserState.ONLINE) resultStreams.add(
                extractUserName(
                    userStream,
                ),
            )

            // добавляем зарегистрированных онлайн стримов
            resultStreams.addAll(
                data.registered
                    .filter { it.state == DalnodorUserState.ONLINE }
                    .map { extractUserName(it) },
            )

            // добавляем живых стримов
            resultStreams.addAll(
                data.live
                    .map { extractUserName(it) },
            )
        }
        return resultStreams
    }

    suspend fun getDirectLink(promoId: String?): String? {
        var directUrl: String? = null
        try {
            val result = api.getPromoDirectLink(promoId)
            // A URL is returned only for a successful response with data; otherwise, including on
            // exception, null.
            if (result.isSuccessful) {
                val data = result.data
                if (data != null) directUrl = data.url
            }
        } catch (ex: Exception) {
            Logger.e("PromoOffer can't open promo cause $ex")
        }
        return directUrl
    }

    suspend fun getWithdrawals(
        nextId: Int?,
        calculate: Boolean,
    ): ApiResponse<WithdrawalListResponse?>? {
        return safetyCall(WithdrawalsListCall(nextId, calculate))
    }

    suspend fun getWithdrawalCodeById(id: Long): ApiResponse<WithdrawalCodeResponse?>? {
        return safetyCall(TakeWithdrawalCodeCall(id))
    }

    suspend fun getEvents(newTop: Long?): ApiResponse<EventsListResponse?>? {
        return safetyCall(EventsCall(newTop))
    }

    /**
     * Same guard as buyBlackmarketItem, with the same exception escaping to the caller.
     */
    suspend fun requestBlackmarketItem(dto: PaySystemDto): ApiResponse<BlackmarketCommonResponse?>? {
        if (!dto.isDiscrete || dto.isGameNameRequired) throw NoTipException
        return safetyCall(BlackmarketInfoCall(dto))
    }

    suspend fun getCashbackHistory(): ApiResponse<CashbackCommonResponse?>? {
        return safetyCall(CashbackHistoryCall())
    }

    suspend fun getServerStatus(): ApiResponse<BaseResponse?>? {
        return safetyCall(ServerStatusCall())
    }

    suspend fun createWithdrawal(request: WithdrawalCreateRequest): ApiResponse<WithdrawalListResponse?>? {
        return safetyCall(WithdrawalCreateCall(request))
    }

    suspend fun startDalnodor(request: DalnodorStartUsingRequest): ApiResponse<DalnodorUserResponse?>? {
        return safetyCall(DalnodorStartContinuation(request))
    }

    suspend fun getChestAttempt(): ApiResponse<ChestAttemptResponse?>? {
        return safetyCall(SendChestAttemptContinuation())
    }

    suspend fun getDalnodorStreamers(): ApiResponse<DalnodorStreamersResponse?>? {
        return safetyCall(DalnodorStreamersCall())
    }

    suspend fun saveAndroidTracking(googleRef: String?): Boolean {
        var result = false
        try {
            // A null googleRef makes URLEncoder.encode throw; that lands in the catch and returns
            // false without any request being sent.
            val referrer = URLEncoder.encode(googleRef, "UTF-8")
            val googleDeviceId = advertisingId()
            // ANDROID_ID is read only when there is no advertising id, so at most one of the two
            // ids is sent; both may be null if the setting is unreadable.
            val androidDeviceId =
                if (googleDeviceId == null) {
                    Settings.Secure.getString(
                        IxriTecApplication.getInstance().contentResolver,
                        "android_id",
                    )
                } else {
                    null
                }

            Logger.d("send save tracking request to server")
            val call =
                api.trackInstall(googleDeviceId, androidDeviceId, referrer)

            Logger.d(
                "sending save tracking to server request isSuccessful: %s",
                java.lang.Boolean.toString(call.isSuccessful),
            )
            // true only when the request ran and isSuccessful; every exception leaves false.
            result = call.isSuccessful
        } catch (ex: Exception) {
            Logger.error(ex, "Error at save track referrer")
        }
        return result
    }

    /**
     * A null receiver, from a call that threw, and an unsuccessful or empty response both return
     * null and, unless showDialog is false, show the error dialog. ErrorDialogs therefore gets
     * null in the first case. The plain-function twin below needs its own JvmName because this
     * member extension and a member taking ApiResponse first would otherwise compile to the same
     * JVM signature.
     */
    fun <T : BaseResponse?> ApiResponse<T?>?.unwrapResponse(
        activity: Activity,
        showDialog: Boolean = true,
    ): T? {
        if (this == null) {
            if (showDialog) ErrorDialogs.showResultErrors(activity, this)
            return null
        }
        if (isSuccessful && data != null) return data!!
        if (showDialog) ErrorDialogs.showResultErrors(activity, this)
        return null
    }

    /** unwrapResponse, called with the response as its first argument. */
    @JvmName("unwrapResponseOf")
    fun <T : BaseResponse?> unwrapResponse(
        response: ApiResponse<T?>?,
        activity: Activity,
        showDialog: Boolean = true,
    ): T? = response.unwrapResponse(activity, showDialog)

    /**
     * Implements the suspend function type, so an instance can be passed straight to safetyCall.
     * Each invoke fetches the blackmarket entry for dto.id through the shared api.
     */
    class BlackmarketInfoCall(private val dto: PaySystemDto) : suspend () -> ApiResponse<BlackmarketCommonResponse> {
        override suspend fun invoke(): ApiResponse<BlackmarketCommonResponse> {
            return api.getBlackmarket(dto.id)
        }
    }
}
