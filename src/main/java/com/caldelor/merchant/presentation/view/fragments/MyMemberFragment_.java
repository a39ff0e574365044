/*
 * Binds the fragment_my_member layout and wires it into MyMemberFragment through the
 * AndroidAnnotations view notifier. onCreate registers this object with its own notifier while
 * super.onCreate runs, and onCreateView inflates the layout unless the parent returns a view.
 * onViewCreated fires the notifier, and onViewChanged then binds the error panel, refresh layout
 * and web view, hooks the retry button to refreshPage and finally calls setup. onDestroyView
 * clears these references until the next view is made.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.widgets.ExWebView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyMemberFragment_
    extends MyMemberFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MyMemberFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so init_ registers with this
        // instance's notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_member, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared with the view, so webView stays null until onViewChanged runs for the next view.
        webView = null;
        errorLayout = null;
        refreshLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        errorLayout = ((LinearLayout) hasViews.findViewById(R.id.network_error));
        refreshLayout = ((SwipeRefreshLayout) hasViews.findViewById(R.id.swipe_refresh_ll));
        webView = ((ExWebView) hasViews.findViewById(R.id.web_view));
        {
            View view = hasViews.findViewById(R.id.refresh_page);
            // The retry button is optional; when the layout lacks refresh_page, no listener is
            // attached.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        refreshPage();
                    }

                }
                );
            }
        }
        // Runs last because initWebView and initSwipeRefresh use all three fields bound above.
        setup();
    }

}
