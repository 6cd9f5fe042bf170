package app.game.player

import api.ApiResponse
import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.games.GameEventDto
import com.ixritec.common.network.models.games.GameSessionStartResponse
import kotlinx.coroutines.CoroutineScope
import app.ui.makeToast

/**
 * Обработка ответа старта игровой сессии.
 *
 * Если данные получены успешно — вставляет события
 * в текущий список после текущего элемента.
 * Закрывает попап, и его действие закрытия показывает следующее событие.
 *
 * Иначе показывает сообщение об ошибке.
 *
 * @param fragment Фрагмент игрового плеера
 */
class GameSessionStartHandlerCoroutine(
    private val fragment: GameBasePlayerFragment,
) : suspend (CoroutineScope, ApiResponse<GameSessionStartResponse?>?) -> Unit {

    /**
     * @param response Ответ API или null, если произошла ошибка
     */
    override suspend fun invoke(
        scope: CoroutineScope,
        response: ApiResponse<GameSessionStartResponse?>?,
    ) {
        val admobTask = response?.body()
        if (admobTask != null) {
            // If the current event is missing from the list, indexOf gives -1 and the new events
            // go to the front.
            val currentPosition = fragment.events.indexOf(fragment.currentEvent)

            // apply changes the received events themselves, and those same objects go into the
            // list.
            val events = admobTask.events.map { event ->
                event.apply {
                    // Every inserted event copies the current event's ad flag, or false when there
                    // is no current event.
                    showAd = fragment.currentEvent?.showAd ?: false
                    // The flag is set only for a double-reward completion while the event list
                    // holds no mission-finished event.
                    resetGameProcess = type == GameEventDto.Type.DOUBLE_REWARD_COMPLETED &&
                        fragment.events.none { it.type == GameEventDto.Type.MISSION_FINISHED }
                }
            }
            fragment.events.addAll(currentPosition + 1, events)
            fragment.viewModel.dismiss()
        } else {
            makeToast(R.string.main_internal_error_message)
        }
    }
}
