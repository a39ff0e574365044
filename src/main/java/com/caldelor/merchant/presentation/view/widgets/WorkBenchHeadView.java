/*
 * Shows the header of the work bench. The constructor inflates a layout into itself, wraps it in a
 * WorkBenchHeadViewHolder and gets the shared Volley ImageLoader. setBusinessData fills the order
 * and member figures, setUserData loads the avatar, name and store, and setAdverData shows a
 * banner image and enlarges the layout to fit it. setOnWorkBenchHeadClickListener connects the
 * clear text and the banner picture to separate click objects, each given this view. Every setter
 * checks that holder is non-null before touching views.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.caldelor.merchant.R;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.VolleyHelper;
import com.caldelor.merchant.presentation.model.AdvertisementDto;
import com.caldelor.merchant.presentation.model.StaffInfoDto;
import com.caldelor.merchant.presentation.model.WorkBenchHeadDto;

public class WorkBenchHeadView extends LinearLayout {

    private WorkBenchHeadViewHolder holder;
    private Context context;
    private ImageLoader imageLoader;

    public WorkBenchHeadView(Context context) {
        this(context, null, 0);
    }

    public WorkBenchHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        imageLoader = VolleyHelper.getInstance(context).getImageLoader();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.comp_workbench_head, this, false);
        addView(view);
        holder = new WorkBenchHeadViewHolder(view);
    }

    /**
     * Package-private field, set only by setOnWorkBenchHeadClickListener.
     */
    OnWorkBenchHeadClickListener clickListener;

    /**
     * Click handlers are attached only when the listener is non-null. Passing null later clears
     * the field but leaves the handlers attached earlier on the views.
     */
    public void setOnWorkBenchHeadClickListener(OnWorkBenchHeadClickListener listener) {
        this.clickListener = listener;
        if (holder != null && clickListener != null) {
            if (holder.clearText != null)
                holder.clearText.setOnClickListener(new WorkBenchHeadClearClickListener(this));

            if (holder.picture != null)
                holder.picture.setOnClickListener(new WorkBenchHeadBannerClickListener(this));
        }
    }

    public void setBusinessData(WorkBenchHeadDto data) {
        if (holder != null) {
            // A null dto is replaced by one filled through setDefaltValue, so all ten text fields
            // are always written.
            if (data == null) {
                data = new WorkBenchHeadDto();
                data.setDefaltValue();
            }
            holder.memberCountText.setText(data.getMyMemNum());
            holder.storeOrdersText.setText(data.getStoreOrdersNum());
            holder.serviceOrdersText.setText(data.getServiceOrdersNum());
            holder.selfOrdersText.setText(data.getSelfOrdersNum());
            holder.todayMembersText.setText(data.getMyMemNumToday());
            holder.todayServiceOrdersText.setText(data.getServiceOrdersNumToday());
            holder.todayStoreOrdersText.setText(data.getStoreOrdersNumToday());
            holder.todayStoreSumText.setText(data.getStoreOrdersSumToday());
            holder.todaySelfOrdersText.setText(data.getSelfOrdersNumToday());
            holder.todaySelfSumText.setText(data.getSelfOrdersSumToday());
        }
    }

    public void setUserData(StaffInfoDto info) {
        // A null info leaves every view unchanged.
        if (holder != null && info != null) {
            ImageListener imageListener = ImageLoader.getImageListener(holder.headImage, R.drawable.ic_img_account, R.drawable.ic_img_account);
            // With a null head url no request is made, so the avatar keeps whatever it showed
            // before; a failed request shows the placeholder account image.
            if (info.getHeadUrl() != null) {
                imageLoader.get(info.getHeadUrl(), imageListener);
            }
            String username = info.getRealName();
            // Falls back to the stored "username" preference when the real name is empty; if both
            // are empty, the name text is left as it was.
            if (TextUtils.isEmpty(username)) {
                username = PreferenceStore.getString(context, "username");
            }
            if (!TextUtils.isEmpty(username)) {
                holder.nameText.setText(username);
            }
            // The store name is set even when it is null.
            holder.storeNameText.setText(info.getIncomeStoreName());
        }
    }

    public void setAdverData(AdvertisementDto data) {
        // Without a source url nothing changes, so a banner shown earlier stays shown.
        if (holder != null && data != null && !TextUtils.isEmpty(data.getSrc())) {
            updateBannerHeight(true);
            holder.picture.setImageUrl(data.getSrc(), imageLoader);
            // The tag keeps the dto on the picture view, the same view the banner click handler is
            // attached to.
            holder.picture.setTag(data);
        }
    }

    /**
     * Switches the top layout, the bottom layout and the banner image between the new and old
     * dimension resources together, then requests a new layout; setAdverData only ever passes
     * true.
     */
    private void updateBannerHeight(boolean isShow) {
        ViewGroup.LayoutParams params = holder.topLayout.getLayoutParams();
        int id = isShow ? R.dimen.size_top_layout_new : R.dimen.size_top_layout_old;
        params.height = getResources().getDimensionPixelOffset(id);
        holder.topLayout.setLayoutParams(params);
        params = holder.bottomLayout.getLayoutParams();
        id = isShow ? R.dimen.size_bottom_layout_new : R.dimen.size_bottom_layout_old;
        params.height = getResources().getDimensionPixelOffset(id);
        holder.bottomLayout.setLayoutParams(params);
        id = isShow ? R.dimen.size_banner_image_new : R.dimen.size_banner_image_old;
        params = holder.picture.getLayoutParams();
        params.height = getResources().getDimensionPixelOffset(id);
        holder.picture.setLayoutParams(params);
        this.requestLayout();
    }
}
