/*
 * Abstract base exposing one RecyclerView field; subclasses pass the cast view and the
 * observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding
{

	public final RecyclerView recyclerView;

	protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView)
	{
		super(bindingComponent, root, localFieldCount);

		this.recyclerView = recyclerView;
	}

}
