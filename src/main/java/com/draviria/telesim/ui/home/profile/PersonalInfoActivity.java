/*
 * Lets the signed-in user view and edit their profile, then sends the edits to the server when
 * they leave the screen. setViewText fills the labels and calls showUserInfo, which copies the
 * stored user into the text views and into the fields gender, birthday, phoneNum. The click
 * handler opens dialogs that change only those fields and views, plus the avatar chain of gallery
 * pick, crop, save to urlpath and set ishaveimage. onBackPressed passes everything to submit,
 * which on success re-reads the user through upUserInfo, saves it with UserManager and posts a
 * UserInfoChangedEvent. The screen also offers logout, account removal and saving the current
 * avatar to the device.
 */
package com.draviria.telesim.ui.home.profile;

import android.Manifest;
import android.app.AlertDialog;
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

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.UserInfo;
import com.draviria.telesim.data.bean.ResultResponse;
import com.draviria.telesim.data.bean.SignUpResponse;
import com.draviria.telesim.data.bean.UserEnvelope;
import com.draviria.telesim.ui.dialog.prompt.InputDialog;
import com.draviria.telesim.ui.dialog.prompt.InputDialog2;
import com.draviria.telesim.ui.dialog.prompt.DownloadDialog;
import com.draviria.telesim.ui.dialog.prompt.ImagePickDialog;
import com.draviria.telesim.ui.widget.CircleImageView;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.core.common.api.AccountRequests;
import app.net.api.ResultCallback;
import app.core.common.net.ApiRequests;
import app.net.ResponseHandler;
import app.core.common.net.callback.UserInfoChangedEvent;
import t.u.a.i.dialogs.ConfirmDialog;
import app.ui.dialog.WaitDialog;
import app.util.AppConfig;
import app.core.common.util.BitmapSaver;
import app.util.DefaultPrefs;
import app.core.common.util.FileUriHelper;
import app.util.ImageLoader;
import app.core.common.util.JsonUtils;
import app.util.MediaSaver;
import app.core.common.util.PrefKeys;
import app.util.Reporter;
import app.util.RxBus;
import app.util.ToastUtils;
import app.core.common.util.UserManager;

