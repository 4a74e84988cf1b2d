/*
 * Shows an invite screen with a price, an invite code and discount tags, and shares an invite
 * message as text or as an image. The data comes from a PriceResponse passed in the arguments when
 * that response carries data; otherwise it comes from ApiRequests.fetchBaseUrl. Both paths end in
 * dealData, which fills the invite string fields and the bound views. dealData formats with ivStr1
 * and ivStr4, which only setViewText fills. The share path either opens a text chooser or
 * downloads, re-saves and shares an image, and falls back to text on any failure.
 */
package com.draviria.telesim.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.PriceResponse;
import com.draviria.telesim.ui.dialog.LoadingDialog;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.SpanListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.util.AppConfig;
import app.util.AppContext;
import app.util.ClipboardUtils;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.JsonUtils;
import app.util.MediaSaver;
import app.util.Reporter;
import app.util.TextFormatter;
import app.util.ToastUtils;

public class InviteShareFragment extends BaseFragment {

    /**
     * Config strings read by index in setViewText: ivStr1 formats the price, ivStr4 formats each
     * discount tag, ivStr13 formats the toast after sharing, ivStr17 labels the copy link and
     * ivStr3 is the description.
     */
    public String ivStr1;
    public String ivStr2;
    public String ivStr2Child;
    public String ivStr3;
    public String ivStr4;
    public String ivStr13;
    public String ivStr17;

    /**
     * When true, onViewCreated loads at once instead of waiting for lazyLoad, and it is then reset
     * to false.
     */
    public boolean forceLoad;
    public boolean showRedPoint;

    /**
     * A preloaded response that spares the network call when it has data. shareDoc is inserted
     * into the second invite text, and an empty shareImg means a text-only share.
     */
    public PriceResponse inviteBean;
    public String shareDoc;
    public String shareImg;

    @BindView(R.id.ddlX)
    public ImageResourceView topImageView;
    @BindView(R.id.ddmj)
    public ImageResourceView bottomImageView;
    @BindView(R.id.dAKn)
    public TextView priceText;
    @BindView(R.id.dAKO)
    public TextView priceLabelText;
    @BindView(R.id.deSg)
    public TextView descText;
    @BindView(R.id.dAyf)
    public TextView codeText;
    @BindView(R.id.dedb)
    public TextView copyCodeText;
    @BindView(R.id.darG)
    public TextView shareText;
    @BindView(R.id.dAkq)
    public TextView ruleText;
    @BindView(R.id.dBCQ)
    public SpanListView discountTagList;
    @BindView(R.id.dCcI)
    public RelativeLayout discountListLayout;
    @BindView(R.id.dcfV)
    public Button retryButton;
    @BindView(R.id.dAwk)
    public View loadingView;

    /**
     * load turns true as soon as a load starts, so lazyLoad never starts a second one. viewCreated
     * keeps lazyLoad from touching views before onViewCreated has run.
     */
    public boolean load = false;
    public boolean viewCreated = false;

    /**
     * Sent as the first value of the click reports for the copy and share buttons.
     */
    public int mSource = 0;

    public String discountedItem1 = "";
    public String discountedItem2 = "";

    /**
     * Filled by dealData from the response. inviteCode is what the copy button puts on the
     * clipboard, and inviteDesc is the text that every share path uses.
     */
    public String inviteUnit = "";
    public String invitePNum = "";
    public String invitePNumTotal = "";
    public String inviteCurDisPrice = "";
    public String inviteTotalDisPrice = "";
    public String inviteCode = "";
    public String inviteDesc = "";
    public String inviteDesc2 = "";

