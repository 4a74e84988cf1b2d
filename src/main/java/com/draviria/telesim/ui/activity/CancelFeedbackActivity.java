/*
 * Collects the user's reason for cancelling a subscription and submits it. Tapping one of eight
 * reason rows stores its number ("1" to "8") in cancelPos and highlights that row. Reasons 4 to 7
 * also build a follow-up popup, and reason 8 reveals a free-text box that must hold non-blank text
 * before submit is enabled. Submitting checks session access, calls BillingManager.getPurchases
 * and then ConfigManager.requestData; on its result the choice is reported to the server and the
 * page closes. SessionManager's requestHelper is paused in onCreate and started again in onDestroy
 * and onBackPressed.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.api.BillingManager;
import app.api.ConfigManager;
import app.api.Listener;
import app.config.SessionManager;
import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.popup.PopupWindowHelper;
import app.util.AppConfig;
import app.util.ResourceUtils;
import app.util.SyncUtils;
import app.util.ToastUtils;

/**
 * One instance is the shared click listener for all eight reason rows, which onClick tells apart
 * by view id.
 */
public class CancelFeedbackActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.danz)
    public ImageView closeButton;

    @BindView(R.id.dDVP)
    public TextView titleLabel;

    @BindView(R.id.dbVR)
    public ImageResourceView reasonOneView;

    @BindView(R.id.dCRQ)
    public ImageResourceView reasonTwoView;

    @BindView(R.id.dCRY)
    public ImageResourceView reasonThreeView;

    @BindView(R.id.dCEr)
    public ImageResourceView reasonFourView;

    @BindView(R.id.dbTm)
    public ImageResourceView reasonFiveView;

    @BindView(R.id.dCQN)
    public ImageResourceView reasonSixView;

    @BindView(R.id.dCAI)
    public ImageResourceView reasonSevenView;

    @BindView(R.id.dCPY)
    public ImageResourceView reasonEightView;

    /**
     * Shown only while reason 8 is selected; onClick hides it on every other tap.
     */
    @BindView(R.id.dfjz)
    public LinearLayout inputLayout;

    @BindView(R.id.ddJH)
    public TextView reasonLabel8;

    /**
     * Its text reaches the server only when reason 8 is the chosen one.
     */
    @BindView(R.id.dfSr)
    public EditText feedbackInput;

    @BindView(R.id.dbvv)
    public TextView submitButton;

    /**
     * Shows the current character count against 300, updated by the text watcher in initView.
     */
    @BindView(R.id.ddSV)
    public TextView wordCountText;

    @BindView(R.id.dDKk)
    public ScrollView scrollView;

    @BindView(R.id.ddJy)
    public TextView reasonLabel7;

    @BindView(R.id.ddJq)
    public TextView reasonLabel9;

    @BindView(R.id.ddlq)
    public TextView reasonLabel6;

    @BindView(R.id.ddIs)
    public TextView reasonLabel3;

    @BindView(R.id.ddjP)
    public TextView reasonLabel2;

    @BindView(R.id.ddjv)
    public TextView reasonLabel1;

    @BindView(R.id.ddJE)
    public TextView reasonLabel4;

    @BindView(R.id.dBBa)
    public TextView reasonLabel5;


    /**
     * Launch source read from the intent in onCreate, defaulting to 1 when the extra is absent.
     */
    public int mSource;
    /**
     * Chosen reason number as a string; "0" means no row has been tapped yet. It is sent unchanged
     * in the report, and "8" switches on the text requirement in checkBtnSelect and
     * reportServerFB.
     */
    public String cancelPos = "0";

    /**
     * Submit path: without access it only shows a toast and stays on the page. Otherwise the
     * report is sent only after requestData answers with a result; on error nothing happens and
     * the page stays open.
     */
    private void cancelSub() {
        if (!SessionManager.getInstance().hasAccess()) {
            ToastUtils.show(ResourceUtils.getString(R.string.Not_subscribed));
            return;
        }
        // Refreshes the billing manager's purchase data before the config request is made.
        BillingManager.getInstance().getPurchases();
        //反馈后结束本页面
        ConfigManager.getInstance().requestData(this, "", new Listener() {

            @Override
            public void onResult(Object object) {
                // Reports first, then finishes, so the input field and cancelPos are read while
                // the activity is still live.
                reportServerFB();
                CancelFeedbackActivity.this.finish();
            }

            @Override
            public void onError(Object object) {
            }
        });
    }

    /**
     * Recomputes the submit button's enabled state, background and text colour from cancelPos and
     * the text box. Only reason 8 can disable it: for example "8" with an empty box is disabled,
     * while "3" is enabled whatever the box holds.
     */
    private void checkBtnSelect() {
        if (TextUtils.equals(cancelPos, "8")) {
            // Trimming means text made only of spaces still counts as empty and keeps submit
            // disabled.
            if (TextUtils.isEmpty( feedbackInput.getText().toString().trim())) {
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(R.drawable.d18skip_events);
                submitButton.setTextColor(getResources().getColor(R.color.aft));
            }else {
                submitButton.setEnabled(true);
                submitButton.setBackgroundResource(R.drawable.u7diplomats_setting);
                submitButton.setTextColor(getResources().getColor(R.color.aDB));
            }
        }else {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.u7diplomats_setting);
            submitButton.setTextColor(getResources().getColor(R.color.aDB));
        }
    }

    private String getGoogleSubName(String sku) {
        if (!TextUtils.isEmpty(sku)) {
            byte[] key = new byte[]{};
            byte[] encrypted = new byte[]{};
            if (sku.toLowerCase().contains(AppConfig.xorDecode(key, encrypted))) {
                encrypted = new byte[]{};
                key = new byte[]{};
                if (sku.toLowerCase().contains(AppConfig.xorDecode(key, encrypted))) {
                    return AppConfig.xorDecode(new byte[]{}, new byte[]{});
                }

                if (sku.toLowerCase().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    return AppConfig.xorDecode(new byte[]{}, new byte[]{});
                }

                if (sku.toLowerCase().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    return AppConfig.xorDecode(new byte[]{}, new byte[]{});
                }
            } else {
                if (sku.toLowerCase().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    return AppConfig.xorDecode(new byte[]{}, new byte[]{});
                }

                if (sku.toLowerCase().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    return AppConfig.xorDecode(new byte[]{}, new byte[]{});
                }

                if (sku.toLowerCase().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    return AppConfig.xorDecode(new byte[]{}, new byte[]{});
                }

                if (sku.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    return AppConfig.xorDecode(new byte[]{}, new byte[]{});
                }
            }
        }
        return "";
    }

    /**
     * Sets the starting counter and button state and wires every listener. Close and submit get
     * their own listeners, the reason rows share this activity's onClick, and the text box gets a
     * counter watcher and a keyboard-aware layout listener.
     */
    private void initView() {
        wordCountText.setText("0/300");

        // Submit starts disabled, matching cancelPos "0", until a reason row is tapped.
        submitButton.setEnabled(false);
        submitButton.setBackgroundResource(R.drawable.d18skip_events);
        submitButton.setTextColor(getResources().getColor(R.color.aft));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelFeedbackActivity.this.finish();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelSub();
            }
        });

        reasonOneView.setOnClickListener(CancelFeedbackActivity.this);
        reasonTwoView.setOnClickListener(CancelFeedbackActivity.this);
        reasonThreeView.setOnClickListener(CancelFeedbackActivity.this);
        reasonFourView.setOnClickListener(CancelFeedbackActivity.this);
        reasonFiveView.setOnClickListener(CancelFeedbackActivity.this);
        reasonSixView.setOnClickListener(CancelFeedbackActivity.this);
        reasonSevenView.setOnClickListener(CancelFeedbackActivity.this);
        reasonEightView.setOnClickListener(CancelFeedbackActivity.this);
        feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                int counts = string.length();
                // Counts raw, untrimmed characters, so typing "ab " shows "3/300". The 300 here is
                // only display text.
                String inputCount = String.valueOf(counts) + "/" + "300";
                wordCountText.setText(inputCount);
                // Re-evaluated on every edit so reason 8's button follows whether the box is
                // blank.
                checkBtnSelect();
            }
        });
        // Scroll to the bottom when the soft keyboard takes up the screen
        feedbackInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                feedbackInput.getWindowVisibleDisplayFrame(r);
                int screenHeight = feedbackInput.getRootView().getHeight();
                // Height hidden below the visible frame. For example, a root of 2000 px with a
                // visible bottom of 1200 gives 800, which is above 200 and is taken to mean the
                // keyboard is up.
                int heightDiff = screenHeight - r.bottom;
                if (heightDiff > 200) {
                    // Posted so the scroll runs after the current layout pass has resized the
                    // scroll view.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
    }


    /**
     * Sends the chosen reason plus the signed-in user's email. The free-text description is
     * included only for reason 8; every other reason sends an empty description even if the box
     * holds text.
     */
    private void reportServerFB() {
        String des = feedbackInput.getText().toString();
        String uDescContent = "";
        if (TextUtils.equals(cancelPos, "8")) {
            uDescContent = des;
        }
        String user = SyncUtils.getCurrentUser().email;
        ApiRequests.submitSessionReport(18, cancelPos, 0, "", uDescContent, user, new ResultCallback() {

            @Override
            public void onSuccess(int code, String message) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * Puts every reason image back to state 100; onClick then sets 85 on the single row that was
     * tapped, so exactly one row shows as selected.
     */
    private void resetUI() {
        reasonOneView.setMyImageDrawable(100);
        reasonTwoView.setMyImageDrawable(100);
        reasonThreeView.setMyImageDrawable(100);
        reasonFourView.setMyImageDrawable(100);
        reasonFiveView.setMyImageDrawable(100);
        reasonSixView.setMyImageDrawable(100);
        reasonSevenView.setMyImageDrawable(100);
        reasonEightView.setMyImageDrawable(100);
    }

    /**
     * Builds the follow-up popup for reasons 4 to 7. Its title and description come from fixed
     * config indexes, and the two button labels depend on type.
     */
    private void showDialog1(int type) {
        View layoutrate = LayoutInflater.from(this).inflate(R.layout.n19upload_user, null);
        PopupWindowHelper helper = new PopupWindowHelper(layoutrate, null);
        PopupWindow popupWindow = helper.getPopupWindow();

        RelativeLayout backgroundCard = layoutrate.findViewById(R.id.dAbB);
        backgroundCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        TextView title1 = layoutrate.findViewById(R.id.deCy);
        TextView des1 = layoutrate.findViewById(R.id.dDSR);
        TextView button1 = layoutrate.findViewById(R.id.dDLj);
        TextView button2 = layoutrate.findViewById(R.id.dcQm);

        title1.setText(AppConfig.getInstance().getValueByIndex(1053));
        des1.setText(AppConfig.getInstance().getValueByIndex(1086));

        // Only types 4 to 7 set button labels; any other type leaves the layout's own text.
        if (type == 4) {
            button1.setText(AppConfig.getInstance().getValueByIndex(1039));
            button2.setText(AppConfig.getInstance().getValueByIndex(1030));
        } else if (type == 5) {
            button1.setText(AppConfig.getInstance().getValueByIndex(1042));
            button2.setText(AppConfig.getInstance().getValueByIndex(1028));
        } else if (type == 6) {
            button1.setText(AppConfig.getInstance().getValueByIndex(1062));
            button2.setText(AppConfig.getInstance().getValueByIndex(1029));
        } else if (type == 7) {
            button1.setText(AppConfig.getInstance().getValueByIndex(1078));
            button2.setText(AppConfig.getInstance().getValueByIndex(1056));
        }

        // Tapping the title closes the popup and runs the same submit path as the submit button.
        title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                cancelSub();
            }
        });
        // Tapping the description closes the popup and leaves the page without submitting.
        des1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                CancelFeedbackActivity.this.finish();
            }
        });
    }

    /**
     * Starts this screen with the source value stored under the key that onCreate reads back with
     * the same decode call.
     */
    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, CancelFeedbackActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k8costume_update;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSource = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 1);
        initView();
        // Paused for as long as this page is open. Both onDestroy and onBackPressed start it
        // again.
        if (SessionManager.getInstance().requestHelper != null) {
            SessionManager.getInstance().requestHelper.pause();
        }
    }

    @Override
    public void setViewText() {
        resetUI();
        // Fills all labels from indexed config strings and first clears any row highlight through
        // resetUI.
        titleLabel.setText(AppConfig.getInstance().getValueByIndex(1035));
        reasonLabel8.setText(AppConfig.getInstance().getValueByIndex(1055));
        reasonLabel7.setText(AppConfig.getInstance().getValueByIndex(1038));
        reasonLabel9.setText(AppConfig.getInstance().getValueByIndex(1037));
        reasonLabel6.setText(AppConfig.getInstance().getValueByIndex(1036));
        reasonLabel3.setText(AppConfig.getInstance().getValueByIndex(1081));
        reasonLabel2.setText(AppConfig.getInstance().getValueByIndex(1042));
        reasonLabel1.setText(AppConfig.getInstance().getValueByIndex(1041));
        reasonLabel4.setText(AppConfig.getInstance().getValueByIndex(1040));
        reasonLabel5.setText(AppConfig.getInstance().getValueByIndex(1046));
        submitButton.setText(AppConfig.getInstance().getValueByIndex(774));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (SessionManager.getInstance().requestHelper != null) {
            SessionManager.getInstance().requestHelper.start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from any activity started from here closes this page too.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Clears all highlights and hides the text box, then selects only the tapped row, so switching
     * from reason 8 to another reason hides the box again. The final checkBtnSelect call makes the
     * button match the new choice.
     */
    @Override
    public void onClick(View v) {
        resetUI();
        inputLayout.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.dbVR:
                reasonOneView.setMyImageDrawable(85);
                cancelPos = "1";
                break;
            case R.id.dCRQ:
                reasonTwoView.setMyImageDrawable(85);
                cancelPos = "2";
                break;
            case R.id.dCRY:
                reasonThreeView.setMyImageDrawable(85);
                cancelPos = "3";
                break;
            case R.id.dCEr:
                reasonFourView.setMyImageDrawable(85);
                cancelPos = "4";
                // Reasons 4 to 7 each pass their own number as the popup type, which selects its
                // button labels.
                showDialog1(4);
                break;
            case R.id.dbTm:
                reasonFiveView.setMyImageDrawable(85);
                cancelPos = "5";
                showDialog1(5);
                break;
            case R.id.dCQN:
                reasonSixView.setMyImageDrawable(85);
                cancelPos = "6";
                showDialog1(6);
                break;
            case R.id.dCAI:
                reasonSevenView.setMyImageDrawable(85);
                cancelPos = "7";
                showDialog1(7);
                break;
            case R.id.dCPY:
                reasonEightView.setMyImageDrawable(85);
                cancelPos = "8";
                // Only reason 8 reveals the box, and the button stays disabled until non-blank
                // text is entered.
                inputLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        checkBtnSelect();
    }

    @Override
    public void onBackPressed() {
        // Restarts the paused helper once the back press has been handled.
        super.onBackPressed();
        if (SessionManager.getInstance().requestHelper != null) {
            SessionManager.getInstance().requestHelper.start();
        }
    }
}
