/*
 * Provides typed access to the u20topics_history layout, whose root is a LinearLayout holding a
 * TextView, a WebView, an ImageResourceView and a ProgressBar. inflate creates the tree and
 * delegates to bind, which looks each child up by id in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class U20topicsHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final WebView topicsWebView;

  @NonNull
  public final ImageResourceView countView;

  @NonNull
  public final ProgressBar loadingBar;

  public U20topicsHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView historyText,
      @NonNull WebView topicsWebView, @NonNull ImageResourceView countView,
      @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.historyText = historyText;
    this.topicsWebView = topicsWebView;
    this.countView = countView;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static U20topicsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout params during inflation; it must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static U20topicsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u20topics_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static U20topicsHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Four lookups run in order; if the WebView is missing, for example, id holds its id at the
    // break and the loading bar is never searched.
    missingId: {
      id = R.id.dBvF;
      TextView historyText = rootView.findViewById(R.id.dBvF);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.dEjw;
      WebView topicsWebView = rootView.findViewById(R.id.dEjw);
      if (topicsWebView == null) {
        break missingId;
      }

      id = R.id.dbGX;
      ImageResourceView countView = rootView.findViewById(R.id.dbGX);
      if (countView == null) {
        break missingId;
      }

      id = R.id.dfHj;
      ProgressBar loadingBar = rootView.findViewById(R.id.dfHj);
      if (loadingBar == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a wrong root class throws
      // ClassCastException only once every child was found.
      return new U20topicsHistoryBinding((LinearLayout) rootView, historyText, topicsWebView,
          countView, loadingBar);
    }
    // Only a break reaches this point, so id always names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
