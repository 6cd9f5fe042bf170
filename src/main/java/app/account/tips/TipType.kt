package app.account.tips

/**
 * Sealed base of tips: an id that styles match on, plus a show action.
 */
sealed class TipType(val id: Int) {
    abstract fun show(fragment: WithdrawalFragment)
}
