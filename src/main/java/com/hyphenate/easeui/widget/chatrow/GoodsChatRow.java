/*
 * Renders a chat message that carries product details as a chat row. onInflatView picks the
 * receive or send layout by message direction, and onFindViewById binds that layout's views.
 * onSetUpView reads the "track" object inside the message's "msgtype" JSON attribute to fill in
 * the description, a formatted price and an image loaded through Volley. The item URL read there
 * is kept in a field and as the view tag, and onBubbleClick shows it in a toast.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.caldelor.merchant.util.VolleyHelper;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

import org.json.JSONObject;

public class GoodsChatRow extends EaseChatRow {

    private ImageView mAvatarView;
    private TextView mTitleView;
    private TextView mPriceView;
    private ImageView mImageView;
    private LinearLayout mChatBgView;

    //信息里商品的URL
    private String itemUrl;

    public GoodsChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        // Incoming messages get the receive layout; every other direction gets the send layout.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.widget_chat_row_receive_good : R.layout.widget_chat_row_send_good, this);
    }

    @Override
    protected void onFindViewById() {
        // These ids must exist in both layouts chosen in onInflatView, or the casts yield null
        // views that later setText calls hit.
        mAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        mImageView = (ImageView) findViewById(R.id.img_image);
        mTitleView = (TextView) findViewById(R.id.good_desc);
        mPriceView = (TextView) findViewById(R.id.good_price);
        mChatBgView = (LinearLayout) findViewById(R.id.bg_chat_row);
    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onSetUpView() {
        // Empty defaults are what get shown when a key is missing or reading the attribute throws,
        // because the catch below only logs.
        String desc = "";
        String price = "";
        String img_url = "";
        String state = "";
        try {
            JSONObject data = message.getJSONObjectAttribute("msgtype");
            if (data.has("track")) {
                JSONObject track = (JSONObject) data.opt("track");
                if (track.has("desc")) {
                    desc = track.optString("desc");
                }
                if (track.has("price")) {
                    price = track.optString("price");
                }
                if (track.has("state")) {
                    state = track.optString("state");
                }
                if (track.has("img_url")) {
                    img_url = track.optString("img_url");
                }
                if (track.has("item_url")) {
                    itemUrl = track.optString("item_url");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTitleView.setText(desc);
        // An exact "0" hides the price, but "0.00" still goes through formatPrice.
        if(price.equals("0")){
            mPriceView.setText("");
        }else if(!price.contains(".")){
            SpannableStringBuilder priceStr =formatPrice(price);
            mPriceView.setText(priceStr);
        }else {
            SpannableStringBuilder priceStr =formatPrice(price);
            mPriceView.setText(priceStr);
        }
        //加载图片
        ImageLoader loader = VolleyHelper.getInstance(context).getImageLoader();
        // Passing 0 for both the default and error image ids asks Volley for no placeholder image.
        loader.get(img_url, ImageLoader.getImageListener(mImageView, 0, 0));
        // Tagging the row with the URL lets code that holds only the view find which item it links
        // to.
        setTag(itemUrl);
    }

    /* 格式化价格 */
    private SpannableStringBuilder formatPrice(String price) {
        // Example: price "12.5" gives "¥ 12.5", length 7, so the span covers indexes 1 to 7, which
        // are the space and the digits, and leaves the currency sign at index 0 at the view's own
        // size.
        SpannableStringBuilder spannable = new SpannableStringBuilder("¥ ");
        spannable.append(price);
        int size = spannable.toString().length();
        // The true flag makes 14 a dip value rather than raw pixels.
        spannable.setSpan(new AbsoluteSizeSpan(14, true), 1, size, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    //点击
    @Override
    protected void onBubbleClick() {
        // Shows the stored item URL in a short toast rather than opening anything.
        Toast.makeText(getContext(), "跳转到订单详情" + itemUrl, Toast.LENGTH_SHORT).show();
    }
}
