/*
 * Shows the account and subscription screen. onCreate reads the source and origin extras that
 * startActivity writes, then pauses the session's requestHelper. initView fills the user,
 * subscription-name and expiry views from one of three places, chosen by mFrom: SyncUtils' current
 * user, BillingManager's first purchase, or SessionManager's brand mail. setViewText supplies the
 * configured strings, and the level row appears only for a logged-in user whose level is non-zero.
 * Tapping the cancel-subscription text opens a popup whose underlined option runs cancelSub, and
 * the policy link, bind-account row and help icon all route through onViewClicked.
 */
package com.draviria.telesim.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.dialog.EmailNoticeDialog;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.List;

import app.config.SessionManager;
import app.api.BillingManager;
import app.api.ConfigManager;
import app.api.Listener;
import app.popup.PopupWindowHelper;
import app.util.AppConfig;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.ResourceUtils;
import app.util.Reporter;
import app.util.SyncUtils;
import app.util.TextFormatter;
import app.util.ToastUtils;
import t.c.a.c.r_2;

public class AccountInfoActivity extends BaseActivity {
  /**
   * Origin code handed to Reporter when the help icon is tapped; it is 1 when the intent lacks the
   * extra.
   */
  public int mSource;
  /**
   * Chooses the initView path: 0, which is also the default when the extra is absent, consults
   * BillingManager purchases, while any other value fills the views from the current user alone.
   */
  public int mFrom;

  @BindView(R.id.danz)
  public ImageView backButton;
  @BindView(R.id.dDVP)
  public TextView titleText;
  @BindView(R.id.dbbS)
  public TextView subtitleText;
  @BindView(R.id.dAoK)
  public TextView subNameText;
  @BindView(R.id.daTO)
  public TextView cancelSubButton;
  @BindView(R.id.dEVf)
  public TextView policyLink;

  @BindView(R.id.daFI)
  public TextView userNameText;
  @BindView(R.id.dehE)
  public TextView emailText;
  @BindView(R.id.daua)
  public TextView brandMail;
  @BindView(R.id.dDdh)
  public ImageResourceView avatarView;
  @BindView(R.id.deIx)
  public LinearLayout bindAccountLayout;
  @BindView(R.id.dDqM)
  public RelativeLayout userInfoLayout;
  @BindView(R.id.ddVv)
  public TextView expiryDateText;
  @BindView(R.id.dAeq)
  public TextView expiryLabel;
  @BindView(R.id.dfIM)
  public RelativeLayout expiryLayout;

  @BindView(R.id.ddZC)
  public LinearLayout levelLayout;
  @BindView(R.id.dCTs)
  public TextView levelLabel;
  @BindView(R.id.dbDF)
  public ImageResourceView helpIcon;
  @BindView(R.id.dfOC)
  public ImageResourceView levelIcon;
  @BindView(R.id.daRK)
  public TextView levelText;

