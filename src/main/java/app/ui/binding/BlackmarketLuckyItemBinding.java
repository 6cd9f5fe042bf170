/*
 * Binds the four child views of one list-row layout (a date text, a user icon, a win-chance text
 * and a win/lose text) into final fields, so callers do not repeat lookups. inflate places the
 * layout's views under a caller-supplied parent and passes that parent to bind. bind looks up each
 * child by id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.codesncoins.gimpact.R;

import java.util.Objects;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class BlackmarketLuckyItemBinding implements BindingRoot {
  private final View rootView;

  public final TextView blackmarketItemDateTv;

  public final ImageView blackmarketItemUserIconIv;

  public final TextView blackmarketItemWinChanceTv;

  public final TextView blackmarketItemWinLoseTv;

  private BlackmarketLuckyItemBinding(View rootView, TextView blackmarketItemDateTv,
      ImageView blackmarketItemUserIconIv, TextView blackmarketItemWinChanceTv,
      TextView blackmarketItemWinLoseTv) {
    this.rootView = rootView;
    this.blackmarketItemDateTv = blackmarketItemDateTv;
    this.blackmarketItemUserIconIv = blackmarketItemUserIconIv;
    this.blackmarketItemWinChanceTv = blackmarketItemWinChanceTv;
    this.blackmarketItemWinLoseTv = blackmarketItemWinLoseTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BlackmarketLuckyItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The two-argument LayoutInflater.inflate attaches the new views to parent and returns parent,
    // so the parent itself becomes the binding root. A null parent is rejected before inflating,
    // with an exception whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.item_blackmarket_lucky, parent);
    return bind(parent);
  }

  public static BlackmarketLuckyItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // returned null, so a single error path serves every view.
    missingId: {
      id = R.id.blackmarket_item_date_tv;
      TextView blackmarketItemDateTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (blackmarketItemDateTv == null) {
        break missingId;
      }

      id = R.id.blackmarket_item_user_icon_iv;
      ImageView blackmarketItemUserIconIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (blackmarketItemUserIconIv == null) {
        break missingId;
      }

      id = R.id.blackmarket_item_win_chance_tv;
      TextView blackmarketItemWinChanceTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (blackmarketItemWinChanceTv == null) {
        break missingId;
      }

      id = R.id.blackmarket_item_win_lose_tv;
      TextView blackmarketItemWinLoseTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (blackmarketItemWinLoseTv == null) {
        break missingId;
      }

      return new BlackmarketLuckyItemBinding(rootView, blackmarketItemDateTv,
          blackmarketItemUserIconIv, blackmarketItemWinChanceTv, blackmarketItemWinLoseTv);
    }
    // Reached only through a break. For example, if the date and icon lookups succeed and the
    // win-chance lookup returns null, id holds the win-chance id and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
