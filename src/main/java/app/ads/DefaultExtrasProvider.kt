/*
 * Supplies view-model creation extras as a zero-argument function, touching the lazily produced
 * owner only when the explicit extras producer is absent or yields null.
 */
package app.ads

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.function.types.NullaryFunction
import kotlin.jvm.internal.Lambda

class DefaultExtrasProvider(
    private val extrasProducer: NullaryFunction<CreationExtras>?,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), NullaryFunction<CreationExtras> {

    // Prefers the supplied extras, then the owner's defaults, then the empty extras.
    override  operator fun invoke(): CreationExtras {
        // A null producer and a producer returning null both fall through here, so only then is
        // the owner's Lazy initialized.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerProducer.value
        // Owners lacking a default factory get the empty extras.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
