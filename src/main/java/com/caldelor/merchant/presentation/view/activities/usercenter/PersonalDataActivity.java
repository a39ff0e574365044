/*
 * Shows and edits the signed-in staff member's profile: avatar, nickname, real name, sex, email
 * and account entry. loadProfile asks the StaffPresenter for the staff record; showStaffInfo fills
 * the views and mirrors the fields into PreferenceStore, which showSexPopup reads back. Text
 * fields are edited on PersonalDataChangeActivity_, sex through a wheel popup, and the avatar
 * through a camera shot or album pick followed by a system crop, with request codes routing each
 * result in onActivityResult. Each edit shows the loading dialog and calls updateStaff;
 * hideLoading then either reloads the profile or just closes the dialog, depending on
 * photoChanged.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.caldelor.merchant.R;
import com.caldelor.merchant.cachedir.CacheDirs;
import com.caldelor.merchant.presentation.model.StaffInfoDetailsDto;
import com.caldelor.merchant.presentation.model.StaffInfoDto;
import com.caldelor.merchant.presentation.account.StaffPresenter;
import com.caldelor.merchant.presentation.account.StaffOps;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity.UserSafeCenterActivity_;
import com.caldelor.merchant.presentation.view.widgets.LoadingDialog;
import com.caldelor.merchant.presentation.view.widgets.WheelView;
import com.caldelor.merchant.util.ActivityStack;
import com.caldelor.merchant.util.BitmapUtils;
import com.caldelor.merchant.util.ImagePicker;
import com.caldelor.merchant.util.IoUtils;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PhotoCapture;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.ToastUtils;
import com.caldelor.merchant.util.VolleyHelper;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class PersonalDataActivity extends BaseActivity implements View.OnClickListener, PersonalDataView {

    /**
     * Wheel labels, male then female; index 0 is sent to updateStaff as sex "1" and index 1 as
     * "2".
     */
    private static final String[] SEX_LABELS = new String[]{"男", "女"};
    TextView nickNameView;
    TextView memNameView;
    TextView emailView;
    TextView sexView;
    TextView nameView;
    ImageView headImageView;
    PhotoCapture photoHelper;
    LoadingDialog loadingDialog;
    /**
     * Last values shown, used to pre-fill the edit screens; they stay empty until a non-empty
     * value arrives in showStaffInfo2.
     */
    private String nickName = "";
    private String realName = "";
    private String email = "";
    private StaffOps presenter;
    private ImageLoader imageLoader;
    // 性别
    private PopupWindow sexPopup;
    private View sexPopupView;
    private WheelView sexWheel;
    private Button sexCancelButton;
    private Button sexConfirmButton;
    // 头像设置
    private PopupWindow photoPopup;
    private View photoPopupView;
    private TextView cameraOption;
    private TextView albumOption;
    private TextView cancelOption;
    // 来自相册
    private boolean fromAlbum;
    /**
     * Capture path and its last segment; photoName names the cropped file thumb_<name> that
     * handleCropFileResult reads back.
     */
    private String photoPath;
    private String photoName;
    /**
     * Created anew on each album pick; its full path receives the copied image and its file name
     * names the cropped output, so it must stay set until the crop result returns.
     */
    private ImagePicker galleryPicker;
    /**
     * Request codes; the album crop uses requestCrop + 1 (4) so its result is read using the
     * gallery picker's file name instead of photoName.
     */
    private final int requestCamera = 0x01;
    private final int requestAlbum = 0x02;
    private final int requestCrop = 0x03;
    private String photoBase64 = "";
    /**
     * Tells hideLoading to reload the profile instead of only closing the dialog; set by avatar
     * uploads and by sex changes.
     */
    private boolean photoChanged = false;

    @Override
    public void setupViews() {
        // Adds this activity to ActivityStack and also stores it under the key
        // "PersonalDataActivity"; the presenter must exist before loadProfile or any edit that
        // calls updateStaff.
        ActivityStack.addActivity(this);
        ActivityStack.putActivity("PersonalDataActivity", this);
        this.imageLoader = VolleyHelper.getInstance(this).getImageLoader();
        this.presenter = new StaffPresenter(this, this);
    }

    /**
     * Shows the loading dialog, then requests the staff record for the id stored under user_id;
     * each PersonalDataView callback below closes the dialog.
     */
    public void loadProfile() {
        showLoading();
        presenter.loadStaff(PreferenceStore.getString(this, "user_id"));
    }

    /**
     * Creates the dialog lazily and shows it only when it is not already showing, so repeated
     * calls do not stack dialogs.
     */
    private void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    private void hideLoading2() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Volley's listener shows the same placeholder drawable while the image loads and when it
     * fails.
     */
    private void loadHeadImage(String link, ImageView imageView) {
        //使用ImageLoader加载网络图片
        ImageListener imageListener = ImageLoader.getImageListener(imageView, R.drawable.xisistoremanage_pic2, R.drawable.xisistoremanage_pic2);
        imageLoader.get(link, imageListener);
    }

    private void showSexPopup() {
        // Built once; later calls only reset the wheel selection and show the popup again.
        if (this.sexPopup == null) {
            this.sexPopup = new PopupWindow(this);
            this.sexPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.sexPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.sexPopup.setOutsideTouchable(true);
            this.sexPopup.setFocusable(true);
            // A background drawable is set so that outside touches can dismiss the popup.
            this.sexPopup.setBackgroundDrawable(new ColorDrawable());
            if (this.sexPopupView == null) {
                this.sexPopupView = (LinearLayout) getLayoutInflater().inflate(R.layout.merchant_wheel_sex_popup, null);
            }
            this.sexPopup.setContentView(this.sexPopupView);
            this.sexPopup.setOnDismissListener(new SexPopupDismissListener(this));
            this.sexWheel = (WheelView) this.sexPopupView.findViewById(R.id.meWheelSex);
            this.sexWheel.setOverScrollMode(View.OVER_SCROLL_NEVER);
            this.sexWheel.setItems(Arrays.asList(SEX_LABELS));
            this.sexConfirmButton = (Button) this.sexPopupView.findViewById(R.id.meSexConfirm);
            this.sexCancelButton = (Button) this.sexPopupView.findViewById(R.id.meSexCancel);
            this.sexConfirmButton.setOnClickListener(this);
            this.sexCancelButton.setOnClickListener(this);
        }
        // Preselects the stored sex: "1" selects index 0 (male); any other stored value selects
        // index 1.
        boolean isMan = "1".equals(PreferenceStore.getString(this, "sex"));
        if (isMan) {
            this.sexWheel.setSeletion(0);
        } else {
            this.sexWheel.setSeletion(1);
        }
        // Dims the whole window to half opacity while the popup is up; SexPopupDismissListener
        // sets it back to 1.0.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        this.sexPopup.showAtLocation(
                getWindow().getDecorView(),
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }

    private void hideSexPopup() {
        if (this.sexPopup != null && this.sexPopup.isShowing()) {
            this.sexPopup.dismiss();
        }
    }

    private void showPhotoPopup() {
        if (this.photoPopup == null) {
            this.photoPopup = new PopupWindow(this);
            this.photoPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.photoPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.photoPopup.setOutsideTouchable(true);
            this.photoPopup.setFocusable(true);
            // Transparent background, needed for outside touches to dismiss the popup.
            this.photoPopup.setBackgroundDrawable(new ColorDrawable(0));
            if (this.photoPopupView == null) {
                this.photoPopupView = (LinearLayout) getLayoutInflater().inflate(R.layout.merchant_me_photo_setting_popup, null);
            }
            this.photoPopup.setContentView(this.photoPopupView);
            this.photoPopup.setOnDismissListener(new PhotoPopupDismissListener(this));
            this.cameraOption = (TextView) this.photoPopupView.findViewById(R.id.meCharacterCamera);
            this.albumOption = (TextView) this.photoPopupView.findViewById(R.id.meCharacterAlbum);
            this.cancelOption = (TextView) this.photoPopupView.findViewById(R.id.meCharacterCancel);
            this.cameraOption.setOnClickListener(this);
            this.albumOption.setOnClickListener(this);
            this.cancelOption.setOnClickListener(this);
        }
        // Same half-opacity dimming as the sex popup; PhotoPopupDismissListener restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        this.photoPopup.showAtLocation(
                getWindow().getDecorView(),
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }

    private void hidePhotoPopup() {
        if (this.photoPopup != null && this.photoPopup.isShowing()) {
            this.photoPopup.dismiss();
        }
    }

    /**
     * Asks a crop activity for a 1:1 crop scaled to 200 by 200 and saved as JPEG to
     * output_image_uri; return-data is false, so callers read the result from that file rather
     * than from the returned intent.
     */
    private Intent buildCropIntent(Uri default_image_uri, Uri output_image_uri) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(default_image_uri, "image/*");
        //设置宽高比例
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        //设置裁剪图片宽高
        cropIntent.putExtra("outputX", 200);
        cropIntent.putExtra("outputY", 200);
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //传入目标Uri
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, output_image_uri);
        return cropIntent;
    }

    /**
     * Runs when the camera request returns, whatever its result code. It reads the path stored
     * under photourl; for example "/sd/cache/a.jpg" gives photoName "a.jpg" and a crop output of
     * the avatar dir plus "/thumb_a.jpg". If that file does not exist, no crop is started.
     */
    private void launchCamera() {
        //处理返回数据
        this.photoPath = PreferenceStore.getString(this, "photourl");
        this.photoName = this.photoPath.substring(this.photoPath.lastIndexOf("/") + 1);
        File photoFile = new File(this.photoPath);
        if (photoFile.exists()) {
            Uri imageUri = Uri.fromFile(photoFile);
            File outFile = new File(CacheDirs.getAvatarDir(this) + "/thumb_" + this.photoName);
            Uri output_image_uri = Uri.fromFile(outFile);
            startActivityForResult(buildCropIntent(imageUri, output_image_uri), requestCrop);
        }
    }

    /**
     * Resolves the picked content URI to a file path through its _data column, copies that file to
     * the gallery picker's full path, and crops the copy into thumb_ plus the picker's file name.
     * A null cursor or null path shows a no-permission toast; a null intent or URI is ignored
     * silently.
     */
    private void handleAlbumResult(Intent data) {
        if (data != null) {
            ContentResolver resolver = getContentResolver();
            Uri uri = data.getData();
            if (uri != null) {
                Cursor cursor = resolver.query(uri, new String[]{"_data"}, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndexOrThrow("_data");
                    cursor.moveToFirst();
                    String filePath = cursor.getString(columnIndex);
                    if (filePath != null) {
                        // 拷贝到新的存放位置
                        IoUtils.copyFile(filePath, this.galleryPicker.getFullPath());
                        Uri default_image_uri = Uri.fromFile(new File(this.galleryPicker.getFullPath()));
                        File outFile = new File(CacheDirs.getAvatarDir(this) + "/thumb_" + this.galleryPicker.getFileName());
                        Uri output_image_uri = Uri.fromFile(outFile);
                        startActivityForResult(buildCropIntent(default_image_uri, output_image_uri), requestCrop + 1);
                    } else {
                        ToastUtils.showText(this, "无权限访问选定的图片");
                    }
                    // Closed in both the found and null-path branches.
                    cursor.close();
                } else {
                    ToastUtils.showText(this, "无权限访问选定的图片");
                }
            }
        }
    }

    /**
     * Acts only on RESULT_OK (-1) with an intent. scaleAndSave gets the avatar dir and thumb_ plus
     * photoName, matching the output launchCamera chose; the bitmap is PNG-encoded, Base64-stored
     * under photo_data, read back into photoBase64 and sent as headImg.
     */
    private void handleCropFileResult(Intent data, int resultCode) {
        if (data != null) {
            if (resultCode == -1) {
                Bitmap bitmap1 = PhotoCapture.scaleAndSave(CacheDirs.getAvatarDir(this) + "/", "thumb_"
                        + this.photoName);
                if (bitmap1 != null) {
                    byte[] bytes = BitmapUtils.toPngBytes(bitmap1);
                    LogUtils.logVerbose("设置图像", "图像地址" + bitmap1);
                    headImageView.setImageBitmap(bitmap1);
                    PreferenceStore.putString(this, "photo_data",
                            Base64.encodeToString(bytes, Base64.DEFAULT));
                    photoBase64 = PreferenceStore.getString(this, "photo_data");
                    // Makes hideLoading reload the profile once the update reports back.
                    photoChanged = true;
                    showLoading();
                    this.presenter.updateStaff("headImg", photoBase64);
                }
            }
        }
    }

    /**
     * Same upload steps as the camera path, but the cropped file is found by the gallery picker's
     * file name; the file is decoded twice, once for the bytes and once for the image view.
     */
    private void handleCropUriResult(int resultCode, Intent data) {
        if (data != null) {
            if (resultCode == RESULT_OK) {
                byte[] bytes = BitmapUtils.toPngBytes(BitmapUtils.loadBitmap(
                        CacheDirs.getAvatarDir(PersonalDataActivity.this) + "/thumb_"
                                + this.galleryPicker.getFileName()));
                LogUtils.logVerbose("设置图像", "图像地址" + CacheDirs.getAvatarDir(PersonalDataActivity.this)
                        + "/thumb_" + this.galleryPicker.getFileName());
                headImageView.setImageBitmap(
                        BitmapUtils.loadBitmap(CacheDirs.getAvatarDir(PersonalDataActivity.this)
                                + "/thumb_" + this.galleryPicker.getFileName())
                );
                PreferenceStore.putString(this, "photo_data",
                        Base64.encodeToString(bytes, Base64.DEFAULT));
                photoBase64 = PreferenceStore.getString(this, "photo_data");
                photoChanged = true;
                showLoading();
                this.presenter.updateStaff("headImg", photoBase64);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 to 4 map to camera, album, camera crop and album crop; any other code is
        // ignored. Each crop branch must use the same file name source as the call that started
        // its crop.
        switch (requestCode) {
            case requestCamera:
                launchCamera();
                break;
            case requestAlbum:
                handleAlbumResult(data);
                break;
            case requestCrop:
                handleCropFileResult(data, resultCode);
                break;
            case requestCrop + 1:
                handleCropUriResult(resultCode, data);
                break;
            default:
        }
    }

    @Override
    public void onClick(View view) {
        // Sends index + 1 as the sex value, so index 1 (女) sends "2". photoChanged is set here
        // too, so the profile is reloaded after this update.
        if (view.getId() == R.id.meSexConfirm) {
            int index = this.sexWheel.getSeletedIndex();
            if (index == 0) {
                this.sexView.setText("男");
            } else if (index == 1) {
                this.sexView.setText("女");
            }
            hideSexPopup();
            showLoading();
            this.presenter.updateStaff("sex", "" + (index + 1));
            photoChanged = true;
        }
        if (view.getId() == R.id.meSexCancel) {
            hideSexPopup();
        }
        // Each photo option closes the popup after starting its request; the camera capture
        // targets the SD cache dir and the album pick the avatar dir.
        if (view.getId() == R.id.meCharacterCamera) {
            this.fromAlbum = false;
            this.photoHelper = new PhotoCapture(1, this);
            String photoDir = CacheDirs.getSdCacheDir();
            startActivityForResult(this.photoHelper.createCaptureIntent(photoDir + "/"), requestCamera);
            hidePhotoPopup();
        } else if (view.getId() == R.id.meCharacterAlbum) {
            this.fromAlbum = true;
            this.galleryPicker = new ImagePicker(2);
            startActivityForResult(this.galleryPicker.createPickIntent(CacheDirs.getAvatarDir(this)), requestAlbum);
            hidePhotoPopup();
        } else if (view.getId() == R.id.meCharacterCancel) {
            hidePhotoPopup();
        }
    }


    public void setHeadImage(View view) {
        showPhotoPopup();
    }


    public void setNickName(View view) {
        // Opens the edit screen with type "0" and the current nickname as its header; the hint
        // asks for 4 to 20 characters.
        PersonalDataChangeActivity_.newIntentBuilder(this).setType("0").setTitle("昵称").setHeader(nickName).setInfo("请输入4~20个字符，可由中英文、数字符号组成。").start();
    }


    /**
     * Same edit screen with type "1" and the current real name.
     */
    public void setName(View view) {
        PersonalDataChangeActivity_.newIntentBuilder(this).setType("1").setTitle("名字")
                .setHeader(realName).setInfo("请输入您的真实姓名。").start();
    }

    public void setSex(View view) {
        showSexPopup();
    }


    /**
     * Same edit screen with type "2" and the current email.
     */
    public void setEmail(View view) {
        PersonalDataChangeActivity_.newIntentBuilder(this).setType("2").setTitle("邮箱").setHeader(email).setInfo(
                "请输入您的邮箱地址，以便商家通过邮件向您发送重要信息。").start();

    }


    public void setAccount(View view) {
        UserSafeCenterActivity_.createIntentBuilder(this).start();
    }


    public void home(View view) {
        finish();
    }

    @Override
    public void showStaffInfo(StaffInfoDto staffInfo) {
        hideLoading2();
        showStaffInfo2(staffInfo);
        saveStaffInfo(staffInfo);
    }

    /**
     * Writes every field, empty ones included, unlike showStaffInfo2 which skips empty values. The
     * sex int is stored as text, so 1 becomes "1", the value showSexPopup tests. Store and
     * position get label prefixes, while EMP_MERCHANT keeps the bare store name.
     */
    private void saveStaffInfo(StaffInfoDto staffInfo) {
        if (staffInfo != null) {
            PreferenceStore.putString(this, "headurl", staffInfo.getHeadUrl());
            PreferenceStore.putString(this, "name", staffInfo.getNickName());
            PreferenceStore.putString(this, "realname", staffInfo.getRealName());
            PreferenceStore.putString(this, "emp_num", staffInfo.getEmpNum());
            PreferenceStore.putString(this, "emp_qrcode", staffInfo.getTowurl());
            PreferenceStore.putString(this, "sex", String.valueOf(staffInfo.getSex()));
            PreferenceStore.putString(this, "email", staffInfo.getEmail());
            PreferenceStore.putString(this, "incomestorename",
                    "门店：" + staffInfo.getIncomeStoreName());
            PreferenceStore.putString(this, "emp_position",
                    "职位：" + getPositionName(staffInfo));
            PreferenceStore.putString(this, "EMP_MERCHANT", staffInfo.getIncomeStoreName());
        }
    }

    /**
     * Uses only the first role; an empty or null list, a null first role or a blank name gives "",
     * leaving the saved position label as just its prefix.
     */
    private String getPositionName(StaffInfoDto staffInfo) {
        List<StaffInfoDetailsDto> roleList = staffInfo.getMerRole();
        if (roleList != null && roleList.size() > 0) {
            StaffInfoDetailsDto role = roleList.get(0);
            if (role != null && !TextUtils.isEmpty(role.getName())) {
                return role.getName();
            }
        }
        return "";
    }

    /**
     * An empty value leaves its view and cached field unchanged, so an earlier value stays
     * visible. Sex 1 shows 男; any other value shows 女.
     */
    private void showStaffInfo2(StaffInfoDto staffInfo) {
        if (!TextUtils.isEmpty(staffInfo.getHeadUrl())) {
            loadHeadImage(staffInfo.getHeadUrl(), headImageView);
        }
        if (!TextUtils.isEmpty(staffInfo.getNickName())) {
            this.nickNameView.setText(staffInfo.getNickName());
            this.nickName = staffInfo.getNickName();
        }
        if (!TextUtils.isEmpty(staffInfo.getRealName())) {
            this.nameView.setText(staffInfo.getRealName());
            this.realName = staffInfo.getRealName();
        }
        if (staffInfo.getSex() == 1) {
            this.sexView.setText("男");
        } else {
            this.sexView.setText("女");
        }
        if (!TextUtils.isEmpty(staffInfo.getMemName())) {
            this.memNameView.setText(staffInfo.getMemName());
        }
        if (!TextUtils.isEmpty(staffInfo.getEmail())) {
            this.emailView.setText(staffInfo.getEmail());
            this.email = staffInfo.getEmail();
        }
    }

    @Override
    public void showToast(String message) {
        hideLoading2();
        ToastUtils.showText(this, message);
    }

    @Override
    public void hideLoading() {
        if (photoChanged) {
            presenter.loadStaff(PreferenceStore.getStringOrDefault(this, "user_id", ""));
            photoChanged = false;
        } else {
            hideLoading2();
        }
        ToastUtils.showText(this, "修改成功");
    }

    @Override
    public void showError(String message) {
        hideLoading2();
        ToastUtils.showText(this, message);
    }
}
