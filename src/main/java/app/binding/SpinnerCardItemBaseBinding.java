/*
 * Base for a spinner card binding that exposes an icon, a title, a thumbnail, a subtitle, a
 * spinner, a card and a container as public final fields. A subclass such as
 * SpinnerCardFormBinding locates and casts these views and passes them to the protected
 * constructor. That constructor stores each one after the ViewDataBinding setup, and none is
 * reassigned afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerCardItemBaseBinding extends ViewDataBinding
{
    public final ImageView icon;
    public final TextView title;
    public final ImageView thumbnail;
    public final TextView subtitle;
    public final AppCompatSpinner spinner;
    public final CardView card;
    public final LinearLayout container;

    protected SpinnerCardItemBaseBinding(Object bindingComponent, View root,
                                         int localFieldCount, ImageView icon,
                                         TextView title, ImageView thumbnail,
                                         TextView subtitle, AppCompatSpinner spinner,
                                         CardView card, LinearLayout container)
    {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.thumbnail = thumbnail;
        this.subtitle = subtitle;
        this.spinner = spinner;
        this.card = card;
        this.container = container;
    }
}
