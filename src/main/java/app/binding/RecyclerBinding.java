/*
 * Base for a layout binding that exposes one RecyclerView. A subclass passes in the list it
 * located and its count of observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding
{
    public final androidx.recyclerview.widget.RecyclerView list;

    protected RecyclerBinding(Object bindingComponent, View root,
                              int localFieldCount, RecyclerView list)
    {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }
}
