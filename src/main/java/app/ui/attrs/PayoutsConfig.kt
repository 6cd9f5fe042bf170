package app.ui.attrs

/**
 * This build's payout options. A null option is off: loyalty currency names and the premium
 * (white) look are not used; payouts and redeeming a gift code from the payouts list are.
 */
object PayoutsConfig {
    val loyaltyEnabled: Boolean? = null

    val premiumOverride: Boolean? = null

    val paymentsEnabled: Boolean? = true

    val shareCodeEnabled: Boolean? = true
}
