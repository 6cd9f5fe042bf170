package app.game.player

import api.ApiResponse
import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.base.BaseResponse
import kotlinx.coroutines.CoroutineScope
import app.ui.makeToast

/**
 * Обработка ответа на запрос состояния Unity.
 *
 * Если тело ответа получено — вызывает injectScript и handleStart
 * и закрывает попап, не вызывая его действие закрытия.
 * Иначе показывает сообщение об ошибке.
 *
 * @param fragment Фрагмент
 */
class UnityStateErrorCoroutine(
    private val fragment: GameBasePlayerFragment,
) : suspend (CoroutineScope, ApiResponse<BaseResponse?>?) -> Unit {

    /**
     * @param response Ответ на запрос состояния
     */
    override suspend fun invoke(
        scope: CoroutineScope,
        response: ApiResponse<BaseResponse?>?,
    ) {
        // A null response and a response without a body are treated alike, both ending in the
        // error toast.
        if (response != null && response.body() != null) {

            // Script injection runs before start handling, and the popup is closed only after both,
            // so the error path leaves it open.
            fragment.injectScript()
            fragment.handleStart()
            fragment.viewModel.dismiss(false)

        } else {
            makeToast(R.string.main_internal_error_message)
        }
    }
}
