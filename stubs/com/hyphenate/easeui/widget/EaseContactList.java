// Stand-in for the EaseUI library, which can't be had here.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/** A list of contacts by user name, in the order given. */
public class EaseContactList extends FrameLayout {
    private final ListView listView;
    private final List<String> names = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public EaseContactList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only names are kept and nothing redraws until refresh; EaseUI's list also shows avatars and
     * a letter sidebar.
     */
    public void init(List<EaseUser> users) {
        names.clear();
        for (EaseUser user : users) {
            names.add(user.getUsername());
        }
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public ListView getListView() {
        return listView;
    }
}
