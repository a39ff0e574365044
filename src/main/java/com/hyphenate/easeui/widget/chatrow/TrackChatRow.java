/*
 * Renders a chat message that carries order details as a chat row. The layout is chosen by message
 * direction and its views are bound in onFindViewById. onSetUpView reads the "track" object inside
 * the message's "msgtype" JSON attribute for the order number, price, state code, image URL, item
 * URL and item count. It maps the state code to a status label, loads the image with Volley, and
 * stores the item URL in a field and as the view tag for onBubbleClick.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.caldelor.merchant.util.VolleyHelper;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class TrackChatRow extends EaseChatRow {

    private ImageView mAvatarView;
    private TextView mTitleView;
    private TextView mPriceView;
    private TextView mDescView;
    private TextView goodnums;
    private ImageView mImageView;
    private LinearLayout mChatBgView;
    private DecimalFormat df = new DecimalFormat("0.00");//格式化小数
    //信息中包含的URL
    private String itemUrl;

    public TrackChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        // Incoming messages get the receive layout; every other direction gets the send layout.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.widget_chat_row_receive_track : R.layout.widget_chat_row_send_track, this);
    }

    @Override
    protected void onFindViewById() {
        mAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        mImageView = (ImageView) findViewById(R.id.img_image);
        // The title view holds the order number, and the desc view holds the order status label.
        mTitleView = (TextView) findViewById(R.id.order_number);
        mDescView = (TextView) findViewById(R.id.order_state);
        mPriceView = (TextView) findViewById(R.id.order_price);
        goodnums = (TextView) findViewById(R.id.goodnums);
        mChatBgView = (LinearLayout) findViewById(R.id.bg_chat_row);
    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onSetUpView() {
        // Empty defaults are used for any missing key, and also for keys not yet read when the
        // attribute lookup throws, since the catch only logs.
        String title = "";
        String price = "";
        String state = "";
        String img_url = "";
        String num = "";
        try {
            JSONObject data = message.getJSONObjectAttribute("msgtype");
            if (data.has("track")) {
                JSONObject track = (JSONObject) data.opt("track");
                if (track.has("orderNo")) {
                    title = track.optString("orderNo");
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
                if (track.has("num")) {
                    num = track.optString("num");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTitleView.setText(title);
        Log.i("订单状态",state);
        // State codes map to labels: 1 awaiting payment, 2 awaiting shipment, 3 awaiting receipt,
        // 4 awaiting review, 5 completed, 9 cancelled, 0 closed. Any other value, including an
        // empty one, leaves the view's existing text unchanged.
        if(state.equals("1")){
            mDescView.setText("待付款");
        }else if(state.equals("2")){
            mDescView.setText("待发货");
        }else if(state.equals("3")){
            mDescView.setText("待收货");
        }else if(state.equals("4")){
            mDescView.setText("待评价");
        }else if(state.equals("5")){
            mDescView.setText("已完成");
        }else if(state.equals("9")){
            mDescView.setText("已取消");
        }else if(state.equals("0")){
            mDescView.setText("已关闭");
        }
        // Example: num "3" shows "3件商品". A missing num shows only the suffix.
        goodnums.setText(num + "件商品");
        // Unlike the goods row, the price string is shown exactly as received, with no currency
        // sign or size span.
        mPriceView.setText(price);
        //加载图片
        ImageLoader loader = VolleyHelper.getInstance(context).getImageLoader();
        // Passing 0 for both the default and error image ids asks Volley for no placeholder image.
        loader.get(img_url, ImageLoader.getImageListener(mImageView, 0, 0));
        Log.i("得到数据", num + state);
        // Tagging the row with the URL lets code that holds only the view find which order it
        // links to.
        setTag(itemUrl);
    }

    //点击
    @Override
    protected void onBubbleClick() {
        // Shows the stored item URL in a short toast rather than opening the order.
        Toast.makeText(getContext(), "跳转到订单详情" + itemUrl, Toast.LENGTH_SHORT).show();
    }
}
