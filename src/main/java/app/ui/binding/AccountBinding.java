/*
 * Wraps the views of the account layout in one object, with a typed field for each child view the
 * screen works with. A caller either uses inflate, which builds the layout and passes its root to
 * bind, or calls bind directly on a root view it already has. bind looks up all seventeen child
 * views by id, checking each for null in a fixed order, and throws at the first one that is
 * absent. Only when every lookup succeeds does it hand them, with the root, to the private
 * constructor. Every field is final and set once, and getRoot gives back the ScrollView at the top
 * of the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * a caller therefore never sees a partly filled binding.
 */
public final class AccountBinding implements BindingRoot {

    /**
     * Kept private and exposed through getRoot so callers reach the layout root through the
     * interface method; it is the same object bind received, cast to ScrollView.
     */
    private final ScrollView rootView;

    /**
     * Each public field below holds the child found under the id of the same name in bind; none
     * can be null once an instance exists, so callers can use them without checks.
     */
    public final LinearLayout accountLl;

    public final ProgressBar accountPb;

    public final FrameLayout balanceFl;

    public final TextView balanceLabelTv;

    public final TextView emailPromptTv;

    public final TextView extraInstructionTv;

    public final TextView gainedInfo;

    public final TextView instructionTv;

    public final TextView minSum;

    public final TextView paysystemCaptionTv;

    public final Spinner paysystemSpinner;

    /**
     * A separate view from accountPb; bind looks the two up under different ids, so changing one
     * never affects the other.
     */
    public final ProgressBar progressBar;

    public final Button startLoginBtn;

    public final TextView tvTransferInfo;

    public final TextView userBalance;

    public final EditText userNameEt;

    public final TextView withdrawInfoTv;

