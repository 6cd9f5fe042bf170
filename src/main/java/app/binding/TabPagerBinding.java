/*
 * Holds a ViewPager2 and a TabLayout for subclasses that bind a tab-and-pager layout; both are
 * fixed once the constructor stores them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager2 pager2, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager2;
        this.tabLayout = tabLayout;
    }

}
