package app.ads.rewarded

/**
 * Rewarded состояния реклам.
 *
 * AD_WAITING_TIMEOUT - истекло время ожидания рекламы
 * NOT_READY_TO_SHOW - реклама не готова к показу
 * READY_TO_SHOW - реклама готова к показу
 * AD_WATCHING - пользователь смотрит рекламу
 * AD_SKIPPED - реклама скипнута
 * AD_WATCHED - пользователь досмотрел всю рекламу
 * AD_ERROR - ошибка показа
 */
enum class AdState {
    /**
     * Listeners receive these in the order they were set.
     */
    AD_WAITING_TIMEOUT,
    NOT_READY_TO_SHOW,
    READY_TO_SHOW,
    AD_WATCHING,
    AD_SKIPPED,
    AD_WATCHED,
    AD_ERROR
}
