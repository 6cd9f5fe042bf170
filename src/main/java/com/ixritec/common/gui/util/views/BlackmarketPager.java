/*
 * Shows a list of top item DTOs as swipeable pages, one newly built item view per page, and moves
 * through them on a timer. setItems swaps the list, refreshes the adapter and restarts
 * auto-scroll. The inner adapter reads the items field on every call, so the field and
 * notifyDataSetChanged must change together. Auto-scroll runs on a java.util.Timer thread and
 * posts each page change back to the view's thread. Detaching from the window stops the timer and
 * empties the list.
 */
package com.ixritec.common.gui.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixritec.common.network.models.blackmarket.BlackmarketTopItemDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import widgets.BlackmarketItemView;

public class BlackmarketPager extends ViewPager {

  // Moves to the next page, wrapping back to the first after the last one.
  class AutoScrollTask extends TimerTask {
    public void run() {
      // run() executes on the Timer's background thread; post() moves the page change onto the
      // view's own thread, where ViewPager may be touched.
      post(new Runnable() {
        public void run() {
          // With 3 items the pages go 0, 1, 2; at 2, which equals size - 1, the next tick wraps to
          // 0.
          if (getCurrentItem() != items.size() - 1) {
            setCurrentItem(getCurrentItem() + 1);
          } else {
            setCurrentItem(0);
          }
        }
      });
    }
  }

  private AutoScrollTask autoScrollTask;
  /**
   * Every method reads the outer items field, so a replaced list is seen only once
   * notifyDataSetChanged has been called.
   */
  private final PagerAdapter adapter = new PagerAdapter() {
    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself as its key, so an identity comparison is
      // enough.
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // A new view is built and bound each time a page is created; once destroyItem removes a
      // view, it is not reused.
      BlackmarketItemView view = new BlackmarketItemView(getContext());
      view.bind(items.get(position), true);
      container.addView(view);
      return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }
  };
  private List<BlackmarketTopItemDto> items = new ArrayList();
  private Timer timer;

  public BlackmarketPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    setAdapter(adapter);
  }

  /**
   * Cancels the task and the timer and clears both fields, so it can run repeatedly or before any
   * timer exists; a cancelled Timer cannot take new tasks, which is why startAutoScroll creates a
   * fresh one.
   */
  private void cancelTimers() {
    if (autoScrollTask != null) {
      this.autoScrollTask.cancel();
    }
    if (timer != null) {
      timer.cancel();
    }
    timer = null;
    autoScrollTask = null;
  }

  public void startAutoScroll() {
    cancelTimers();
    timer = new Timer();
    autoScrollTask = new AutoScrollTask();
    // The first page move comes 5000 ms after this call, then one every 5000 ms.
    timer.schedule(autoScrollTask, 5000, 5000);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    cancelTimers();
    items = new ArrayList();
    // The adapter is told the count dropped to 0 right after the list is replaced by an empty one,
    // so its state matches the data.
    adapter.notifyDataSetChanged();
  }

  public void setItems(List<BlackmarketTopItemDto> items) {
    // List.equals means a list with the same elements in the same order changes nothing, not even
    // the timer; otherwise the given list object itself becomes the data.
    if (!this.items.equals(items)) {
      this.items = items;
      adapter.notifyDataSetChanged();
      startAutoScroll();
    }
  }
}
