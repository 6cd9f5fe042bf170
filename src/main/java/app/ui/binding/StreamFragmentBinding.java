/*
 * Binds the stream_fragment layout, whose root is a RelativeLayout, into final fields: a progress
 * bar, a WebView, a controls RelativeLayout and three image buttons. inflate creates the layout
 * without attaching through the inflater and passes the root to bind. bind looks up each child by
 * id in a fixed order, returning the binding or throwing with the name of the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.codesncoins.gimpact.R;

import unnamed.ViewFinder;
import unnamed.BindingRoot;

public final class StreamFragmentBinding implements BindingRoot {
  private final RelativeLayout rootView;

  public final ProgressBar pbPlayer;

  /**
   * Same object as the private root, since bind casts the one rootView for both.
   */
  public final RelativeLayout container;

  public final RelativeLayout controlsLayout;

  public final WebView header;

  public final ImageButton nextButton;

  public final ImageButton playButton;

  public final ImageButton prevButton;

  private StreamFragmentBinding(RelativeLayout rootView, ProgressBar pbPlayer,
      RelativeLayout container, RelativeLayout controlsLayout, WebView header,
      ImageButton nextButton, ImageButton playButton, ImageButton prevButton) {
    this.rootView = rootView;
    this.pbPlayer = pbPlayer;
    this.container = container;
    this.controlsLayout = controlsLayout;
    this.header = header;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.prevButton = prevButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot false makes the inflater return the layout's RelativeLayout root, which bind
   * casts; the root is added to parent by hand only when attachToParent is true.
   */
  public static StreamFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StreamFragmentBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned just before each lookup, so a break out of this block carries the failing
    // lookup's id to the message below. Example: if twitchHeader is missing, id holds that id and
    // the three buttons are never looked up.
    missingId: {
      id = R.id.pbPlayer;
      ProgressBar pbPlayer = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (pbPlayer == null) {
        break missingId;
      }

      // No lookup, because the container is the root itself. It is cast only after the pbPlayer
      // check, so a root of the wrong type throws ClassCastException here only when the progress
      // bar is present.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.twitchControlsRl;
      RelativeLayout controlsLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.twitchHeader;
      WebView header = (WebView) ViewFinder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.twitchNextButton;
      ImageButton nextButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.twitchPlayButton;
      ImageButton playButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.twitchPrevButton;
      ImageButton prevButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      return new StreamFragmentBinding((RelativeLayout) rootView, pbPlayer, container,
          controlsLayout, header, nextButton, playButton, prevButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into the
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
