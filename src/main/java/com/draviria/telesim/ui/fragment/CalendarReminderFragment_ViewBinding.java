/*
 * Connects CalendarReminderFragment's view fields to views found in the inflated layout. Clicks on
 * the two reminder labels, the promo row and the close view all go to onCalendarClick through
 * debouncing listeners, which drop rapid repeat taps. unbind reverses the wiring: it nulls the
 * target's fields and detaches all four listeners, and it throws if called a second time.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class CalendarReminderFragment_ViewBinding implements Unbinder {
  public CalendarReminderFragment target;

  /**
   * The clickable views are kept so unbind can clear their listeners. The close view has no field
   * on the target, so closeView is its only reference.
   */
  public View addReminderView;
  public View reminderView;
  public View promoView;
  public View closeView;
  @UiThread
  public CalendarReminderFragment_ViewBinding(CalendarReminderFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, so the layout and these
    // lookups have to change together.
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.dEHX, "field 'feker'", ImageResourceView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dcnM, "field 'fccfb' and method 'fc3vr'");
    // The same view object serves as the typed field and carries the click listener; castView
    // fails if its class is not TextView.
    target.addReminderText = Utils.castView(view, R.id.dcnM, "", TextView.class);
    addReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.degb, "field 'febhi' and method 'fc3vr'");
    target.cancelReminderText = Utils.castView(view, R.id.degb, "", TextView.class);
    reminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarClick(v);
      }
    });
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.dCcF, "", ImageResourceView.class);
    target.reminderContainer = Utils.findRequiredViewAsType(source, R.id.ddMS, "field 'fcuno'", RelativeLayout.class);
    target.promoText = Utils.findRequiredViewAsType(source, R.id.dftL, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.ddzc, "field 'fe8hf' and method 'fc3vr'");
    target.promoLayout = Utils.castView(view, R.id.ddzc, "", RelativeLayout.class);
    promoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarClick(v);
      }
    });
    // Bound for clicks only; onCalendarClick handles it by pressing back.
    view = Utils.findRequiredView(source, R.id.dehl, "method 'fc3vr'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarReminderFragment target = this.target;
    // A second call fails here instead of silently nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImage = null;
    target.addReminderText = null;
    target.cancelReminderText = null;
    target.bannerImage = null;
    target.reminderContainer = null;
    target.promoText = null;
    target.promoLayout = null;

    // The anonymous listeners capture the fragment, so clearing them keeps the views from holding
    // on to it after teardown.
    addReminderView.setOnClickListener(null);
    addReminderView = null;
    reminderView.setOnClickListener(null);
    reminderView = null;
    promoView.setOnClickListener(null);
    promoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
