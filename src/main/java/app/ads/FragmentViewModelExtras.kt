/*
 * Supplies CreationExtras for a ViewModel lookup. Non-null extras from the optional producer win;
 * otherwise it resolves the lazy owner and uses its default extras when it offers a default
 * factory, falling back to CreationExtras.Empty.
 */
package app.ads

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelExtras(
	private val producer: (() -> CreationExtras)?,
	private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
	override operator fun invoke(): CreationExtras {
		val extras = producer?.invoke()
		if (extras != null) {
			return extras
		}
		val storeOwner = owner.value
		val factoryOwner = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner else null
		return factoryOwner?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
	}
}
