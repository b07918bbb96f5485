/*
 * One colour resource is stored per dressed tab, in tab order. The size of that list picks the
 * next tab to dress and also bounds the recolouring loop. selectTab paints the chosen tab's icon
 * and title in its colour and every other icon gray. register swaps in a TabLayout and listens to
 * it, and unregister removes the listener from the current one. The pager must already have
 * created the tabs before addTab is called.
 */
package tabs;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Dresses a pager's tabs with a title and an icon each, and marks the selected tab's icon and
 * title in its colour. Follows the pager's page changes, and the tab taps while registered.
 */
public class TabManager implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    private TabLayout tabLayout;
    private final List<Integer> colorRes = new ArrayList<>();

    public TabManager(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /** Dresses the next tab that the pager made. */
    public void addTab(String title, int iconRes, int selectedColorRes) {
        // getTabAt returns null if the pager made fewer tabs than this, and setText then throws.
        TabLayout.Tab tab = tabLayout.getTabAt(colorRes.size());
        colorRes.add(selectedColorRes);
        tab.setText(title);
        tab.setIcon(iconRes);
    }

    public void selectTab(int position) {
        for (int i = 0; i < colorRes.size(); i++) {
            // getColor resolves the stored colour resource; unselected tabs get plain gray.
            int color = i == position ? tabLayout.getContext().getColor(colorRes.get(i)) : Color.GRAY;
            Drawable icon = tabLayout.getTabAt(i).getIcon();
            // mutate keeps the tint from reaching other drawables that share the same icon's
            // state.
            if (icon != null) icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            if (i == position) tabLayout.setTabTextColors(Color.GRAY, color);
        }
    }

    public void register(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        tabLayout.addOnTabSelectedListener(this);
    }

    public void unregister() {
        tabLayout.removeOnTabSelectedListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