  @Override
  public int getLayoutId() {
    return R.layout.i8collins_offscreen;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mSource = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 1);
    mFrom = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
    // initView runs after super.onCreate and reads the @BindView fields directly.
    initView();
    // The helper stays paused while this screen is open. Only onBackPressed calls start() again,
    // so leaving through finish() does not restart it: the back arrow, the policy confirm button,
    // a RESULT_OK result and cancelSub all end that way.
    if (SessionManager.getInstance().requestHelper != null)
      SessionManager.getInstance().requestHelper.pause();
    // No logged-in user, or level 0, hides the whole level row; setLevelType repeats the same
    // check, so it is also harmless when called on its own.
    if (SyncUtils.hasLoggedInUser() && SyncUtils.getCurrentUser().level != 0) {
      levelLayout.setVisibility(View.VISIBLE);
      setLevelType();
    } else {
      levelLayout.setVisibility(View.GONE);
    }
  }

  private void setLevelType() {
    if (!SyncUtils.hasLoggedInUser() || SyncUtils.getCurrentUser().level == 0) return;
    // Levels 1 to 5 each pick their own badge, and any other non-zero level keeps whatever
    // drawable levelIcon already shows. The label is written either way; for example, level 3
    // shows ease_lv_3 and the text of string 2109 followed by " 3".
    if (SyncUtils.getCurrentUser().level == 1)
      levelIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ease_lv_1));
    if (SyncUtils.getCurrentUser().level == 2)
      levelIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ease_lv_2));
    if (SyncUtils.getCurrentUser().level == 3)
      levelIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ease_lv_3));
    if (SyncUtils.getCurrentUser().level == 4)
      levelIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ease_lv_4));
    if (SyncUtils.getCurrentUser().level == 5)
      levelIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ease_lv_5));
    levelText.setText(AppConfig.getInstance().getValueByIndex(2109) + " " + SyncUtils.getCurrentUser().level);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // This restarts the helper paused in onCreate, after the default back handling has begun
    // finishing the activity.
    if (SessionManager.getInstance().requestHelper != null)
      SessionManager.getInstance().requestHelper.start();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code is not checked, so a RESULT_OK from any activity started from this one also
    // closes this screen.
    if (resultCode == Activity.RESULT_OK) {
      finish();
    }
  }

  @Override
  public void setViewText() {
    titleText.setText(AppConfig.getInstance().getValueByIndex(1764));
    subtitleText.setText(AppConfig.getInstance().getValueByIndex(916));
    cancelSubButton.setText(AppConfig.getInstance().getValueByIndex(589) + " " + AppConfig.getInstance().getValueByIndex(889));
    policyLink.setText(AppConfig.getInstance().getValueByIndex(1837));
    levelLabel.setText(AppConfig.getInstance().getValueByIndex(2109));
    // setFlags replaces the whole flag set, which also clears anti-aliasing, so anti-aliasing is
    // switched back on in the next line.
    policyLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    policyLink.getPaint().setAntiAlias(true);
    helpIcon.setMyImageDrawable(792);
  }

  @Override
  public String pageName() {
    return null;
  }

  public static void startActivity(Context context, int source, int from) {
    // Packs source and from as int extras, which onCreate reads back into mSource and mFrom.
    Intent intent = new Intent(context, AccountInfoActivity.class);
    intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
    intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), from);
    context.startActivity(intent);
  }

  private void initView() {
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    // The cancel-subscription text does not cancel anything itself; it opens the policy popup, and
    // only that popup's underlined option calls cancelSub.
    cancelSubButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showPolicyDialog();
      }
    });
    // Sets the first visibility from the user's flags. bb shows name and email; having neither ubt
    // nor tbu shows the bind-account row instead; ubt or tbu without bb leaves the layout's own
    // visibility until the branches below change it.
    if (SyncUtils.hasLoggedInUser()) {
      userInfoLayout.setVisibility(View.VISIBLE);
      if (SyncUtils.getCurrentUser().bb) {
        userNameText.setVisibility(View.VISIBLE);
        emailText.setVisibility(View.VISIBLE);
        bindAccountLayout.setVisibility(View.GONE);
      } else if (!SyncUtils.getCurrentUser().ubt && !SyncUtils.getCurrentUser().tbu) {
        userNameText.setVisibility(View.GONE);
        emailText.setVisibility(View.GONE);
        bindAccountLayout.setVisibility(View.VISIBLE);
      }
    }
    // Purchase-driven path: expiry is hidden first, and only the no-purchase branch may show it
    // again.
    if (mFrom == 0) {
      expiryLabel.setVisibility(View.GONE);
      expiryLayout.setVisibility(View.GONE);
      List<r_2> purchases = BillingManager.getInstance().getPurchases();
      if (purchases.size() > 0) {
        // Only the first purchase and the first entry of its f() list are used; n() alone decides
        // whether the cancel text is visible.
        r_2 accountInfo = purchases.get(0);
        String sub = accountInfo.f().get(0);
        String googleSubName = getGoogleSubName(sub);
        // An unmatched product gives "" and leaves subNameText as it was.
        if (!TextUtils.isEmpty(googleSubName)) {
          subNameText.setText(googleSubName);
        }
        if (accountInfo.n()) {
          cancelSubButton.setVisibility(View.VISIBLE);
        } else {
          cancelSubButton.setVisibility(View.GONE);
        }
        // For a logged-in user with a purchase there are three outcomes. bb shows the profile and
        // avatar, with email falling back to phone when email is empty. ubt or tbu hides the
        // profile and shows the session brand mail if there is one. Otherwise the bind-account row
        // is offered.
        if (SyncUtils.hasLoggedInUser()) {
          brandMail.setVisibility(View.GONE);
          userInfoLayout.setVisibility(View.VISIBLE);
          if (SyncUtils.getCurrentUser().bb) {
            userNameText.setText(SyncUtils.getCurrentUser().user_name);
            if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().email)) {
              emailText.setText(SyncUtils.getCurrentUser().email);
            } else if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().phone)) {
              emailText.setText(SyncUtils.getCurrentUser().phone);
            }
            userNameText.setVisibility(View.VISIBLE);
            emailText.setVisibility(View.VISIBLE);
            bindAccountLayout.setVisibility(View.GONE);
            ImageLoader.displayImage(this, avatarView, SyncUtils.getCurrentUser().user_face, R.drawable.o9primary_prefers);
          } else if (SyncUtils.getCurrentUser().ubt || SyncUtils.getCurrentUser().tbu) {
            userInfoLayout.setVisibility(View.GONE);
            if (SessionManager.getInstance().userInfo != null && !TextUtils.isEmpty(SessionManager.getInstance().userInfo.getBrand_mail())) {
              brandMail.setVisibility(View.VISIBLE);
              brandMail.setText(SessionManager.getInstance().userInfo.getBrand_mail());
            }
          } else {
            userNameText.setVisibility(View.GONE);
            emailText.setVisibility(View.GONE);
            bindAccountLayout.setVisibility(View.VISIBLE);
          }
        } else {
          // Without a logged-in user only the brand mail can appear, and only when SessionManager
          // holds a userInfo whose brand mail is non-empty.
          userInfoLayout.setVisibility(View.GONE);
          if (SessionManager.getInstance().userInfo != null && !TextUtils.isEmpty(SessionManager.getInstance().userInfo.getBrand_mail())) {
            brandMail.setVisibility(View.VISIBLE);
            brandMail.setText(SessionManager.getInstance().userInfo.getBrand_mail());
          }
        }
      } else {
        // With no purchase, the profile text is filled only for a logged-in user, but name and
        // email are made visible and the bind row hidden in every case.
        if (SyncUtils.hasLoggedInUser()) {
          ImageLoader.displayImage(this, avatarView, SyncUtils.getCurrentUser().user_face, R.drawable.o9primary_prefers);
          userNameText.setText(SyncUtils.getCurrentUser().user_name);
          if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().email)) {
            emailText.setText(SyncUtils.getCurrentUser().email);
          } else if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().phone)) {
            emailText.setText(SyncUtils.getCurrentUser().phone);
          }
        }
        userNameText.setVisibility(View.VISIBLE);
        emailText.setVisibility(View.VISIBLE);
        bindAccountLayout.setVisibility(View.GONE);
        // Here the subscription name comes from the user's pid instead of a purchase.
        if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().pid)) {
          String googleSubName = getGoogleSubName(SyncUtils.getCurrentUser().pid);
          if (!TextUtils.isEmpty(googleSubName)) {
            subNameText.setText(googleSubName);
          }
        }

        // Expiry appears only when sub is exactly "0". An empty or "0" expires_date_ms shows
        // string 1148. Any other value is parsed with Long.parseLong, formatted by DateUtils and
        // passed with string 877 to TextFormatter.format, so a non-numeric value throws
        // NumberFormatException.
        if (TextUtils.equals(SyncUtils.getCurrentUser().sub, "0")) {
          if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().expires_date_ms) && !TextUtils.equals("0", SyncUtils.getCurrentUser().expires_date_ms)) {
            expiryDateText.setText(TextFormatter.format(AppConfig.getInstance().getValueByIndex(877), DateUtils.formatMillis(Long.parseLong(!TextUtils.isEmpty(SyncUtils.getCurrentUser().expires_date_ms) ? SyncUtils.getCurrentUser().expires_date_ms : "0"))));
          } else {
            expiryDateText.setText(AppConfig.getInstance().getValueByIndex(1148));
          }
          expiryLabel.setVisibility(View.VISIBLE);
          expiryLayout.setVisibility(View.VISIBLE);
        }
      }
    } else {
      // A non-zero mFrom ignores purchases and brand mail entirely; with no logged-in user, every
      // view keeps its layout state.
      if (SyncUtils.hasLoggedInUser()) {
        ImageLoader.displayImage(this, avatarView, SyncUtils.getCurrentUser().user_face, R.drawable.o9primary_prefers);
        userNameText.setText(SyncUtils.getCurrentUser().user_name);
        if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().email)) {
          emailText.setText(SyncUtils.getCurrentUser().email);
        } else if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().phone)) {
          emailText.setText(SyncUtils.getCurrentUser().phone);
        }
        if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().pid)) {
          String googleSubName = getGoogleSubName(SyncUtils.getCurrentUser().pid);
          if (!TextUtils.isEmpty(googleSubName)) {
            subNameText.setText(googleSubName);
          }
        }
        // The expiry row is hidden first so that only a sub of "0" reveals it; the date rules are
        // the same as in the no-purchase branch above.
        expiryLabel.setVisibility(View.GONE);
        expiryLayout.setVisibility(View.GONE);
        if (TextUtils.equals(SyncUtils.getCurrentUser().sub, "0")) {
          expiryLabel.setVisibility(View.VISIBLE);
          expiryLayout.setVisibility(View.VISIBLE);
          if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().expires_date_ms) && !TextUtils.equals("0", SyncUtils.getCurrentUser().expires_date_ms)) {
            expiryDateText.setText(TextFormatter.format(AppConfig.getInstance().getValueByIndex(877), DateUtils.formatMillis(Long.parseLong(!TextUtils.isEmpty(SyncUtils.getCurrentUser().expires_date_ms) ? SyncUtils.getCurrentUser().expires_date_ms : "0"))));
          } else {
            expiryDateText.setText(AppConfig.getInstance().getValueByIndex(1148));
          }
        }
      }
    }
  }

  /**
   * Maps a product id to a display name by substring tests on the lower-cased id. The first test
   * picks one of two groups, and each group returns the result of its first matching test, in
   * order. An empty id or no match returns "". The last test of the second group checks the id in
   * its original case.
   */
  private String getGoogleSubName(String sub) {
    if (!TextUtils.isEmpty(sub)) {
      if (sub.toLowerCase().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
        if (sub.toLowerCase().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{})))
          return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        if (sub.toLowerCase().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{})))
          return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        if (sub.toLowerCase().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{})))
          return AppConfig.xorDecode(new byte[]{}, new byte[]{});

      } else {
        if (sub.toLowerCase().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{})))
          return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        if (sub.toLowerCase().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{})))
          return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        if (sub.toLowerCase().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{})))
          return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        if (sub.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{})))
          return AppConfig.xorDecode(new byte[]{}, new byte[]{});
      }
    }
    return "";
  }

  @OnClick({R.id.dEVf, R.id.dbDF, R.id.deIx})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.dEVf:
        // The policy link opens WebViewActivity on a decoded address.
        WebViewActivity.startActivity(this, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        break;
      case R.id.deIx:
        // The bind row opens the notice dialog with string 1936 as its message and page id "1".
        showBindAccountDialog(AppConfig.getInstance().getValueByIndex(1936), "1");
        break;
      case R.id.dbDF:
        // Sends 64, mSource and 1 to Reporter.reportThreeInts before opening SettingActivity.
        Reporter.reportThreeInts(64, mSource, 1);
        SettingActivity.startMyActivity(this);
        break;
    }
  }

  private void showBindAccountDialog(String text, String pageId) {
    EmailNoticeDialog dialog = new EmailNoticeDialog(this, pageId, AppConfig.getInstance().getValueByIndex(948), AppConfig.getInstance().getValueByIndex(941), AppConfig.getInstance().getValueByIndex(589), new EmailNoticeDialog.NoticeListener() {
      @Override
      public void onLinkClick() {

      }

      @Override
      public void onConfirm() {
        // Confirming runs BillingManager.checkPurchased. On success the screen switches to the
        // profile view and shows a toast; on failure only a toast appears.
        BillingManager.getInstance().checkPurchased(new BillingManager.PurchaseCheckListener() {
          @Override
          public void onSuccess() {
            userNameText.setVisibility(View.VISIBLE);
            emailText.setVisibility(View.VISIBLE);
            bindAccountLayout.setVisibility(View.GONE);
            ToastUtils.showToast(AppConfig.getInstance().getValueByIndex(972));
          }

          @Override
          public void onFail() {
            ToastUtils.showToast(AppConfig.getInstance().getValueByIndex(970));
          }
        });
      }
    });
    dialog.show();
    dialog.setMessage(text);
  }

  private void cancelSub() {
    // Without access according to SessionManager, only a toast is shown and nothing is requested.
    if (!SessionManager.getInstance().hasAccess()) {
      ToastUtils.showToast(ResourceUtils.getString(R.string.Not_subscribed));
      return;
    }

    BillingManager.getInstance().getPurchases();
    // The screen closes once ConfigManager.requestData delivers a result; onError leaves it open
    // with no message.
    ConfigManager.getInstance().requestData(this, "", new Listener() {
      @Override
      public void onResult(Object result) {
        finish();
      }

      @Override
      public void onError(Object error) { }
    });
  }

  private void showPolicyDialog() {
    // Builds the popup from its own layout. PopupWindowHelper supplies the PopupWindow, and each
    // of the popup's three buttons dismisses it.
    View view = LayoutInflater.from(this).inflate(R.layout.m1policy_simples, null);
    PopupWindowHelper helper = new PopupWindowHelper(view, null);
    PopupWindow popupWindow = helper.getPopupWindow();

    RelativeLayout btnClose = view.findViewById(R.id.dAbB);
    btnClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
      }
    });

    // This local titleText shadows the activity field, so the title set below goes to the popup
    // only.
    TextView titleText = view.findViewById(R.id.dDcU);
    TextView contentText = view.findViewById(R.id.dDcF);
    ImageResourceView topIcon = view.findViewById(R.id.ddvu);
    TextView backText = view.findViewById(R.id.dDBt);
    TextView confirmButton = view.findViewById(R.id.daur);
    TextView canceButton = view.findViewById(R.id.dchx);

    titleText.setText(AppConfig.getInstance().getValueByIndex(1752));
    // Html.fromHtml renders any markup contained in string 1749.
    contentText.setText(Html.fromHtml("" + AppConfig.getInstance().getValueByIndex(1749) + ""));
    backText.setText(AppConfig.getInstance().getValueByIndex(1750));
    confirmButton.setText(AppConfig.getInstance().getValueByIndex(1753));
    canceButton.setText(AppConfig.getInstance().getValueByIndex(1053));
    topIcon.setMyImageDrawable(144);
    // As in setViewText, setFlags wipes the anti-alias flag, so it is restored here.
    canceButton.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
    canceButton.getPaint().setAntiAlias(true);

    // This underlined option is the one that cancels: it closes the popup and then runs cancelSub.
    canceButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
        cancelSub();
      }
    });

    // The confirm button only closes the popup and this screen; it does not call cancelSub.
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
        finish();
      }
    });
  }
}
