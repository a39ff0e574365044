/*
 * Hosts four tab fragments above a CustomRadioGroup. initTabs, run once the views exist, pairs
 * each fragment with a tab-bar item, and onItemChanged shows the fragment at the checked position.
 * The list and the bar must keep the same order, because a checked index is used directly as a
 * list position.
 */
package com.caldelor.merchant.presentation.view.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.upgrade.UpgradePresenter;
import com.caldelor.merchant.presentation.view.fragments.MessageFragment_;
import com.caldelor.merchant.presentation.view.fragments.MyMemberFragment_;
import com.caldelor.merchant.presentation.view.fragments.UserFragment_;
import com.caldelor.merchant.presentation.view.fragments.WorkbenchFragment_;
import com.caldelor.merchant.presentation.view.widgets.CustomRadioGroup;
import com.caldelor.merchant.presentation.view.widgets.OnItemChangedListener;
import com.caldelor.merchant.util.ActivityStack;
import com.caldelor.merchant.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the tab fragments over the CustomRadioGroup tab bar; the int extra "index" picks
 * the tab shown first. Registered in ActivityStack as "MainActivity", where the screens that end
 * the session look it up to finish it.
 */
public class MainActivity extends BaseActivity implements OnItemChangedListener, UpdateCallback {
    CustomRadioGroup tabBar;
    int index;
    private final List<Fragment> tabs = new ArrayList<>();
    /**
     * Null until the first switch; it is hidden before the next tab is shown.
     */
    private Fragment shownTab;

    @Override
    public void setupViews() {
        ActivityStack.putActivity("MainActivity", this);
        new UpgradePresenter(this, this).checkUpgrade();
    }

    @Override
    public void showUpdateDialog(String desc, String url) {
        // The cancel action gets a null listener; only confirm receives the URL, through
        // UpdateConfirmListener.
        DialogUtils.showDialog(this, getString(R.string.update_dialog_title), desc,
                getString(R.string.update_dialog_cancel), getString(R.string.update_dialog_confirm),
                null, new UpdateConfirmListener(this, url));
    }

    /**
     * Called by MainActivity_ once the views exist. One line a tab.
     */
    void initTabs() {
        addTab(new WorkbenchFragment_(), R.string.tab_workbench);
        addTab(new MessageFragment_(), R.string.tab_message);
        addTab(new MyMemberFragment_(), R.string.tab_my_member);
        addTab(new UserFragment_(), R.string.tab_user);
        // The listener is attached before the initial index is set, so a change notice raised by
        // setCheckedIndex reaches onItemChanged.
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
        // Guards positions such as -1 or 4, which have no fragment among the four tabs.
        if (checked < 0 || checked >= tabs.size()) {
            return;
        }
        Fragment tab = tabs.get(checked);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tabs are hidden rather than removed, so each fragment keeps its views and state across
        // switches.
        if (shownTab != null) {
            transaction.hide(shownTab);
        }
        if (tab.isAdded()) {
            transaction.show(tab);
        } else {
            // The first visit adds the fragment to content_llayout and later visits only show it:
            // going to tab 2 adds MyMember once, and returning to it just shows it.
            transaction.add(R.id.content_llayout, tab);
        }
        transaction.commit();
        shownTab = tab;
    }
}
