/*
 * Shared callback that does nothing when invoked, for optional listeners.
 */
package app.ads.rewarded

internal object NoOpLambda : () -> Unit {

    override fun invoke() = Unit
}
