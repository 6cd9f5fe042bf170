/*
 * Binds the history screen's layout: an empty-state text, a list, a spinner and the swipe-refresh
 * root. inflate creates the tree, and bind looks up the three child ids in order, throwing with
 * the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

/** @noinspection unused*/
public final class HistoryBinding implements BindingRoot {
  /**
   * Root of the history layout. eventsHistorySrl holds the same reference.
   */
  private final SwipeRefreshLayout rootView;

  public final TextView eventsHistoryEmptyTv;

  public final RecyclerView eventsHistoryRv;

  public final Spinner eventsHistorySpinner;

  public final SwipeRefreshLayout eventsHistorySrl;

  private HistoryBinding(SwipeRefreshLayout rootView, TextView emptyTv, RecyclerView historyRv,
      Spinner spinner, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.eventsHistoryEmptyTv = emptyTv;
    this.eventsHistoryRv = historyRv;
    this.eventsHistorySpinner = spinner;
    this.eventsHistorySrl = swipeRefresh;
  }

  @Override
    public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates detached, then adds the root to parent only when attachToParent is true;
   * parent must then be non-null.
   */
  public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HistoryBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id just tried, so the exception names
    // exactly that view.
    missingId: {
      id = R.id.events_history_empty_tv;
      TextView emptyTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.events_history_rv;
      RecyclerView historyRv = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.events_history_spinner;
      Spinner spinner = (Spinner) ViewFinder.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so it cannot fail as missing. The cast still throws
      // ClassCastException if the layout's top view is another type.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new HistoryBinding((SwipeRefreshLayout) rootView, emptyTv, historyRv, spinner,
          swipeRefresh);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
