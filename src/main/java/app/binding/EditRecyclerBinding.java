/*
 * Holds seven view references for a layout with an avatar, a name, a list, an empty-state text, an
 * input row, a send label and an edit field; a subclass supplies them once through the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class EditRecyclerBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final TextView name;
    public final RecyclerView list;
    public final TextView emptyText;
    public final LinearLayout inputRow;
    public final TextView sendLabel;
    public final AppCompatEditText input;

    protected EditRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView textView, RecyclerView recyclerView, TextView textView2,
            LinearLayout linearLayout, TextView textView3, AppCompatEditText appCompatEditText) {
        // Each argument is stored in the field of the same position, so a subclass must pass its
        // views in exactly this order. The fields are final and cannot be re-pointed later.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = imageView;
        this.name = textView;
        this.list = recyclerView;
        this.emptyText = textView2;
        this.inputRow = linearLayout;
        this.sendLabel = textView3;
        this.input = appCompatEditText;
    }

}
