package com.caldelor.merchant.presentation.view.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.fragments.MessageFragment_;
import com.caldelor.merchant.presentation.view.widgets.CustomRadioGroup;
import com.caldelor.merchant.presentation.view.widgets.OnItemChangedListener;
import com.caldelor.merchant.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the tab fragments over the CustomRadioGroup tab bar; the int extra "index" picks
 * the tab shown first. Registered in ActivityStack as "MainActivity", where the screens that end
 * the session look it up to finish it.
 */
public class MainActivity extends BaseActivity implements OnItemChangedListener {
    CustomRadioGroup tabBar;
    int index;
    private final List<Fragment> tabs = new ArrayList<>();
    private Fragment shownTab;

    @Override
    public void setupViews() {
        ActivityStack.putActivity("MainActivity", this);
    }

    /**
     * Called by MainActivity_ once the views exist. One line a tab.
     */
    void initTabs() {
        addTab(new MessageFragment_(), R.string.tab_message);
        tabBar.setOnItemChangedListener(this);
        tabBar.setCheckedIndex(index);
    }

    void addTab(Fragment fragment, int labelId) {
        tabs.add(fragment);
        tabBar.addItem(R.drawable.tab_icon, R.drawable.tab_icon_checked, getString(labelId));
    }

    @Override
    public void onItemChanged() {
        int checked = tabBar.getCheckedIndex();
        if (checked < 0 || checked >= tabs.size()) {
            return;
        }
        Fragment tab = tabs.get(checked);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shownTab != null) {
            transaction.hide(shownTab);
        }
        if (tab.isAdded()) {
            transaction.show(tab);
        } else {
            transaction.add(R.id.content_llayout, tab);
        }
        transaction.commit();
        shownTab = tab;
    }
}
