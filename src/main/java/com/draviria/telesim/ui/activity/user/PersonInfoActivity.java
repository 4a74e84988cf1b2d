/*
 * Shows and edits the signed-in user's profile: avatar, name, gender, birthday, phone and email.
 * setViewText fills the labels and calls showUserInfo, which copies the cached user into the views
 * and into the gender, birthday and phoneNum fields. Clicks reach onProfileClick, which opens
 * dialogs that change only those fields and views on the device. An avatar change runs from the
 * gallery through a crop activity, and the cropped bitmap is saved to urlpath with ishaveimage set
 * to 1. Nothing is sent to the server until onBackPressed calls submit; on success, upUserInfo
 * fetches the user again, saves it and posts an event on RxBus.
 */
package com.draviria.telesim.ui.activity.user;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.UserInfo;
import com.draviria.telesim.data.bean.ResultResponse;
import com.draviria.telesim.data.bean.SignUpResponse;
import com.draviria.telesim.data.bean.AppInfoResponse;
import com.draviria.telesim.ui.dialog.prompt.InputDialog;
import com.draviria.telesim.ui.dialog.prompt.InputDialog2;
import com.draviria.telesim.ui.dialog.prompt.DownloadDialog;
import com.draviria.telesim.ui.dialog.prompt.ImagePickDialog;
import com.draviria.telesim.ui.widget.CircleImageView;
import com.draviria.telesim.ui.widget.ImageResourceView;

import retrofit2.Call;
import retrofit2.Response;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.counters.ApiRequests;
import app.net.EmptyBeanG;
import app.net.ResponseHandler;
import app.net.api.ResultCallback;
import app.ui.dialog.WaitDialog;
import t.u.a.i.dialogs.ConfirmDialog;
import app.util.AppConfig;
import lib.core.app.util.BitmapSaver;
import app.util.ChatUserManager;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.MediaSaver;
import app.util.Reporter;
import app.util.RxBus;
import app.util.SyncUtils;
import app.util.ToastUtils;

/**
 * Edit state lives in the public fields below and leaves the device only through submit, called
 * from onBackPressed, so every edit path must update the field that submit reads and not just the
 * view.
 */
public class PersonInfoActivity extends BaseActivity {

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult; RC_TAKE_PHOTO
     * is also the request code for the runtime permission request in uploadHead.
     */
    public static final int RC_CHOOSE_PHOTO = 2;
    public static final int RC_PhotoZoom = 3;
    public static final int RC_TAKE_PHOTO = 4;
    @BindView(R.id.deiI)
    public TextView labelNameText;
    @BindView(R.id.dbFu)
    public TextView labelAccountText;
    @BindView(R.id.dALn)
    public TextView labelPhoneText;
    @BindView(R.id.dDIn)
    public ImageResourceView arrowBirthdayView;
    @BindView(R.id.dDKq)
    public ImageResourceView arrowGenderView;
    @BindView(R.id.dACA)
    public ImageResourceView arrowNameView;
    @BindView(R.id.dCIE)
    public ImageResourceView arrowPhotoView;
    @BindView(R.id.dCsR)
    public TextView labelGenderText;
    @BindView(R.id.dfXG)
    public TextView titleText;
    @BindView(R.id.dADu)
    public TextView nameText;
    @BindView(R.id.dcKL)
    public TextView genderText;
    @BindView(R.id.dfPs)
    public TextView birthdayText;
    @BindView(R.id.dauy)
    public TextView emailText;
    @BindView(R.id.dEkM)
    public TextView phoneText;
    @BindView(R.id.ddPS)
    public TextView labelEmailText;
    @BindView(R.id.dAib)
    public TextView labelBirthdayText;
    @BindView(R.id.danh)
    public TextView avatarInitialText;
    @BindView(R.id.dcKG)
    public CircleImageView avatarView;
    @BindView(R.id.detu)
    public TextView logoutText;
    @BindView(R.id.dBaV)
    public TextView tvFooter;
    @BindView(R.id.dAVL)
    public ImageResourceView arrowIcon5;
    /**
     * Gender code sent by submit; showUserInfo overwrites it with the cached user's value, and
     * notifyGender sets it to "1" or "2".
     */
    public String gender = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    /**
     * Birthday as year-month-day with zero-padded month and day when set by the date picker;
     * otherwise the cached user's value.
     */
    public String birthday = "";
    /**
     * Phone number sent by submit; notifyPhone keeps it in step with phoneText.
     */
    public String phoneNum = "";
    public File photoFile;
    public UserInfo personInfo;
    public Uri imageUri;
    /**
     * Avatar flag sent with the upload: 0 until a cropped avatar has been saved in
     * onActivityResult, then 1, and urlpath then holds the saved file's path.
     */
    public int ishaveimage = 0;
    public String urlpath = "";

