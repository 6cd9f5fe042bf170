package app.game.player

import api.ApiResponse
import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.base.BaseResponse
import kotlinx.coroutines.CoroutineScope
import ui.makeToast

/**
 * Обработка ответа на запрос состояния Unity.
 *
 * Если тело ответа получено — вызывает injectScript и handleStart
 * и снимает признак загрузки во вью-модели.
 * Иначе показывает сообщение об ошибке.
 *
 * @param fragment Фрагмент
 */
class UnityStateErrorCoroutine(
    private val fragment: GameBasePlayerFragment,
) : suspend (CoroutineScope, ApiResponse<BaseResponse>?) -> Unit {

    /**
     * @param response Ответ на запрос состояния
     */
    override suspend fun invoke(
        scope: CoroutineScope,
        response: ApiResponse<BaseResponse>?,
    ) {
        // A null response and a response without a body are treated alike, both ending in the
        // error toast.
        if (response != null && response.body != null) {

            // Script injection runs before start handling, and loading is cleared only after both,
            // so the error path leaves loading set.
            fragment.injectScript()
            fragment.handleStart()
            fragment.viewModel.setLoading(false)

        } else {
            makeToast(R.string.main_internal_error_message)
        }
    }
}