    /**
     * Does nothing but store its arguments; every null check has already happened in bind, so
     * adding a view means adding a parameter here, a field, and a lookup in bind.
     */
    private AccountBinding(@NonNull ScrollView rootView, @NonNull LinearLayout accountLl,
            @NonNull ProgressBar accountPb, @NonNull FrameLayout balanceFl,
            @NonNull TextView balanceLabelTv, @NonNull TextView emailPromptTv,
            @NonNull TextView extraInstructionTv, @NonNull TextView gainedInfo,
            @NonNull TextView instructionTv, @NonNull TextView minSum,
            @NonNull TextView paysystemCaptionTv, @NonNull Spinner paysystemSpinner,
            @NonNull ProgressBar progressBar, @NonNull Button startLoginBtn,
            @NonNull TextView tvTransferInfo, @NonNull TextView userBalance,
            @NonNull EditText userNameEt, @NonNull TextView withdrawInfoTv) {
        // Stores the references as given, so the fields point at the live views in the inflated
        // hierarchy and changes made through them show on screen.
        this.rootView = rootView;
        this.accountLl = accountLl;
        this.accountPb = accountPb;
        this.balanceFl = balanceFl;
        this.balanceLabelTv = balanceLabelTv;
        this.emailPromptTv = emailPromptTv;
        this.extraInstructionTv = extraInstructionTv;
        this.gainedInfo = gainedInfo;
        this.instructionTv = instructionTv;
        this.minSum = minSum;
        this.paysystemCaptionTv = paysystemCaptionTv;
        this.paysystemSpinner = paysystemSpinner;
        this.progressBar = progressBar;
        this.startLoginBtn = startLoginBtn;
        this.tvTransferInfo = tvTransferInfo;
        this.userBalance = userBalance;
        this.userNameEt = userNameEt;
        this.withdrawInfoTv = withdrawInfoTv;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates the account layout and binds it in one step; when attachToRoot is true, the root is
     * added to parent before binding.
     */
    @NonNull
    public static AccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing false with parent lets the inflater use parent to build layout params for the
        // root while still returning the layout's own root, not parent, which is what bind must
        // receive.
        View root = inflater.inflate(R.layout.account, parent, false);
        // Attaching by hand, after inflating detached, keeps root pointing at the layout's top
        // view whichever way attachToRoot is set.
        if (attachToRoot) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same lookups as any other root passed to
        // bind, so a layout missing an id fails here with the exception from bind.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated root, which must be a ScrollView because the root
     * is cast before construction; each nested if moves on only when the previous lookup returned
     * a view.
     */
    @NonNull
    public static AccountBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when the nesting falls through it still names
        // the first view that was not found.
        int id;
        // Lookups run in a fixed order and stop at the first miss, so at most one missing view is
        // reported even if several are absent.
        id = R.id.accountLl;
        LinearLayout accountLl = ViewFinder.findChildViewById(rootView, id);
        if (accountLl != null) {
            id = R.id.accountPb;
            ProgressBar accountPb = ViewFinder.findChildViewById(rootView, id);
            if (accountPb != null) {
                id = R.id.balanceFl;
                FrameLayout balanceFl = ViewFinder.findChildViewById(rootView, id);
                if (balanceFl != null) {
                    id = R.id.balanceLabelTv;
                    TextView balanceLabelTv = ViewFinder.findChildViewById(rootView, id);
                    if (balanceLabelTv != null) {
                        id = R.id.emailPromptTv;
                        TextView emailPromptTv = ViewFinder.findChildViewById(rootView, id);
                        if (emailPromptTv != null) {
                            id = R.id.extraInstructionTv;
                            TextView extraInstructionTv = ViewFinder.findChildViewById(rootView, id);
                            if (extraInstructionTv != null) {
                                id = R.id.gainedInfo;
                                TextView gainedInfo = ViewFinder.findChildViewById(rootView, id);
                                if (gainedInfo != null) {
                                    id = R.id.instructionTv;
                                    TextView instructionTv = ViewFinder.findChildViewById(rootView, id);
                                    if (instructionTv != null) {
                                        id = R.id.minSum;
                                        TextView minSum = ViewFinder.findChildViewById(rootView, id);
                                        if (minSum != null) {
                                            id = R.id.paysystemCaptionTv;
                                            TextView paysystemCaptionTv = ViewFinder.findChildViewById(rootView, id);
                                            if (paysystemCaptionTv != null) {
                                                id = R.id.paysystemSpinner;
                                                Spinner paysystemSpinner = ViewFinder.findChildViewById(rootView, id);
                                                if (paysystemSpinner != null) {
                                                    id = R.id.progressBar;
                                                    ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
                                                    if (progressBar != null) {
                                                        id = R.id.startLoginBtn;
                                                        Button startLoginBtn = ViewFinder.findChildViewById(rootView, id);
                                                        if (startLoginBtn != null) {
                                                            id = R.id.tvTransferInfo;
                                                            TextView tvTransferInfo = ViewFinder.findChildViewById(rootView, id);
                                                            if (tvTransferInfo != null) {
                                                                id = R.id.userBalance;
                                                                TextView userBalance = ViewFinder.findChildViewById(rootView, id);
                                                                if (userBalance != null) {
                                                                    id = R.id.userNameEt;
                                                                    EditText userNameEt = ViewFinder.findChildViewById(rootView, id);
                                                                    if (userNameEt != null) {
                                                                        id = R.id.withdrawInfoTv;
                                                                        TextView withdrawInfoTv = ViewFinder.findChildViewById(rootView, id);
                                                                        if (withdrawInfoTv != null) {
                                                                            // Reached only when all seventeen lookups found a
                                                                            // view; the cast here throws ClassCastException if
                                                                            // the root is some other kind of view.
                                                                            return new AccountBinding((ScrollView) rootView,
                                                                                    accountLl, accountPb, balanceFl, balanceLabelTv,
                                                                                    emailPromptTv, extraInstructionTv, gainedInfo, instructionTv,
                                                                                    minSum, paysystemCaptionTv, paysystemSpinner, progressBar,
                                                                                    startLoginBtn, tvTransferInfo, userBalance, userNameEt,
                                                                                    withdrawInfoTv);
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
        // Example: if accountLl and accountPb are found but balanceFl is not, id still holds
        // R.id.balanceFl, and getResourceName turns it into the package:id/balanceFl form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; a layout that lacks any required id fails loudly here at bind
        // time, not later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
