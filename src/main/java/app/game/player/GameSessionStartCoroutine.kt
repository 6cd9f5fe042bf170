package app.game.player

import api.ApiResponse
import com.ixritec.common.network.models.games.GameSessionStartResponse
import kotlinx.coroutines.CoroutineScope
import app.network2.Network2

/**
 * Запускает игровую сессию.
 *
 * Делает сетевой запрос для старта игровой сессии.
 *
 * @param fragment Фрагмент игрового плеера
 * @param gameKey Строковый параметр запроса
 */
class GameSessionStartCoroutine(
    private val fragment: GameBasePlayerFragment,
    private val gameKey: String,
) : suspend (CoroutineScope) -> ApiResponse<GameSessionStartResponse?>? {

    /**
     * @return Ответ API с данными игровой сессии
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<GameSessionStartResponse?>? =
        Network2.startGameSession(
            fragment.gameId,
            gameKey,
        )
}
