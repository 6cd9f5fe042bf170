/*
 * Base for a spinner card item binding with the same seven public final view fields as
 * SpinnerCardItemBaseBinding: icon, title, thumbnail, subtitle, spinner, card and container.
 * SpinnerCardItemImplBinding supplies the located views through the protected constructor. That
 * constructor stores each one after the ViewDataBinding setup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerCardItemBinding extends ViewDataBinding
{
    public final ImageView icon;
    public final TextView title;
    public final ImageView thumbnail;
    public final TextView subtitle;
    public final AppCompatSpinner spinner;
    public final CardView card;
    public final LinearLayout container;

    protected SpinnerCardItemBinding(Object bindingComponent, View root,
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
