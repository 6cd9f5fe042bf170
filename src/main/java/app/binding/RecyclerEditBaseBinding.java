/*
 * Base for a form binding that exposes an icon, a title, a subtitle, a caption, a list, an edit
 * field and their container as public final fields. A concrete subclass locates these views, casts
 * them to the declared types and hands them to the protected constructor. That constructor runs
 * the ViewDataBinding setup first and then stores each reference unchanged, so the fields are set
 * once and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerEditBaseBinding extends ViewDataBinding
{
    public final ImageView icon;
    public final TextView title;
    public final RecyclerView list;
    public final TextView subtitle;
    public final LinearLayout container;
    public final TextView caption;
    public final AppCompatEditText input;

    protected RecyclerEditBaseBinding(Object bindingComponent, View root,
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