    /**
     * Each put here has a matching get in onViewCreated under the same decoded key, so changing a
     * key on one side only loses that value. inviteBean travels as a Serializable.
     */
    public static InviteShareFragment newInstance(boolean forceLoad, int mSource, boolean showRedPoint, String shareDoc, PriceResponse inviteBean, String shareImg) {
        Bundle args = new Bundle();
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), mSource);
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), showRedPoint);
        args.putString(AppConfig.xorDecode(new byte[]{}, new byte[]{}), shareDoc);
        args.putString(AppConfig.xorDecode(new byte[]{}, new byte[]{}), shareImg);
        args.putSerializable(AppConfig.xorDecode(new byte[]{}, new byte[]{}), inviteBean);
        InviteShareFragment fragment = new InviteShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a14crash_durations;
    }

    /**
     * Sets the static labels and also stores the format strings that dealData and onActivityResult
     * read later.
     */
    @Override
    public void setViewText() {
        topImageView.setMyImageDrawable(809);
        bottomImageView.setMyImageDrawable(813);

        ivStr1 = AppConfig.getInstance().getValueByIndex(2133);
        ivStr2 = AppConfig.getInstance().getValueByIndex(2134);
        ivStr2Child = AppConfig.getInstance().getValueByIndex(2143);
        ivStr3 = AppConfig.getInstance().getValueByIndex(2135);
        ivStr4 = AppConfig.getInstance().getValueByIndex(2128);
        ivStr13 = AppConfig.getInstance().getValueByIndex(2144);
        ivStr17 = AppConfig.getInstance().getValueByIndex(2141);

        descText.setText(ivStr3);

        copyCodeText.setText(ivStr17);
        // setFlags replaces every paint flag with the underline flag, which clears anti-aliasing;
        // the next line turns it back on.
        copyCodeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        copyCodeText.getPaint().setAntiAlias(true);

        shareText.setText(AppConfig.getInstance().getValueByIndex(688));
        ruleText.setText(AppConfig.getInstance().getValueByIndex(1658));
    }

    private void initview() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the arguments are read, so a lazyLoad call that comes later is allowed to
        // load.
        viewCreated = true;

        //接受参数
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            mSource = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            showRedPoint = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            shareDoc = getArguments().getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            shareImg = getArguments().getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            inviteBean = (PriceResponse) getArguments().getSerializable(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }

        // load is set before the data is handled, so the lazyLoad call that follows returns at
        // once instead of loading twice.
        if (forceLoad) {
            load = true;
            dealLastData();
            forceLoad = false;
        }

        initview();
    }

    @Override
    public void lazyLoad() {
        if (viewCreated) {
            if (load) {
                return;
            }
            load = true;
            dealLastData();
        }
    }

    /**
     * A passed bean with data is used directly; a missing bean, or one without data, triggers a
     * network request. Both successful paths make topImageView visible.
     */
    private void dealLastData() {
        if (inviteBean != null && inviteBean.getData() != null) {
            topImageView.setVisibility(View.VISIBLE);
            dealData(inviteBean.getData(), false);
        } else {
            getData(false);
        }
    }

    /**
     * Shows the loading view while the request runs. An error, an unparsable body or a response
     * without data hides the loading view and shows the retry button, and the retry click calls
     * this method again.
     */
    private void getData(boolean reloadShareMsg) {
        loadingView.setVisibility(View.VISIBLE);
        ApiRequests.fetchBaseUrl(new ResultCallback() {
            @Override
            public void onError(int code, String msg) {
                // The callback can arrive after the fragment's view is gone, so no view is touched
                // in that case.
                if (getView() == null) return;
                loadingView.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String msg) {
                if (getView() == null) return;
                loadingView.setVisibility(View.GONE);
                PriceResponse priceResponse = JsonUtils.fromJson2(msg, PriceResponse.class);
                if (priceResponse == null || priceResponse.getData() == null) {
                    loadingView.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                } else {
                    topImageView.setVisibility(View.VISIBLE);
                    dealData(priceResponse.getData(), reloadShareMsg);
                }
            }
        });
    }

    /**
     * The response fields are copied first, because the later steps and the click handlers read
     * them from the fields.
     */
    private void dealData(PriceResponse.Data data, boolean reloadShareMsg) {
        inviteUnit = data.getPrice();
        discountedItem1 = data.getDs();
        discountedItem2 = data.getDs1();
        invitePNum = data.getIc();
        invitePNumTotal = data.getTc();
        inviteCurDisPrice = data.getIc1();
        inviteTotalDisPrice = data.getTc1();
        inviteCode = data.getCode();
        inviteDesc = data.getIx();
        inviteDesc2 = data.getIx1();

        // Both values must be non-empty. For example, ix1 "Join ### today" with shareDoc "now"
        // gives "Join now today". Otherwise inviteDesc stays the plain ix text.
        if (!TextUtils.isEmpty(shareDoc) && !TextUtils.isEmpty(inviteDesc2)) {
            inviteDesc = inviteDesc2.replace("###", shareDoc);
        }

        codeText.setText(inviteCode);

        //tag标签
        if (data.getAlist() != null && data.getAlist().size() > 0) {
            discountListLayout.setVisibility(View.VISIBLE);
            ArrayList<CharSequence> tagTextList = new ArrayList<>();
            String tagFormat = ivStr4;
            for (PriceResponse.Data.AlistData alistData : data.getAlist()) {
                String tagText = TextFormatter.format(tagFormat, alistData.getName(), alistData.getPr());
                tagTextList.add(getkeyWordSetColor(getResources().getColor(R.color.aEq), tagText, alistData.getPr()));
            }
            discountTagList.setTextList(tagTextList);
        } else {
            discountListLayout.setVisibility(View.GONE);
        }

        // The label comes from config by index. The price is inviteUnit put into the ivStr1
        // format.
        priceLabelText.setText(AppConfig.getInstance().getValueByIndex(2158));
        String priceFormat = ivStr1;
        String priceStr = TextFormatter.format(priceFormat, inviteUnit);
        priceText.setText(priceStr);
    }

    /**
     * 关键字的颜色不同
     *
     * @param color    特殊颜色
     * @param str      源字符串
     * @param keywords 关键字
     */
    private SpannableString getkeyWordSetColor(int color, String str, String keywords) {
        // For str "Save 20% now" and keywords "20%", start is 5 and end is 8: characters 5 to 8
        // get the given colour, and 0 to 5 and 8 to 12 get white. If the keyword is absent,
        // indexOf gives -1 and setSpan throws. A null keyword throws as well. In both cases the
        // catch returns the string without colours.
        try {
            SpannableString spannableString = new SpannableString(str);
            int start = str.indexOf(keywords);
            int end = start + keywords.length();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //原字体颜色
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), end, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            return new SpannableString(str);
        }
    }

    /**
     * The three ids are wired to this method in the view binding. Copy reports "2" and share
     * reports "1", each with mSource. Retry hides its button and fetches again.
     */
    @OnClick({R.id.dedb, R.id.darG, R.id.dcfV})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.dedb:
                // The report goes out before the activity check, so the click is counted even when
                // the fragment is detached.
                Reporter.reportNamedPair(String.valueOf(mSource), "2");
                if (getActivity() == null) {
                    return;
                }
                ClipboardUtils.copyToClipboard(getActivity(), inviteCode);
                // Only API levels up to 32 get this toast; from 33 on, this code shows no message
                // after copying.
                if (Build.VERSION.SDK_INT <= 32) {
                    ToastUtils.showMessage(AppConfig.getInstance().getValueByIndex(542));
                }
                break;
            case R.id.darG:
                Reporter.reportNamedPair(String.valueOf(mSource), "1");
                ondealShare();
                break;
            case R.id.dcfV:
                retryButton.setVisibility(View.GONE);
                getData(false);
                break;
        }
    }

    /**
     * Without an image URL, the text goes out through a chooser. With one, inviteDesc is copied to
     * the clipboard first, because shareImage sends only the image stream and no text. The image
     * is then saved under the app's files directory.
     */
    private void ondealShare() {
        if (TextUtils.isEmpty(shareImg)) {
            onShareText();
        } else if (!TextUtils.isEmpty(shareImg)) {
            if (getActivity() == null) {
                return;
            }
            ClipboardUtils.copyToClipboard(getActivity(), inviteDesc);
            if (Build.VERSION.SDK_INT <= 32) {
                ToastUtils.showMessage(AppConfig.getInstance().getValueByIndex(542));
            }
            String path = getActivity().getFilesDir().getPath() + File.separator;
            downloadImage(getActivity(), shareImg, path);
        }
    }

    /**
     * Opens a chooser with an empty title. The request code lets onActivityResult show a toast
     * afterwards. A "1" is written to DefaultPrefs right after the chooser is launched, whatever
     * the user picks.
     */
    private void onShareText() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        intent.putExtra(Intent.EXTRA_TEXT, inviteDesc);
        intent = Intent.createChooser(intent, "");
        startActivityForResult(intent, REQUEST_SHARE);
        DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedN2, "1");
    }

    public static final int REQUEST_SHARE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE && getActivity() != null) {
            ToastUtils.show(TextFormatter.format(ivStr13, AppContext.getString(R.string.app_name)));
        }
    }

    /**
     * Confirming runs the share flow again, and closing finishes the host activity.
     */
    public void showUrgetostayDialog() {
        if (getActivity() == null) {
            return;
        }
        LoadingDialog loadingDialog = new LoadingDialog(getActivity(), new LoadingDialog.Listener() {
            @Override
            public void onConfirm() {
                ondealShare();
            }

            @Override
            public void onClose() {
                getActivity().finish();
            }
        });
        loadingDialog.show();
    }

    /**
     * From API 18, replaces the process VM policy with one built from a fresh builder.
     */
    public static void checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * Static, so it works with any Context. FLAG_ACTIVITY_NEW_TASK is needed when that context is
     * not an activity. From Android Q the path is parsed as a Uri string; below Q it is treated as
     * a file path and wrapped with Uri.fromFile. An empty path shares nothing.
     */
    public static void shareImage(Context c, String imageFilePath) {
        if (TextUtils.isEmpty(imageFilePath)) {
            return;
        }
        checkFileUriExposure();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageFilePath));
            intent.setType(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            c.startActivity(Intent.createChooser(intent, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imageFilePath)));
            intent.setType(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            c.startActivity(Intent.createChooser(intent, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * savePath is a directory, and the file name inside it comes from a decoded constant. Glide
     * downloads the URL to a file, which is decoded and re-encoded as PNG at quality 100 into
     * saveFile. MediaSaver then saves it, and the path it returns is shared as an image.
     */
    public void downloadImage(Context context, String imageUrl, String savePath) {
        File destFile = new File(savePath);
        String input = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        File saveFile = new File(destFile, input);
        Glide.with(context).asFile().load(imageUrl).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, @Nullable Transition<? super File> transition) {
                //处理这个图片copy的逻辑
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(saveFile);
                    Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                    //处理成指定的图片格式
                    boolean compressed = bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    // compressed is false when decoding gave no bitmap or compression failed.
                    // Throwing here sends that case to the text fallback below, and the stream is
                    // already closed.
                    if (!compressed) throw new IOException(resource.getPath());
                    Object[] result = MediaSaver.saveImageFromPath(context, saveFile.getAbsolutePath());
                    // As read here, index 0 holds a Boolean success flag and index 1 holds the
                    // saved path. A shorter array, a false flag or an empty path all fall through
                    // to the text share.
                    if (result.length > 1) {
                        if (result[0] instanceof Boolean && (Boolean) result[0]) {
                            if (result[1] instanceof String && !TextUtils.isEmpty((String) result[1])) {
                                String path = (String) result[1];
                                shareImage(context, path);
                                return;
                            }
                        }
                    }
                } catch (IOException e) {
                    // falls back to sharing the text below
                }

                // Reached after an IOException or an unsuccessful save, so the user still gets a
                // share sheet.
                onShareText();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download also falls back to sharing the text.
                onShareText();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
            }
        });
    }

}
