/*
 * Base for a panel binding that exposes an icon, a title, a subtitle, a caption, a list, an edit
 * field and a container as public final fields. A subclass casts each view it located and passes
 * them in the constructor's order. The constructor stores them after the ViewDataBinding setup,
 * and its fields and argument order match RecyclerEditBaseBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerEditPanelBinding extends ViewDataBinding
{
    public final ImageView icon;
    public final TextView title;
    public final RecyclerView list;
    public final TextView subtitle;
    public final LinearLayout container;
    public final TextView caption;
    public final AppCompatEditText input;

    protected RecyclerEditPanelBinding(Object bindingComponent, View root,
                                       int localFieldCount, ImageView icon,
                                       TextView title, RecyclerView list,
                                       TextView subtitle, LinearLayout container,
                                       TextView caption, AppCompatEditText input)
    {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.list = list;
        this.subtitle = subtitle;
        this.container = container;
        this.caption = caption;
        this.input = input;
    }
}
