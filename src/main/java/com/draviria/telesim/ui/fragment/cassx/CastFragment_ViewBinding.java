/*
 * Binds the views of a CastFragment layout to the fragment's fields and routes clicks on four of
 * them to its onViewClicked method. The constructor looks each view up by id in the given root and
 * throws if one is missing or has the wrong type; the quoted description strings appear only in
 * that error message. The clickable views are also kept here so that unbind can detach their
 * listeners and drop every reference, after which this binding cannot be used again.
 */
package com.draviria.telesim.ui.fragment.cassx;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class CastFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public CastFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  public View firstTabButton;
  public View secondTabButton;
  public View thirdButton;
  public View fourthButton;

  @UiThread
  public CastFragment_ViewBinding(final CastFragment fragment, View source) {
    this.target = fragment;

    fragment.firstImage = Utils.findRequiredViewAsType(source, R.id.dCmL, "field 'fchnj'", ImageResourceView.class);
    fragment.secondImage = Utils.findRequiredViewAsType(source, R.id.dChD, "field 'fczhw'", ImageResourceView.class);
    fragment.firstText = Utils.findRequiredViewAsType(source, R.id.dEFS, "field 'fcb43'", TextView.class);
    fragment.secondText = Utils.findRequiredViewAsType(source, R.id.dcld, "field 'fczra'", TextView.class);
    fragment.thirdText = Utils.findRequiredViewAsType(source, R.id.dAXD, "field 'fcryy'", TextView.class);
    // Looked up as a plain View first because the same view is both stored in a fragment field and
    // given a click listener.
    View firstTabView = Utils.findRequiredView(source, R.id.ddzq, "field 'fb8n0' and method 'fe130'");
    fragment.firstTab = Utils.castView(firstTabView, R.id.ddzq, "field 'fb8n0'", TextView.class);
    firstTabButton = firstTabView;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not reach onViewClicked twice.
    firstTabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    View secondTabView = Utils.findRequiredView(source, R.id.deYt, "field 'fchri' and method 'fe130'");
    fragment.secondTab = Utils.castView(secondTabView, R.id.deYt, "field 'fchri'", TextView.class);
    secondTabButton = secondTabView;
    secondTabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });

    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.dfOO, "field 'fekc0'", RecyclerView.class);
    fragment.fourthText = Utils.findRequiredViewAsType(source, R.id.dDVP, "field 'fe1wz'", TextView.class);
    // This view and the next have no fragment field; they only forward clicks.
    View thirdView = Utils.findRequiredView(source, R.id.dbGX, "method 'fe130'");
    thirdButton = thirdView;
    thirdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    View fourthView = Utils.findRequiredView(source, R.id.dfIN, "method 'fe130'");
    fourthButton = fourthView;
    fourthView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CastFragment fragment = this.target;
    // unbind must be called only once; a second call finds target null and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment.firstImage = null;
    fragment.secondImage = null;
    fragment.firstText = null;
    fragment.secondText = null;
    fragment.thirdText = null;
    fragment.firstTab = null;
    fragment.secondTab = null;
    fragment.recyclerView = null;
    fragment.fourthText = null;

    // Removing the listeners releases the anonymous classes, each of which holds the fragment.
    firstTabButton.setOnClickListener(null);
    firstTabButton = null;
    secondTabButton.setOnClickListener(null);
    secondTabButton = null;
    thirdButton.setOnClickListener(null);
    thirdButton = null;
    fourthButton.setOnClickListener(null);
    fourthButton = null;
  }
}
