/*
 * Wraps the activity_fragment layout, whose root view is a single FrameLayout, so callers reach it
 * as fragmentContainer without any id lookup. inflate builds the view and hands it to bind, which
 * casts the root and stores that one object in both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;

public final class ActivityFragmentBinding implements BindingRoot {
    private final FrameLayout root;

    /**
     * Same object as root, because bind passes the one cast FrameLayout for both constructor
     * arguments.
     */
    public final FrameLayout fragmentContainer;

    private ActivityFragmentBinding(FrameLayout root,
            FrameLayout fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Same as inflate(inflater, null, false): the view gets no parent and is never attached
     * anywhere.
     */
    public static ActivityFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToParent) {
        View mView = inflater.inflate(R.layout.activity_fragment, root, false);

        if (attachToParent) {
            root.addView(mView);
        }
         return bind(mView);
    }

    public static ActivityFragmentBinding bind(View rootView) {
        // Fails with a named message before the cast; the cast itself throws ClassCastException if
        // the layout root is not a FrameLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout mFragmentContainer = (FrameLayout) rootView;

        return new ActivityFragmentBinding(mFragmentContainer, mFragmentContainer);
    }
}
