package app.game.player

import api.ApiResponse
import com.ixritec.common.network.models.base.BaseResponse
import kotlinx.coroutines.CoroutineScope
import app.network2.Network2

/**
 * Запрос состояния Unity.
 *
 * Делает сетевой запрос по идентификатору игры фрагмента.
 *
 * @param fragment Фрагмент игрового плеера
 */
class UnityStateRequestCoroutine(
    private val fragment: GameBasePlayerFragment,
) : suspend (CoroutineScope) -> ApiResponse<BaseResponse?>? {

    /**
     * @return Ответ API
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<BaseResponse?>? {
        // The scope argument is not used; the request depends only on the fragment's game id, read
        // at call time.
        return Network2.getUserStatus(fragment.gameId)
    }
}
