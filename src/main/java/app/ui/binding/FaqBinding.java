/*
 * Holds the faq layout's root FrameLayout and its one RecyclerView in an immutable holder. inflate
 * builds the view tree and hands it to bind, which checks that the list is present and throws if
 * it is not; getRoot returns the same FrameLayout that rootLayout exposes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.codesncoins.gimpact.R;

import unnamed.ViewFinder;
import unnamed.BindingRoot;

public final class FaqBinding implements BindingRoot {
    private final FrameLayout rootView;

    public final FrameLayout rootLayout;

    public final RecyclerView faqRv;

    private FaqBinding(
            FrameLayout rootView,
            FrameLayout rootLayout,
            RecyclerView faqRv) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.faqRv = faqRv;
    }

    public static FaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params; attaching is done afterwards
        // with addView, so a true flag with a null parent fails there.
        View view = inflater.inflate(R.layout.faq, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static FaqBinding bind(View view) {
        FrameLayout rootLayout = (FrameLayout) view;
        int id = R.id.faq_rv;
        RecyclerView faqRv = (RecyclerView) ViewFinder.bind(view, id);
        if (faqRv != null)
        {
            return new FaqBinding(rootLayout, rootLayout, faqRv);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
