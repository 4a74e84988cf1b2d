/*
 * Binds the g5type_overlay layout: a RelativeLayout root plus thirty views reached by ID, among
 * them a RecyclerView, a NestedScrollView, several panels and rows, icons and labels. Callers get
 * an instance from an inflate overload, which inflates the layout and delegates to bind, or by
 * calling bind on a view tree they already hold. bind checks the thirty IDs in a fixed order,
 * throws on the first absent one, and only then casts the root, so any binding it returns has all
 * thirty-one fields filled.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class G5typeOverlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageResourceView backIcon;

  @NonNull
  public final TextView headerText;

  /**
   * This RecyclerView is only found by ID. Nothing here gives it an adapter or layout manager, so
   * the caller must set both before it can show items.
   */
  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout centerPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final ImageResourceView firstCheckIcon;

  @NonNull
  public final ImageResourceView secondCheckIcon;

  @NonNull
  public final ImageResourceView thirdCheckIcon;

  /**
   * Views inside this scroll container need no special handling, because findViewById searches
   * every descendant of the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout optionsRow;

  @NonNull
  public final ImageResourceView optionIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout bottomRow;

  /**
   * This field is typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView footerSubtitle;

  /**
   * Like bottomDivider, this field is a plain View, and bind checks only that it exists.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final RelativeLayout actionPanel;

  @NonNull
  public final ImageResourceView footerIcon;

  @NonNull
  public final RelativeLayout footerPanel;

  @NonNull
  public final ImageResourceView closeIcon;

  @NonNull
  public final RelativeLayout overlayLayout;

  /**
   * Takes the thirty-one views in the order bind finds them, with the root first. It checks
   * nothing itself; the non-null guarantee comes only from bind.
   */
  public G5typeOverlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageResourceView backIcon,
      @NonNull TextView headerText, @NonNull RecyclerView typeList,
      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout centerPanel,
      @NonNull RelativeLayout rightPanel, @NonNull ImageResourceView firstCheckIcon,
      @NonNull ImageResourceView secondCheckIcon, @NonNull ImageResourceView thirdCheckIcon,
      @NonNull NestedScrollView scrollView, @NonNull TextView descriptionText,
      @NonNull LinearLayout optionsRow, @NonNull ImageResourceView optionIcon,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull TextView summaryText, @NonNull LinearLayout bottomRow,
      @NonNull View bottomDivider, @NonNull RelativeLayout footerLayout,
      @NonNull TextView footerTitle, @NonNull TextView footerSubtitle, @NonNull View footerDivider,
      @NonNull LinearLayout actionRow, @NonNull RelativeLayout actionPanel,
      @NonNull ImageResourceView footerIcon, @NonNull RelativeLayout footerPanel,
      @NonNull ImageResourceView closeIcon, @NonNull RelativeLayout overlayLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.headerText = headerText;
    this.typeList = typeList;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.firstCheckIcon = firstCheckIcon;
    this.secondCheckIcon = secondCheckIcon;
    this.thirdCheckIcon = thirdCheckIcon;
    this.scrollView = scrollView;
    this.descriptionText = descriptionText;
    this.optionsRow = optionsRow;
    this.optionIcon = optionIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.summaryText = summaryText;
    this.bottomRow = bottomRow;
    this.bottomDivider = bottomDivider;
    this.footerLayout = footerLayout;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerDivider = footerDivider;
    this.actionRow = actionRow;
    this.actionPanel = actionPanel;
    this.footerIcon = footerIcon;
    this.footerPanel = footerPanel;
    this.closeIcon = closeIcon;
    this.overlayLayout = overlayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received, which is also the view the inflate overloads add to a
    // parent.
    return rootView;
  }

  @NonNull
  public static G5typeOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G5typeOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout root rather than the parent,
    // which the cast in bind relies on.
    View root = inflater.inflate(R.layout.g5type_overlay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G5typeOverlayBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so the code after the block knows which
    // view to name.
    int id;
    // Every null check breaks out of this labeled block, so only a tree with all thirty views
    // reaches the return. The lookups stop at the first failure, and later IDs are never tried.
    missingId: {
      id = R.id.dANq;
      ImageResourceView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.dBIB;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.dBOl;
      // Each assignment casts the found view to its declared type. A view of another class under
      // this ID raises ClassCastException rather than the missing-view error.
      RecyclerView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.dBTQ;
      RelativeLayout leftPanel = rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.dBld;
      RelativeLayout centerPanel = rootView.findViewById(id);
      if (centerPanel == null) {
        break missingId;
      }

      id = R.id.dBzJ;
      RelativeLayout rightPanel = rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.dCfe;
      ImageResourceView firstCheckIcon = rootView.findViewById(id);
      if (firstCheckIcon == null) {
        break missingId;
      }

      id = R.id.dDFZ;
      ImageResourceView secondCheckIcon = rootView.findViewById(id);
      if (secondCheckIcon == null) {
        break missingId;
      }

      id = R.id.dDGk;
      ImageResourceView thirdCheckIcon = rootView.findViewById(id);
      if (thirdCheckIcon == null) {
        break missingId;
      }

      id = R.id.dDKk;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.dDVP;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dDpw;
      LinearLayout optionsRow = rootView.findViewById(id);
      if (optionsRow == null) {
        break missingId;
      }

      id = R.id.dEHX;
      ImageResourceView optionIcon = rootView.findViewById(id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.dEIn;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.dELa;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.dEiP;
      TextView thirdLabel = rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.dEiR;
      TextView fourthLabel = rootView.findViewById(id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.daiu;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.dbLu;
      LinearLayout bottomRow = rootView.findViewById(id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.dbUo;
      // Because this is typed View, only absence can make this lookup fail.
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.dclZ;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.dctl;
      TextView footerTitle = rootView.findViewById(id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.dcwW;
      TextView footerSubtitle = rootView.findViewById(id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = R.id.ddcI;
      // Like bottomDivider, this lookup fails only when no view has the ID.
      View footerDivider = rootView.findViewById(id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.ddox;
      LinearLayout actionRow = rootView.findViewById(id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.ddsd;
      RelativeLayout actionPanel = rootView.findViewById(id);
      if (actionPanel == null) {
        break missingId;
      }

      id = R.id.dehl;
      ImageResourceView footerIcon = rootView.findViewById(id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.detd;
      RelativeLayout footerPanel = rootView.findViewById(id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.dfPO;
      ImageResourceView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dfZS;
      RelativeLayout overlayLayout = rootView.findViewById(id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The root is cast only after all thirty lookups. If every lookup succeeds but the root is
      // some other layout class, the failure is a ClassCastException, not the missing-view
      // message.
      return new G5typeOverlayBinding((RelativeLayout) rootView, backIcon, headerText, typeList,
          leftPanel, centerPanel, rightPanel, firstCheckIcon, secondCheckIcon, thirdCheckIcon,
          scrollView, descriptionText, optionsRow, optionIcon, firstLabel, secondLabel, thirdLabel,
          fourthLabel, summaryText, bottomRow, bottomDivider, footerLayout, footerTitle,
          footerSubtitle, footerDivider, actionRow, actionPanel, footerIcon, footerPanel, closeIcon,
          overlayLayout);
    }
    // This line is reached only through a break. For example, if backIcon and headerText are found
    // but typeList is null, id still holds R.id.dBOl, and the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
