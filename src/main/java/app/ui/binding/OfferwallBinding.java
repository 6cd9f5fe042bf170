/*
 * Holds the views of the offerwall fragment layout, whose root is a SwipeRefreshLayout that also
 * serves as the swipeRefresh field. inflate builds the layout and calls bind; bind looks up five
 * required child views in order and throws, naming the first one missing, before the private
 * constructor stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class OfferwallBinding implements BindingRoot {

    private final SwipeRefreshLayout rootView;

    public final TextView offerwallHintTv;

    /**
     * Not a child looked up by id: bind sets it to the root itself, so it is the same object
     * getRoot returns.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final TextView offerwallTitleTv;

    public final RecyclerView offerwallsRv;

    public final View offerwallsSeparatorView;

    public final ProgressBar progressBar;

    private OfferwallBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull TextView offerwallHintTv, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView offerwallTitleTv, @NonNull RecyclerView offerwallsRv,
            @NonNull View offerwallsSeparatorView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.offerwallHintTv = offerwallHintTv;
        this.swipeRefresh = swipeRefresh;
        this.offerwallTitleTv = offerwallTitleTv;
        this.offerwallsRv = offerwallsRv;
        this.offerwallsSeparatorView = offerwallsSeparatorView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfferwallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflated detached so the call returns the layout's own root rather than parent, while
        // parent still supplies layout params; the root is attached by hand below when requested.
        View root = inflater.inflate(R.layout.fragment_offerwall, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfferwallBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.offerwall_hint_tv;
        TextView offerwallHintTv = ViewFinder.findChildViewById(rootView, id);
        if (offerwallHintTv != null) {
            // The cast runs as soon as the first lookup succeeds and before the rest, so a root of
            // the wrong type throws ClassCastException even if later views would be missing.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
            id = R.id.offerwall_title_tv;
            TextView offerwallTitleTv = ViewFinder.findChildViewById(rootView, id);
            if (offerwallTitleTv != null) {
                id = R.id.offerwalls_rv;
                RecyclerView offerwallsRv = ViewFinder.findChildViewById(rootView, id);
                if (offerwallsRv != null) {
                    id = R.id.offerwalls_separator_view;
                    View offerwallsSeparatorView = ViewFinder.findChildViewById(rootView, id);
                    if (offerwallsSeparatorView != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            // Reached only after all five lookups succeed; the root is passed
                            // twice, as rootView and as swipeRefresh.
                            return new OfferwallBinding((SwipeRefreshLayout) rootView, offerwallHintTv,
                                    swipeRefresh, offerwallTitleTv, offerwallsRv, offerwallsSeparatorView,
                                    progressBar);
                        }
                    }
                }
            }
        }
        // id names the first failed lookup; for example, with offerwalls_rv absent the message
        // ends with the package:id/offerwalls_rv form, and bind never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