import retrofit2.Call;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PersonalInfoActivity extends BaseActivity {

    /**
     * Starts from an AppConfig.decode value, is replaced by the stored user's gender in
     * showUserInfo, and becomes "1" or "2" from the gender dialog; onBackPressed sends whatever it
     * holds.
     */
    public String gender = AppConfig.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the birthday sent on back: the stored user_birth after showUserInfo, or the
     * zero-padded year-month-day string built by showDatePicker.
     */
    public String birthday = "";
    /**
     * Mirrors tvPhone so the phone can be prefilled in the dialog and sent by onBackPressed
     * without reading the view.
     */
    public String phoneNum = "";
    /**
     * RC_TAKE_PHOTO is passed both to onActivityResult handling and as the permission request code
     * in uploadHead.
     */
    public static final int RC_CHOOSE_PHOTO = 2;
    public static final int RC_PhotoZoom = 3;
    public static final int RC_TAKE_PHOTO = 4;
    /**
     * Local path of the last cropped avatar from BitmapSaver; stays empty until a crop result
     * arrives and is sent as the photo argument of submit.
     */
    public String urlpath = "";
    @BindView(R.id.dBaV)
    public TextView tvFooter;
    @BindView(R.id.detu)
    public TextView tvSubtitle;
    @BindView(R.id.ddPS)
    public TextView tvFieldLabel1;
    @BindView(R.id.dfXG)
    public TextView tvTitle;
    @BindView(R.id.dADu)
    public TextView tvName;
    @BindView(R.id.dACA)
    public ImageResourceView arrowIcon2;
    @BindView(R.id.dAib)
    public TextView tvFieldLabel2;
    @BindView(R.id.dfPs)
    public TextView tvBirthday;
    @BindView(R.id.dbFu)
    public TextView tvFieldLabel3;
    @BindView(R.id.dauy)
    public TextView tvEmail;
    @BindView(R.id.dDIn)
    public ImageResourceView arrowIcon1;
    @BindView(R.id.dALn)
    public TextView tvFieldLabel4;
    @BindView(R.id.dcKL)
    public TextView tvGender;
    @BindView(R.id.dCIE)
    public ImageResourceView arrowIcon3;
    @BindView(R.id.dDKq)
    public ImageResourceView arrowIcon4;
    @BindView(R.id.deiI)
    public TextView tvFieldLabel5;
    @BindView(R.id.dEkM)
    public TextView tvPhone;
    @BindView(R.id.dAVL)
    public ImageResourceView arrowIcon5;
    @BindView(R.id.dcKG)
    public CircleImageView avatarImage;
    @BindView(R.id.dCsR)
    public TextView tvFieldLabel6;

    /**
     * Reads personInfo, so it relies on showUserInfo having run; with no user or an empty
     * user_face it shows the toast at AppConfig index 334, the same one used for other failures in
     * this class.
     */
    private void downloadHead() {
        if (personInfo == null || TextUtils.isEmpty(personInfo.user_face)) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
        } else {
            // The path ends with a separator and points into app-private storage; downloadImage
            // builds the target file inside it.
            String path = getFilesDir().getPath() + File.separator;
            downloadImage(this, personInfo.user_face, path);
        }
    }
    /**
     * Snapshot taken from UserManager.getCurrentUser in showUserInfo; null when no user is stored.
     */
    public UserInfo personInfo;
    /**
     * 0 until a crop result sets it to 1; passed to submit as isHavePhoto.
     */
    public int ishaveimage = 0;

    private void choosePhoto() {
        // Opens the system image picker on external images; the chosen Uri comes back in
        // onActivityResult under RC_CHOOSE_PHOTO and goes on to cropping.
        Intent picturePacker = new Intent(Intent.ACTION_PICK, null);
        picturePacker.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(picturePacker, RC_CHOOSE_PHOTO);
    }

    private void notifyGender() {
        // The dialog is preselected with the current gender. Its cancel button means "2" and
        // confirm means "1", using the same label indices 374 and 454 as showUserInfo; nothing is
        // sent until back is pressed.
        ImagePickDialog dialog = new ImagePickDialog(this);
        dialog.setChoice(gender);
        dialog.setListener(new ImagePickDialog.ChoiceListener() {
            @Override
            public void onCancel() {
                gender = "2";
                tvGender.setText(AppConfig.getInstance().getValueByIndex(374));
            }

            @Override
            public void onConfirm() {
                gender = "1";
                tvGender.setText(AppConfig.getInstance().getValueByIndex(454));
            }
        });
        dialog.show();
    }

    private void notifyName() {
        // Prefilled with the shown name. An empty entry is ignored, and the name lives only in
        // tvName, which onBackPressed reads back.
        InputDialog2 dialog = new InputDialog2(this);
        dialog.setText(tvName.getText().toString());
        dialog.setListener(new InputDialog2.InputListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String name) {
                if (!name.isEmpty())
                    tvName.setText(name);

            }
        });
        dialog.show();
    }

    private void notifyPhone() {
        // Same pattern as the name dialog, but the accepted text is also kept in phoneNum for
        // submit.
        InputDialog dialog = new InputDialog(this);
        dialog.setDefaultText(phoneNum);
        dialog.setListener(new InputDialog.OnInputListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String text) {
                if (!text.isEmpty()) {
                    tvPhone.setText(text);
                    phoneNum = text;
                }

            }
        });
        dialog.show();
    }

    /**
     * Starts the screen with no extras; everything shown comes from UserManager.
     */
    public static void startMyActivity(Context context) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(intent);
    }

    private void showDelAccountDialog(Context context) {
        String title = AppConfig.getInstance().getValueByIndex(2023);
        String ensure = AppConfig.getInstance().getValueByIndex(589);

        String content = AppConfig.getInstance().getValueByIndex(661);

        // The removal steps run in the dialog's onCancel callback; onConfirm leaves the screen
        // unchanged.
        ConfirmDialog confirmDialog = new ConfirmDialog(context, title, content, ensure);
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel(int id, Object data) {
                UserInfo user = UserManager.getCurrentUser();
                if (user != null) {
                    String aString = DefaultPrefs.getString3(App.getSharedContext(), PrefKeys.DELETED_ACCOUNTS, "");
                    aString = aString + user.email + user.phone;
                    DefaultPrefs.putString3(App.getSharedContext(), PrefKeys.DELETED_ACCOUNTS, aString);
                }
                // finish() does not go through onBackPressed, so no profile submit happens after
                // logout or removal.
                UserManager.logout(true);
                finish();
            }

            @Override
            public void onConfirm() {

            }
        });
        confirmDialog.show();


    }

    private void showLogOutDialog() {

        WaitDialog dialog = new WaitDialog(this);
        // Any result from the wait dialog, whatever its state, logs out and closes the screen.
        dialog.setListener(new WaitDialog.ResultListener() {
            @Override
            public void onResult(int state, Object data) {
                UserManager.logout(true);
                finish();
            }
        });
        dialog.show();
    }

    public File photoFile;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data2) {
        super.onActivityResult(requestCode, resultCode, data2);
        switch (requestCode) {
            case RC_CHOOSE_PHOTO:
                // A picker closed without a choice can deliver null data; returning avoids calling
                // getData on it.
                if (data2 == null)
                    return;
                Uri uri = data2.getData();
                startPhotoZoom(uri);
                break;
            case RC_TAKE_PHOTO:
                // Converts photoFile to a Uri through FileUriHelper before cropping.
                Uri u = FileUriHelper.toUri(this, photoFile);
                startPhotoZoom(u);
                break;
            case RC_PhotoZoom:
                if (data2 == null) {
                    return;
                }
                Bundle extras = data2.getExtras();
                if (extras != null) {
                    // Reads the cropped Bitmap from the extras under a key produced by
                    // AppConfig.decode.
                    Bitmap bm = (Bitmap) extras.getParcelable(AppConfig.decode(new byte[]{}, new byte[]{}));
                    // The file name is the current millisecond time plus a decoded suffix, so each
                    // save gets its own name.
                    urlpath = BitmapSaver.saveBitmap(this, new Date().getTime() + AppConfig.decode(new byte[]{}, new byte[]{}), bm); //保存图片到本地,并获取到路径
                    // 修改用户头像
                    avatarImage.setImageBitmap(bm);
                    // Marks that a new avatar exists, so the next submit reports it.
                    ishaveimage = 1;
                }

                break;
        }
    }

    /**
     * 启动图片处理页面，结果以 RC_PhotoZoom 返回
     *
     * @param uri 要设置图片的URI
     */
    public void startPhotoZoom(Uri uri) {
        // Builds the crop request: action, data type and extra keys all come from
        // AppConfig.decode, with two extras set to 1 and two to 100. setFlags(1) replaces every
        // flag with the value 1, which is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the
        // receiver read the Uri.
        Intent intent = new Intent(AppConfig.decode(new byte[]{}, new byte[]{}));
        intent.setDataAndType(uri, AppConfig.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(AppConfig.decode(new byte[]{}, new byte[]{}), AppConfig.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(AppConfig.decode(new byte[]{}, new byte[]{}), 1);
        intent.putExtra(AppConfig.decode(new byte[]{}, new byte[]{}), 1);
        intent.putExtra(AppConfig.decode(new byte[]{}, new byte[]{}), 100);
        intent.putExtra(AppConfig.decode(new byte[]{}, new byte[]{}), 100);
        intent.setFlags(1);
        intent.putExtra(AppConfig.decode(new byte[]{}, new byte[]{}), true);
        startActivityForResult(intent, RC_PhotoZoom);
    }

    private void showDatePicker() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, so 1 is added. For month index 2 and day 5 the
                // padding gives "-03-05" after the year, because values up to 9 get a leading "0".
                month = month + 1;
                birthday = "" + year + "-" + (month > 9 ? month : "0" + month) + "-" + (dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth);
                tvBirthday.setText(birthday);
            }
        }, year, month, day);

        datePickerDialog.show();
    }

    @OnClick({R.id.dCrI, R.id.daMs, R.id.detu, R.id.dAaD, R.id.dblH, R.id.dbGX, R.id.dcKG, R.id.dBNW})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dAaD:
                notifyGender();
                sendPoint(4);
                break;
            case R.id.dCrI:
                notifyName();
                sendPoint(2);
                break;
            case R.id.daMs:
                showDatePicker();
                sendPoint(3);
                break;
            case R.id.dBNW:
                notifyPhone();
                break;
            case R.id.detu:
                showLogOutDialog();
                sendPoint(6);
                break;
            case R.id.dblH:
                showDelAccountDialog(this);
                break;
            case R.id.dcKG:
                // On the avatar dialog, cancel starts the upload path through uploadHead and
                // download saves the current avatar.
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
            case R.id.dbGX:
                // The toolbar back goes through onBackPressed so the edits are submitted.
                onBackPressed();
                break;

        }
    }

    private void uploadHead() {
        // Passes when the app holds READ_MEDIA_VIDEO on API 33+ or holds READ_EXTERNAL_STORAGE.
        // Otherwise it requests the matching permissions, and below API 23 it requests nothing.
        // choosePhoto runs only when the check passes.
        if (!(Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            if (Build.VERSION.SDK_INT >= 33) {
                ActivityCompat.requestPermissions(PersonalInfoActivity.this, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, RC_TAKE_PHOTO);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(PersonalInfoActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_TAKE_PHOTO);
            }
        } else {
            // 其他实现《从相册选择》
            choosePhoto();
        }
    }

    private void submit(String name, String gender, String birthday, String uid, String photo, int isHavePhoto, String phone) {
        // Sends every profile field in one request. On failure it toasts the throwable's message;
        // on a body with non-null data it refreshes the stored user through upUserInfo.
        ApiRequests.uploadFile(name, gender, birthday, uid, photo, isHavePhoto, phone, new ResponseHandler<SignUpResponse>() {
            @Override
            public void handleError(Call<SignUpResponse> call, Throwable t) {
                ToastUtils.show(t.getMessage());

            }

            @Override
            public void handleSuccess(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                if (response.body() != null) {
                    if (response.body().data != null) {
                        upUserInfo();
                    }
                }
            }
        });
    }



    //更新用户信息
    private void upUserInfo() {
        // The uid comes from preferences and defaults to an empty string when none is stored.
        String uid = DefaultPrefs.getString3(App.getSharedContext(), PrefKeys.USER_ID, "");
        AccountRequests.submitSingleB(uid, new ResultCallback() {
            @Override
            public void onError(int status, String msg) {
                // Only status -2 gives feedback; other errors are silent.
                if (status == -2) {
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                }
            }

            @Override
            public void onSuccess(int status, String msg) {
                // msg is parsed as a ResultResponse and its data is the fresh UserInfo.
                UserInfo success_info = JsonUtils.fromJson2(msg, ResultResponse.class).data;


                if (success_info != null) {
                    UserInfo user = UserManager.getCurrentUser();
                    // The envelope gets a DataBean with the uid only when a current user exists;
                    // otherwise an empty envelope is saved with the new info.
                    UserEnvelope user_temp = new UserEnvelope();
                    if (user != null) {
                        UserEnvelope.DataBean data_temp = new UserEnvelope.DataBean();
                        data_temp.uid = uid;
                        user_temp.data = data_temp;
                    }
                    UserManager.saveUser(user_temp, success_info);

                    // Posts a UserInfoChangedEvent on the shared RxBus so subscribers can react to
                    // the saved user.
                    RxBus.getInstance().post(new UserInfoChangedEvent());

                } else {
                    ToastUtils.show(AppConfig.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

    }

    /**
     * Glide fetches the image as a cached file. It is decoded and rewritten as PNG into a file
     * named by AppConfig.decode under savePath, then handed to MediaSaver, and a toast reports the
     * outcome.
     */
    public void downloadImage(Context context, String imageUrl, String savePath) {
        File file = new File(savePath);
        String s = AppConfig.decode(new byte[]{}, new byte[]{});
        File file1 = new File(file, s);

        Glide.with(context)
                .asFile()
                .load(imageUrl)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        try {
                            FileOutputStream outputStream = new FileOutputStream(file1);
                            Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                            // PNG is lossless, so the quality value 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.close();
                            // 图片保存成功
                            Object[] objects = MediaSaver.saveImageFromPath(PersonalInfoActivity.this, file1.getAbsolutePath());
                            // Success requires MediaSaver's array to start with Boolean true
                            // followed by a non-empty String; anything else shows the failure
                            // toast.
                            if (objects.length > 1
                                    && objects[0] instanceof Boolean
                                    && (Boolean) objects[0]
                                    && objects[1] instanceof String
                                    && !TextUtils.isEmpty((String) objects[1])) {
                                // 图片保存成功，并有正确的返回信息
                                String ss = (String) objects[1];
                                ToastUtils.show(AppConfig.getInstance().getValueByIndex(965));

                            } else {
                                ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                            }

                        } catch (IOException e) {
                            ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Load failures show the same toast index as the other download failures.
                        ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.l14mine_week;
    }

    @Override
    public void setViewText() {
        tvTitle.setText(AppConfig.getInstance().getValueByIndex(300));
        tvSubtitle.setText(AppConfig.getInstance().getValueByIndex(1786));

        String suffix = AppConfig.decode(new byte[]{}, new byte[]{});
        tvFieldLabel1.setText(AppConfig.getInstance().getValueByIndex(945) + suffix);
        tvFieldLabel2.setText(AppConfig.getInstance().getValueByIndex(793) + suffix);
        tvFieldLabel3.setText(AppConfig.getInstance().getValueByIndex(305) + suffix);
        tvFieldLabel4.setText(AppConfig.getInstance().getValueByIndex(227) + suffix);
        tvFieldLabel5.setText(AppConfig.getInstance().getValueByIndex(553) + suffix);
        tvFieldLabel6.setText(AppConfig.getInstance().getValueByIndex(409) + suffix);
        tvFooter.setText(AppConfig.getInstance().getValueByIndex(2019));
        arrowIcon1.setMyImageDrawable(169);
        arrowIcon2.setMyImageDrawable(169);
        arrowIcon3.setMyImageDrawable(169);
        arrowIcon4.setMyImageDrawable(169);
        arrowIcon5.setMyImageDrawable(169);
        showUserInfo();

    }

    private void showUserInfo() {
        // Besides filling the views, copies gender, phone and birthday into the fields, so an
        // unchanged profile is resubmitted as stored when back is pressed.
        personInfo = UserManager.getCurrentUser();
        if (personInfo != null) {
            ImageLoader.displayImageNoTransition(this, avatarImage, personInfo.user_face, com.draviria.telesim.R.drawable.o9primary_prefers);
            tvName.setText(personInfo.user_name);

            // "2" and "1" map to the same label indices the gender dialog uses; any other value,
            // including null, shows an empty label.
            if (TextUtils.equals(personInfo.user_gender, "2")) {
                tvGender.setText(AppConfig.getInstance().getValueByIndex(374));
            } else if (TextUtils.equals(personInfo.user_gender, "1")) {
                tvGender.setText(AppConfig.getInstance().getValueByIndex(454));
            } else {
                tvGender.setText("");
            }
            gender = personInfo.user_gender;
            phoneNum = personInfo.phone;
            tvBirthday.setText(personInfo.user_birth);
            tvEmail.setText(personInfo.email);
            tvPhone.setText(personInfo.phone);
            birthday = personInfo.user_birth;

        } else {
            // 数据为空时展示默认头像
            avatarImage.setImageResource(com.draviria.telesim.R.drawable.o9primary_prefers);
        }
    }

    private void sendPoint(int index) {
        // Forwards the action index to Reporter.report.
        Reporter.report(index);
    }

    @Override
    public Subscription subscribeEvents() {
        // Events from the RxBus are observed on the Android main thread, but the action's call
        // body is empty, so received events change nothing on this screen.
        return RxBus.getInstance().toObservable()
                .Y2(AndroidSchedulers.c())
                .g1(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                    }
                }).H4(RxBus.getScheduler());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports a page view once per creation.
        Reporter.reportPageView();
    }

    @Override
    public String pageName() {
        // Returns null as this screen's page name.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls showQuickControlsView on every resume.
        showQuickControlsView();
    }

    @Override
    public void onBackPressed() {
        // Every back press submits the current fields, changed or not, as long as the views are
        // bound and a user is logged in. The request is started before super closes the screen.
        if (tvName != null && tvBirthday != null && UserManager.hasLoggedInUser()) {
            String uid = DefaultPrefs.getString3(App.getSharedContext(), PrefKeys.USER_ID, "");
            submit(tvName.getText().toString(), gender, birthday, uid, urlpath, ishaveimage, phoneNum);
        }
        super.onBackPressed();
    }

}
