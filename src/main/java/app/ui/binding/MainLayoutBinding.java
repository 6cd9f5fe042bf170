/*
 * Binds the main layout, whose root is a RightDrawerLayout holding a FragmentContainerView and a
 * NavigationView, into final fields. inflate creates the layout and passes its root to bind. bind
 * checks the two children by id, returning the binding or throwing with the name of the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.codesncoins.gimpact.R;
import com.google.android.material.navigation.NavigationView;
import com.ixritec.common.gui.util.views.RightDrawerLayout;

import unnamed.ViewFinder;
import unnamed.BindingRoot;

public final class MainLayoutBinding implements BindingRoot {
  private final RightDrawerLayout rootView;

  /**
   * Same object as the private root, since bind casts the one rootView for both.
   */
  public final RightDrawerLayout drawerLayout;

  public final FragmentContainerView navHostFragment;

  public final NavigationView navView;

  private MainLayoutBinding(RightDrawerLayout rootView, RightDrawerLayout drawerLayout,
      FragmentContainerView navHostFragment, NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
  }

  @Override
  public RightDrawerLayout getRoot() {
    return rootView;
  }

  public static MainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates with a null parent and no attaching, so the returned root has no parent, and
   * LayoutInflater creates no layout params for it.
   */
  public static MainLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainLayoutBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The drawer is the root itself, cast before any lookup; a root of another type throws
      // ClassCastException before any id is checked.
      RightDrawerLayout drawerLayout = (RightDrawerLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewFinder.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) ViewFinder.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new MainLayoutBinding((RightDrawerLayout) rootView, drawerLayout, navHostFragment,
          navView);
    }
    // Reached only through a break, so id holds nav_host_fragment or nav_view, whichever was found
    // missing first; getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
