/*
 * Holds the views of the refcode_enter_dialog layout under a ConstraintLayout root: an EditText,
 * two buttons, two TextViews and a LinearLayout. Both inflate overloads end in bind, which
 * resolves the six child views in order and throws with the resource name of the first one it
 * cannot find. rootView and rootLayout are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.codesncoins.gimpact.R;

import unnamed.ViewFinder;
import unnamed.BindingRoot;

public final class RefCodeDialogBinding implements BindingRoot {
    private final ConstraintLayout rootView;

    public final LinearLayout LinearLayout02;

    public final ConstraintLayout rootLayout;

    public final EditText refCode;

    public final Button refCodeBtn;

    public final Button refCodeCancelBtn;

    public final TextView refCodeTipLabel;

    public final TextView tvInviteCodeInstruction;

    private RefCodeDialogBinding(
            ConstraintLayout rootView,
            LinearLayout LinearLayout02,
            ConstraintLayout rootLayout,
            EditText refCode,
            Button refCodeBtn,
            Button refCodeCancelBtn,
            TextView refCodeTipLabel,
            TextView tvInviteCodeInstruction) {
        this.rootView = rootView;
        this.LinearLayout02 = LinearLayout02;
        this.rootLayout = rootLayout;
        this.refCode = refCode;
        this.refCodeBtn = refCodeBtn;
        this.refCodeCancelBtn = refCodeCancelBtn;
        this.refCodeTipLabel = refCodeTipLabel;
        this.tvInviteCodeInstruction = tvInviteCodeInstruction;
    }

    public static RefCodeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; if attachment is requested, it happens
        // through addView after inflation.
        View view = inflater.inflate(R.layout.refcode_enter_dialog, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Uses a null parent and false, so the root gets no layout params from a parent and addView is
     * never reached.
     */
    public static RefCodeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefCodeDialogBinding bind(View view) {
        // id tracks the last lookup, so the throw at the end names whichever view was missing.
        int id = R.id.LinearLayout02;
        LinearLayout LinearLayout02 = (LinearLayout) ViewFinder.bind(view, id);
        if (LinearLayout02 != null)
        {
            // The cast runs after the first lookup succeeds; a root that is not a ConstraintLayout
            // raises ClassCastException, not the missing-view error.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = R.id.refCode;
            EditText refCode = (EditText) ViewFinder.bind(view, id);
            if (refCode != null)
            {
                id = R.id.refCodeBtn;
                Button refCodeBtn = (Button) ViewFinder.bind(view, id);
                if (refCodeBtn != null)
                {
                    id = R.id.refCodeCancelBtn;
                    Button refCodeCancelBtn = (Button) ViewFinder.bind(view, id);
                    if (refCodeCancelBtn != null)
                    {
                        id = R.id.refCodeTipLabel;
                        TextView refCodeTipLabel = (TextView) ViewFinder.bind(view, id);
                        if (refCodeTipLabel != null)
                        {
                            id = R.id.tv_invite_code_instruction;
                            TextView tvInviteCodeInstruction = (TextView) ViewFinder.bind(view, id);
                            if (tvInviteCodeInstruction != null)
                            {
                                // rootLayout fills both the first and third constructor slots, so
                                // getRoot and the public rootLayout return the same view.
                                return new RefCodeDialogBinding(rootLayout, LinearLayout02, rootLayout, refCode, refCodeBtn, refCodeCancelBtn, refCodeTipLabel, tvInviteCodeInstruction);
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing refCodeCancelBtn leaves id at R.id.refCodeCancelBtn, and the
        // message ends with that id's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
