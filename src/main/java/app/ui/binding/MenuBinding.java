/*
 * Gathers the twenty-two child views of the menu_new layout, plus its LinearLayout root, into one
 * immutable holder. inflate builds the tree and passes it to bind, which looks up each view in a
 * fixed order and stops at the first required one that comes back null, throwing with that view's
 * resource name. Every child except the scroll view is required, so that field may hold null. The
 * root is stored twice, as the private rootView returned by getRoot and as the public rootLayout,
 * so both always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.codesncoins.gimpact.R;
import com.ixritec.gui.menu.MenuView;

import unnamed.ViewFinder;
import unnamed.BindingRoot;

public final class MenuBinding implements BindingRoot {
    /**
     * Same object as rootLayout; getRoot returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;

    public final Button VideoButton;

    public final LinearLayout balanceBlock;

    /**
     * bind sets this from the same argument as rootView, so callers may use either one.
     */
    public final LinearLayout rootLayout;

    public final View footer;

    /**
     * Filled from the help_btn id through the constructor parameter helpBtn; the field and
     * parameter names differ, so trace both when changing it.
     */
    public final ImageButton helpButton;

    public final ImageView logo;

    public final MenuView mainMenuView;

    public final Button mainMenuWatchStreamsBtn;

    public final TextView minSum;

    public final LinearLayout minSumBlock;

    public final TextView minSumLabel;

    public final Button offersButton;

    public final RelativeLayout panelBottom;

    /**
     * Bound to the panel_top id, which is a separate id from the panelTop one used below; keep the
     * two apart when the layout changes.
     */
    public final RelativeLayout panelTopAlt;

    public final RelativeLayout panelTop;

    public final FrameLayout playerContainer;

    public final ProgressBar progressBar;

    public final ImageButton refreshButton;

    /**
     * May be null because bind does not require this view; check it before use.
     */
    public final ScrollView scrollView;

    public final ImageView shine;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView userBalance;

    public final TextView userBalanceLabel;

    /**
     * Parameter order is not field order: rootLayout comes third, before balanceBlock, and bind
     * passes the root in both the first and third slots; keep the signature and the call in bind
     * in step when adding a view.
     */
    private MenuBinding(
            LinearLayout rootView,
            Button VideoButton,
            LinearLayout rootLayout,
            LinearLayout balanceBlock,
            View footer,
            ImageButton helpBtn,
            ImageView logo,
            MenuView mainMenuView,
            Button mainMenuWatchStreamsBtn,
            TextView minSum,
            LinearLayout minSumBlock,
            TextView minSumLabel,
            Button offersBtn,
            RelativeLayout panelBottom,
            RelativeLayout panelTopAlt,
            RelativeLayout panelTop,
            FrameLayout playerContainer,
            ProgressBar progressBar,
            ImageButton refreshButton,
            ScrollView scrollView,
            ImageView shine,
            SwipeRefreshLayout swipeRefresh,
            TextView userBalance,
            TextView userBalanceLabel) {
        this.rootView = rootView;
        this.VideoButton = VideoButton;
        this.balanceBlock = balanceBlock;
        this.rootLayout = rootLayout;
        this.footer = footer;
        this.helpButton = helpBtn;
        this.logo = logo;
        this.mainMenuView = mainMenuView;
        this.mainMenuWatchStreamsBtn = mainMenuWatchStreamsBtn;
        this.minSum = minSum;
        this.minSumBlock = minSumBlock;
        this.minSumLabel = minSumLabel;
        this.offersButton = offersBtn;
        this.panelBottom = panelBottom;
        this.panelTopAlt = panelTopAlt;
        this.panelTop = panelTop;
        this.playerContainer = playerContainer;
        this.progressBar = progressBar;
        this.refreshButton = refreshButton;
        this.scrollView = scrollView;
        this.shine = shine;
        this.swipeRefresh = swipeRefresh;
        this.userBalance = userBalance;
        this.userBalanceLabel = userBalanceLabel;
    }

    /**
     * Inflating with attach false while still naming the parent lets the parent supply layout
     * params; attachToParent true with a null parent throws a NullPointerException at addView.
     */
    public static MenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.menu_new, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static MenuBinding bind(View view) {
        // id always holds the last id tried, so when a lookup fails, control falls out of every
        // enclosing block to the throw at the end with that id still set.
        int id = R.id.VideoButton;
        Button VideoButton = (Button) ViewFinder.bind(view, id);
        // Each nested if guards one required lookup, and only the innermost block constructs the
        // binding; any null on the way skips straight to the throw.
        if (VideoButton != null)
        {
            // The root cast runs only after the first lookup succeeds, so a missing VideoButton is
            // reported before a wrong root type would raise ClassCastException.
            LinearLayout rootView = (LinearLayout) view;
            id = R.id.balanceBlock;
            LinearLayout balanceBlock = (LinearLayout) ViewFinder.bind(view, id);
            if (balanceBlock != null)
            {
                id = R.id.footer;
                View footer = ViewFinder.bind(view, id);
                if (footer != null)
                {
                    id = R.id.help_btn;
                    ImageButton helpBtn = (ImageButton) ViewFinder.bind(view, id);
                    if (helpBtn != null)
                    {
                        id = R.id.logo;
                        ImageView logo = (ImageView) ViewFinder.bind(view, id);
                        if (logo != null)
                        {
                            id = R.id.main_menu_view;
                            // A view of another type under this id fails here with
                            // ClassCastException rather than the missing-view error.
                            MenuView mainMenuView = (MenuView) ViewFinder.bind(view, id);
                            if (mainMenuView != null)
                            {
                                id = R.id.main_menu_watch_streams_btn;
                                Button mainMenuWatchStreamsBtn = (Button) ViewFinder.bind(view, id);
                                if (mainMenuWatchStreamsBtn != null)
                                {
                                    id = R.id.minSum;
                                    TextView minSum = (TextView) ViewFinder.bind(view, id);
                                    if (minSum != null)
                                    {
                                        id = R.id.minSumBlock;
                                        LinearLayout minSumBlock = (LinearLayout) ViewFinder.bind(view, id);
                                        if (minSumBlock != null)
                                        {
                                            id = R.id.minSumLabel;
                                            TextView minSumLabel = (TextView) ViewFinder.bind(view, id);
                                            if (minSumLabel != null)
                                            {
                                                id = R.id.offers_btn;
                                                Button offersBtn = (Button) ViewFinder.bind(view, id);
                                                if (offersBtn != null)
                                                {
                                                    id = R.id.panelBottom;
                                                    RelativeLayout panelBottom = (RelativeLayout) ViewFinder.bind(view, id);
                                                    if (panelBottom != null)
                                                    {
                                                        // Both panel_top and panelTop must resolve for the
                                                        // binding to be built; each is checked on its own.
                                                        id = R.id.panel_top;
                                                        RelativeLayout panelTopAlt = (RelativeLayout) ViewFinder.bind(view, id);
                                                        if (panelTopAlt != null)
                                                        {
                                                            id = R.id.panelTop;
                                                            RelativeLayout panelTop = (RelativeLayout) ViewFinder.bind(view, id);
                                                            if (panelTop != null)
                                                            {
                                                                id = R.id.playerContainer;
                                                                FrameLayout playerContainer = (FrameLayout) ViewFinder.bind(view, id);
                                                                if (playerContainer != null)
                                                                {
                                                                    id = R.id.progressBar;
                                                                    ProgressBar progressBar = (ProgressBar) ViewFinder.bind(view, id);
                                                                    if (progressBar != null)
                                                                    {
                                                                        id = R.id.refreshButton;
                                                                        ImageButton refreshButton = (ImageButton) ViewFinder.bind(view, id);
                                                                        if (refreshButton != null)
                                                                        {
                                                                            // The scroll view is optional in this layout
                                                                            ScrollView scrollView = (ScrollView) ViewFinder.bind(view, R.id.scrollView);
                                                                            // The scroll view lookup did not assign id, so if
                                                                            // shine is missing the error still names shine, and
                                                                            // a missing scroll view never reaches the throw.
                                                                            id = R.id.shine;
                                                                            ImageView shine = (ImageView) ViewFinder.bind(view, id);
                                                                            if (shine != null)
                                                                            {
                                                                                id = R.id.swipeRefresh;
                                                                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.bind(view, id);
                                                                                if (swipeRefresh != null)
                                                                                {
                                                                                    id = R.id.userBalance;
                                                                                    TextView userBalance = (TextView) ViewFinder.bind(view, id);
                                                                                    if (userBalance != null)
                                                                                    {
                                                                                        id = R.id.userBalanceLabel;
                                                                                        TextView userBalanceLabel = (TextView) ViewFinder.bind(view, id);
                                                                                        if (userBalanceLabel != null)
                                                                                        {
                                                                                            // Arguments follow the constructor order, not the
                                                                                            // field order: rootView is given in the first and
                                                                                            // third slots so that rootLayout and rootView refer
                                                                                            // to the same view.
                                                                                            return new MenuBinding(rootView, VideoButton, rootView, balanceBlock, footer, helpBtn, logo, mainMenuView, mainMenuWatchStreamsBtn, minSum, minSumBlock, minSumLabel, offersBtn, panelBottom, panelTopAlt, panelTop, playerContainer, progressBar, refreshButton, scrollView, shine, swipeRefresh, userBalance, userBalanceLabel);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. For example, if offers_btn is absent,
        // id is R.id.offers_btn and the message ends with a name of the form
        // package:id/offers_btn. getResourceName throws Resources.NotFoundException if the id is
        // unknown to the resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same instance as the public rootLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