    /**
     * The picked image's URI comes back under RC_CHOOSE_PHOTO, and onActivityResult hands it to
     * startPhotoZoom.
     */
    private void choosePhoto() {
        Intent intentPhoto = new Intent(Intent.ACTION_PICK, null);
        intentPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentPhoto, RC_CHOOSE_PHOTO);
    }

    /**
     * 编写前端事件的处理函数：
     * 性别
     */
    private void notifyGender() {
        // The dialog's two callbacks map to the two gender codes: onCancel stores "2" and
        // onConfirm stores "1". Each also sets the same label text that showUserInfo uses for that
        // code, so the view and the submitted value agree.
        ImagePickDialog imagePickDialog = new ImagePickDialog(this);
        imagePickDialog.setChoice(gender);
        imagePickDialog.setListener(new ImagePickDialog.ChoiceListener() {

            @Override
            public void onCancel() {
                gender = "2";
                genderText.setText(AppConfig.getInstance().getValueByIndex(374));
            }

            @Override
            public void onConfirm() {
                gender = "1";
                genderText.setText(AppConfig.getInstance().getValueByIndex(454));
            }
        });
        imagePickDialog.show();
    }

    private void notifyName() {
        // Prefilled with the current name. Empty input is ignored, so the name can't be cleared
        // here. Only the view changes, and onBackPressed reads the name back from nameText.
        InputDialog2 inputDialog = new InputDialog2(this);
        inputDialog.setText(nameText.getText().toString());
        inputDialog.setListener(new InputDialog2.InputListener() {
            @Override
            public void onConfirm(String text) {
                if (!text.isEmpty()) {
                    nameText.setText(text);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.show();
    }

    private void notifyPhone() {
        // Unlike the name, the phone is stored both in phoneText and in phoneNum, which is what
        // submit sends; empty input leaves both unchanged.
        final InputDialog inputDialog = new InputDialog(this);
        inputDialog.setDefaultText(phoneNum);
        inputDialog.setListener(new InputDialog.OnInputListener() {
            @Override
            public void onConfirm(String text) {
                if (!text.isEmpty()) {
                    phoneText.setText(text);
                    phoneNum = text;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.show();
    }

    /**
     * Reports a numeric click event; onProfileClick passes the numbers, for example 2 for the name
     * row and 3 for the birthday row.
     */
    private void sendPoint(int pointId) {
        Reporter.reportIntEvent(pointId);
    }

    private void showDatePicker() {
        // The picker opens on today's date, not on the stored birthday.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            // The picker's month is zero-based, hence month + 1. Month and day are zero-padded to
            // two digits, so year 2001, month 2 and day 5 give "2001-03-05".
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // 选择日期后的回调方法
                birthday = "" + year + "-" + ((month + 1 > 9) ? (month + 1) : "0" + (month + 1)) + "-" + ((dayOfMonth > 9) ? dayOfMonth : "0" + dayOfMonth);
                birthdayText.setText(birthday);
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    //退出
    private void showLogOutDialog() {
        // The listener ignores the result code and data, so any result from the dialog logs out
        // and closes the screen.
        WaitDialog dialog = new WaitDialog(this);
        dialog.setListener(new WaitDialog.ResultListener() {
            @Override
            public void onResult(int resultCode, Object object) {
                SyncUtils.logout(true);
                finish();
            }
        });
        dialog.show();
    }

    private void showUserInfo() {
        // Without a cached user, only the default avatar is shown, and gender, birthday and
        // phoneNum keep their initial values.
        personInfo = SyncUtils.getCurrentUser();
        if (personInfo != null) {
            // Avatar fallback order: the remote image when there is a URL; otherwise a text badge
            // with the name's first character; otherwise the image view, shown as it is.
            if (!TextUtils.isEmpty(personInfo.user_face)) {
                ImageLoader.displayImageNoTransition(this, avatarView, personInfo.user_face, R.drawable.o9primary_prefers);
                avatarView.setVisibility(View.VISIBLE);
                avatarInitialText.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(personInfo.user_name)) {
                    avatarInitialText.setText(personInfo.user_name.substring(0, 1));
                    avatarView.setVisibility(View.GONE);
                    avatarInitialText.setVisibility(View.VISIBLE);
                } else {
                    avatarView.setVisibility(View.VISIBLE);
                    avatarInitialText.setVisibility(View.GONE);
                }

            }
            nameText.setText(personInfo.user_name);
            if (TextUtils.equals(personInfo.user_gender, "2")) {
                genderText.setText(AppConfig.getInstance().getValueByIndex(374));
            } else if (TextUtils.equals(personInfo.user_gender, "1")) {
                genderText.setText(AppConfig.getInstance().getValueByIndex(454));
            } else {
                genderText.setText("");
            }
            // These assignments seed what onBackPressed submits, so leaving the screen unchanged
            // sends the cached values back.
            gender = personInfo.user_gender;
            phoneNum = personInfo.phone;
            birthdayText.setText(personInfo.user_birth);
            emailText.setText(personInfo.email);
            phoneText.setText(personInfo.phone);
            birthday = personInfo.user_birth;
        } else {
            avatarView.setImageResource(R.drawable.o9primary_prefers);
        }
    }

    public static void startMyActivity(Context context) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra key comes from AppConfig.xorDecode, the same call used elsewhere in this class for
     * keys.
     */
    public static void startMyActivity(Context context, String extraValue) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), extraValue);
        context.startActivity(intent);
    }

    /**
     * Uploads the profile together with the avatar path and the ishaveimage flag. A failure shows
     * the throwable's message. Only a success whose body and data are both non-null triggers
     * upUserInfo, which refreshes the cached user.
     */
    private void submit(String username, String user_gender, String birthday, String uid, String fromfilepath, int ishaveimage, String phone) {
        ApiRequests.uploadFile(username, user_gender, birthday, uid, fromfilepath, ishaveimage, phone, new ResponseHandler<SignUpResponse>() {
            @Override
            public void handleError(Call<SignUpResponse> call, Throwable t) {
                ToastUtils.show(t.getMessage());
            }

            @Override
            public void handleSuccess(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                if (response.body() != null && response.body().data != null) {
                    upUserInfo();
                }
            }
        });
    }

    /**
     * Reads the current uid from preferences and fetches that user. On success it saves the user
     * through SyncUtils.saveUser, posts an EmptyBeanG on RxBus so listeners can refresh, and
     * passes the new avatar URL to ChatUserManager.
     */
    private void upUserInfo() {
        final String userId = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_CURRENT_UID, "");
        // 请求接口获取数据

        app.net.api.ApiRequests.submitSingleB(userId, new ResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Only error code -2 shows a toast; every other error is silent.
                if (errorCode == -2) {
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                }
            }

            @Override
            public void onSuccess(int apiStatus, String responseString) {
                ResultResponse response = JsonUtils.fromJson2(responseString, ResultResponse.class);
                UserInfo info = response.data;
                //更新用户信息数据
                if (info != null) {
                    UserInfo userInfo = SyncUtils.getCurrentUser();
                    // response2 is always passed to saveUser, but its data, carrying the uid, is
                    // attached only when a user is already cached; otherwise response2 is passed
                    // as constructed.
                    AppInfoResponse response2 = new AppInfoResponse();
                    if (userInfo != null) {
                        AppInfoResponse.DataBean dataBean = new AppInfoResponse.DataBean();
                        dataBean.uid = userId;
                        response2.data = dataBean;
                    }
                    SyncUtils.saveUser(response2, info);
                    RxBus.getInstance().post(new EmptyBeanG());
                    ChatUserManager.getInstance().updateAvatar(info.user_face);
                } else {
                    ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Goes straight to the gallery if READ_EXTERNAL_STORAGE is granted on any version, or if
     * READ_MEDIA_VIDEO is granted on Android 13 and up. Otherwise it asks for the permission that
     * fits the version, under RC_TAKE_PHOTO. Below Android 6 no request is made and nothing
     * happens.
     */
    private void uploadHead() {
        if (!((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(PersonInfoActivity.this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED) || ContextCompat.checkSelfPermission(PersonInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(PersonInfoActivity.this, new String[]{"android.permission.READ_MEDIA_VIDEO"}, RC_TAKE_PHOTO);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(PersonInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_TAKE_PHOTO);
            }
        } else {
            // 其他实现《从相册选择》
            choosePhoto();
        }
    }

    /**
     * Saves into the app's internal files directory. Without a user or an avatar URL it only shows
     * the error toast.
     */
    private void downloadHead() {
        if (personInfo == null || TextUtils.isEmpty(personInfo.user_face)) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
        } else {
            String path = getFilesDir().getPath() + File.separator;
            downloadImage(this, personInfo.user_face, path);
        }
    }

    /**
     * Glide fetches the image as a file. Its bitmap is re-encoded as PNG at quality 100 into file1
     * under savePath, and that path is then passed to MediaSaver.saveImageFromPath.
     */
    public void downloadImage(Context context, String imageUrl, String savePath) {
        File file = new File(savePath);
        String s = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        File file1 = new File(file, s);

        Glide.with(context)
                .asFile()
                .load(imageUrl)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        try {
                            FileOutputStream outputStream = new FileOutputStream(file1);
                            Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                            // If the file doesn't decode as a bitmap, compressed is false. The
                            // stream is closed first, then the IOException sends control to the
                            // error toast.
                            boolean compressed = bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.close();
                            if (!compressed) throw new IOException(resource.getPath());
                            // 图片保存成功
                            Object[] objects = MediaSaver.saveImageFromPath(PersonInfoActivity.this, file1.getAbsolutePath());
                            // Success needs an array whose first element is Boolean true and whose
                            // second is a non-empty String; any other shape counts as failure.
                            if (objects.length > 1
                                    && objects[0] instanceof Boolean
                                    && (Boolean) objects[0]
                                    && objects[1] instanceof String
                                    && !TextUtils.isEmpty((String) objects[1])) {
                                // 图片保存成功，并有正确的返回信息
                                ToastUtils.show(AppConfig.getInstance().getValueByIndex(965));
                            } else {
                                ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                            }
                        } catch (IOException e) {
                            ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                    }
                });
    }

    /**
     * In this dialog's listener the work is done in onCancel: it records the account, logs out and
     * finishes. onConfirm does nothing.
     */
    private void showDelAccountDialog(Context context) {
        String title = AppConfig.getInstance().getValueByIndex(2023);
        String ensure = AppConfig.getInstance().getValueByIndex(589);

        String content = AppConfig.getInstance().getValueByIndex(661);

        ConfirmDialog confirmDialog = new ConfirmDialog(context, title, content, ensure);
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel(int id, Object data) {
                UserInfo user = SyncUtils.getCurrentUser();
                if (user != null) {
                    String aString = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.DELETED_ACCOUNTS, "");
                    aString = aString + user.email + user.phone;
                    DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.DELETED_ACCOUNTS, aString);
                }
                SyncUtils.logout(true);
                finish();
            }

            @Override
            public void onConfirm() {

            }
        });
        confirmDialog.show();
    }

    /**
     * One handler for every clickable view wired in the view binding, chosen by view id; most
     * cases also report an event through sendPoint.
     */
    @OnClick({R.id.dcKG, R.id.danh, R.id.detu, R.id.dbGX, R.id.dCrI, R.id.dAaD, R.id.daMs, R.id.dBNW, R.id.dblH})
    public void onProfileClick(View view) {
        switch (view.getId()) {
            case R.id.dBNW://电话
                notifyPhone();
                break;
            case R.id.dAaD://性别
                notifyGender();
                sendPoint(4);
                break;
            case R.id.dCrI://名字
                notifyName();
                sendPoint(2);
                break;
            case R.id.daMs://出生日期
                showDatePicker();
                sendPoint(3);
                break;
            case R.id.danh:
                sendPoint(1);
                uploadHead();
                break;
            // Tapping the image avatar asks first: the dialog's download callback saves the
            // current avatar, and its onCancel starts the change-avatar flow instead.
            case R.id.dcKG:
                sendPoint(1);
                DownloadDialog downloadDialog = new DownloadDialog(this);
                downloadDialog.setListener(new DownloadDialog.DownloadListener() {
                    @Override
                    public void onCancel() {
                        uploadHead();
                    }

                    @Override
                    public void download() {
                        // 下载图片到本地
                        downloadHead();
                    }
                });
                downloadDialog.show();
                break;
            case R.id.dblH:
                showDelAccountDialog(this);
                break;
            case R.id.detu://退出
                showLogOutDialog();
                sendPoint(6);
                break;
            // The back row goes through onBackPressed, so edits are submitted exactly as with the
            // system back key.
            case R.id.dbGX:
                this.onBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_PhotoZoom:
                if (data == null) return;
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    //在这里获得了剪裁后的Bitmap对象，可以用于上传
                    Bitmap image = bundle.getParcelable(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    // The file name starts with the current time in milliseconds, so each crop
                    // gets a new name, and urlpath keeps the latest one for submit.
                    urlpath = BitmapSaver.saveBitmap(PersonInfoActivity.this,
                            (new Date()).getTime() + AppConfig.xorDecode(new byte[]{}, new byte[]{}), image);
                    avatarView.setImageBitmap(image);
                    ishaveimage = 1;
                }
                break;
            case RC_CHOOSE_PHOTO:
                if (data == null) return;
                Uri uri2 = data.getData();
                startPhotoZoom(uri2);

                break;

            case RC_TAKE_PHOTO:
                startPhotoZoom(FileUtils.getUri(this, photoFile));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (nameText != null && birthdayText != null) {
            if (SyncUtils.hasLoggedInUser()) {
                final String userId = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_CURRENT_UID, "");
                submit(nameText.getText().toString(), gender, birthday, userId, urlpath, ishaveimage, phoneNum);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Reporter.reportBareEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.f23blocking_task;
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        showQuickControlsView();
    }

    @Override
    public void setViewText() {
        titleText.setText(AppConfig.getInstance().getValueByIndex(300));
        logoutText.setText(AppConfig.getInstance().getValueByIndex(1786));
        String suffix = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        labelEmailText.setText(AppConfig.getInstance().getValueByIndex(945) + suffix);
        labelBirthdayText.setText(AppConfig.getInstance().getValueByIndex(793) + suffix);
        labelAccountText.setText(AppConfig.getInstance().getValueByIndex(305) + suffix);
        labelPhoneText.setText(AppConfig.getInstance().getValueByIndex(227) + suffix);
        labelNameText.setText(AppConfig.getInstance().getValueByIndex(553) + suffix);
        labelGenderText.setText(AppConfig.getInstance().getValueByIndex(409) + suffix);
        arrowBirthdayView.setMyImageDrawable(169);
        arrowNameView.setMyImageDrawable(169);
        arrowPhotoView.setMyImageDrawable(169);
        arrowGenderView.setMyImageDrawable(169);
        tvFooter.setText(AppConfig.getInstance().getValueByIndex(2019));
        arrowIcon5.setMyImageDrawable(169);
        showUserInfo();
    }

    /**
     * Builds the crop Intent with an action, type and extras decoded through AppConfig: two extras
     * set to 1, two to 100, and one to true. It grants read access to the URI and waits for the
     * result under RC_PhotoZoom.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent(AppConfig.xorDecode(new byte[]{}, new byte[]{}));

        /*设置Uri*/
        intent.setDataAndType(uri, AppConfig.xorDecode(new byte[]{}, new byte[]{}));

        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), AppConfig.xorDecode(new byte[]{}, new byte[]{}));

        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 1);

        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 1);

        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 100);

        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 100);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), true);

        startActivityForResult(intent, RC_PhotoZoom);
    }

    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof String && TextUtils.equals((String) object, EncodedStringTable.EVENT_HIDE_CONTROLS)) {
                            hideQuickControlsView();
                        } else if (object instanceof String && TextUtils.equals((String) object, EncodedStringTable.EVENT_CLOSE_CONTROLS)) {
                            hideQuickControlsView();
                        } else if (object instanceof String && TextUtils.equals((String) object, EncodedStringTable.EVENT_SHOW_CONTROLS)) {
                            showQuickControlsView();
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }
}
