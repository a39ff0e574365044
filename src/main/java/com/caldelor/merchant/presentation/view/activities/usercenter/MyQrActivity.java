/*
 * Shows an employee's photo, name, number and QR image taken from stored preferences, and can
 * share them through ShareSDK's OnekeyShare panel. setupViews gets the Volley image loader and
 * copies five preference values into fields. bindViews then fills only the views whose values are
 * non-empty. share builds the title and text from the merchant name, uses the QR code and head
 * image addresses as the link and image, and hands everything to shareContent.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.toolbox.ImageLoader;
import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.presentation.view.widgets.RoundRectImageView;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.VolleyHelper;

public class MyQrActivity
        extends BaseActivity
{
    protected static final String LOG_TAG = LogUtils.getClassName(MyQrActivity.class, true) ;

    RoundRectImageView headImage ;

    TextView nameView ;

    TextView numberView ;

    ImageView qrImage ;

    private ImageLoader imageLoader ;

    String headUrl ;
    String realName ;
    String empNum ;
    String qrCode ;
    String merchantName ;

    @Override
    public void setupViews() {
        // imageLoader must be set before bindViews asks for either image, because both load
        // methods call it.
        imageLoader = VolleyHelper.getInstance(this).getImageLoader() ;
        loadPreferences();
    }

    private void loadPreferences() {
        // Each key falls back to an empty string, which bindViews treats as absent and skips.
        headUrl = PreferenceStore.getStringOrDefault(this, "headurl", "") ;
        realName = PreferenceStore.getStringOrDefault(this, "realname", "") ;
        empNum = PreferenceStore.getStringOrDefault(this, "emp_num", "") ;
        qrCode = PreferenceStore.getStringOrDefault(this, "emp_qrcode", "") ;
        merchantName = PreferenceStore.getStringOrDefault(this, "EMP_MERCHANT", "") ;
    }

    public void bindViews() {
        // The view fields must be bound before this runs. Values never loaded are still null, and
        // TextUtils.isEmpty treats null as empty, so those views keep their layout defaults.
        if (!TextUtils.isEmpty(headUrl)) {
            loadHeadImage(headUrl, headImage);
        }
        if (!TextUtils.isEmpty(realName)) {
            nameView.setText(realName);
        }
        if (!TextUtils.isEmpty(empNum)) {
            // The employee number is shown after a fixed label with no separator, so "123" is
            // displayed directly after the label text.
            numberView.setText("员工编号" + empNum);
        }
        if (!TextUtils.isEmpty(qrCode)) {
            loadQrImage(qrCode, qrImage);
        }
    }

    private void loadHeadImage(String url, ImageView imageView) {
        // The Volley listener shows bg_default_pic while the request is loading and again if it
        // fails.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, R.drawable.bg_default_pic, R.drawable.bg_default_pic);
        imageLoader.get(url, listener);
    }

    private void loadQrImage(String url, ImageView imageView) {
        // Uses the same pattern, with the QR placeholder serving for both the loading and the
        // error state.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, R.drawable.bg_default_qrcode, R.drawable.bg_default_qrcode);
        imageLoader.get(url, listener);
    }

    public void home(View view) {
        finish();
    }

    /** 分享 */
    public void share() {
        // An empty merchantName still yields the brackets, with nothing between them.
        String title_ = "【" + merchantName + "】你身边的体验店。";
        String text_ = "这是一个超级实用的APP，诸多热门商品汇聚其中。超多活动优惠不断!";
        String url_ = qrCode;
        String imgUrl_ = headUrl;
        String siteUrl_ = "【" + merchantName + "】你身边的体验店。这是一个超级实用的APP，诸多热门商品汇聚其中。超多活动优惠不断！";
        shareContent(title_, text_, url_, imgUrl_, siteUrl_);
    }

    private void shareContent(String title, String text, String url, String imageUrl, String siteUrl) {
        //初始化ShareSDK
        ShareSDK.initSDK(this);
        // A new OnekeyShare is built for each call. The url argument fills the title link, share
        // link and site link, and title doubles as the site name; siteUrl reaches only
        // ShareTitleCustomizer.
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(false);
        oks.setDialogMode();
        oks.setTitle(title);// 分享标题
        oks.setTitleUrl(url);// 分享题目 url
        oks.setText(text);// 分享文本
        oks.setImageUrl(imageUrl);// 分享图片 网络
        oks.setUrl(url);// 分享网址
        oks.setSite(title);// 分享站点名
        oks.setSiteUrl(url);// 分享站点网址
        // 定制分享
        oks.setShareContentCustomizeCallback(new ShareTitleCustomizer(this, siteUrl));
        oks.setCallback(new ShareResultListener(this));
        // Opens the share panel; the outcome is reported to the ShareResultListener set just
        // above.
        oks.show(this);// 显示分享
    }
}
