/*
 * Connects MainMenuActivity's annotated fields and click handler to the views under a root view,
 * and later disconnects them. The constructor fills thirteen activity fields by id and gives five
 * clickable views a debouncing listener, and every listener calls onButtonClick. It keeps those
 * five views so unbind can remove their listeners, and unbind may run only once per binding.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class MainMenuActivity_ViewBinding implements Unbinder
{
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  public MainMenuActivity target;
  
  /**
   * Kept only so unbind can clear its listener, because the activity holds no field for any of the
   * five clickable views.
   */
  public View closeButton;
  
  public View vipButton;
  
  public View menuButtonOne;
  
  public View inviteButton;
  
  public View serviceButton;
  
  /**
   * Searches from the window's decor view, so the layout must already be set on the activity when
   * this runs.
   */
  @UiThread
  public MainMenuActivity_ViewBinding(MainMenuActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public MainMenuActivity_ViewBinding(final MainMenuActivity activity, View source)
  {
    this.target = activity;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text only
    // names the field in that error.
    activity.textTitle = Utils.findRequiredViewAsType(source, R.id.dBvF, "field 'fcrjo'", TextView.class);
    activity.textLabelFirst = Utils.findRequiredViewAsType(source, R.id.dAsd, "field 'fbykw'", TextView.class);
    activity.textLabelThird = Utils.findRequiredViewAsType(source, R.id.dfml, "field 'fccns'", TextView.class);
    activity.textInvite = Utils.findRequiredViewAsType(source, R.id.dEQg, "field 'fe1pv'", TextView.class);
    activity.textLabelLast = Utils.findRequiredViewAsType(source, R.id.dbcz, "field 'fbzej'", TextView.class);
    activity.imageCardSeven = Utils.findRequiredViewAsType(source, R.id.daUJ, "field 'fci3a'", ImageResourceView.class);
    activity.imageCardSix = Utils.findRequiredViewAsType(source, R.id.ddZB, "field 'fcpiz'", ImageResourceView.class);
    activity.imageCardNine = Utils.findRequiredViewAsType(source, R.id.dfDL, "field 'fen2w'", ImageResourceView.class);
    activity.imageCardEight = Utils.findRequiredViewAsType(source, R.id.dEyc, "field 'fcr0n'", ImageResourceView.class);
    activity.imageCardOne = Utils.findRequiredViewAsType(source, R.id.dASG, "field 'fc17o'", ImageResourceView.class);
    activity.imageCardThree = Utils.findRequiredViewAsType(source, R.id.dCSz, "field 'fcb7o'", ImageResourceView.class);
    activity.imageCardTwo = Utils.findRequiredViewAsType(source, R.id.deAZ, "field 'fc4co'", ImageResourceView.class);
    activity.imageCardFour = Utils.findRequiredViewAsType(source, R.id.deoV, "field 'fe27e'", ImageResourceView.class);
    // One local is reused for every clickable view, and each view is stored in its own field
    // before the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.ddfu, "method 'fc3vr'");
    this.closeButton = view;
    // The debouncing listener drops a repeat click that arrives before it resets, so a fast double
    // tap acts only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // All five listeners call the same method, and onButtonClick tells them apart by
        // v.getId().
        activity.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDNx, "method 'fc3vr'");
    this.vipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAQb, "method 'fc3vr'");
    this.menuButtonOne = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBub, "method 'fc3vr'");
    this.inviteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAfP, "method 'fc3vr'");
    this.serviceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onButtonClick(v);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    MainMenuActivity activity = this.target;
    // A second call fails at once instead of dereferencing the view fields that the first call
    // already set to null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so the binding stops referencing the activity, and so any later call hits the
    // check above.
    this.target = null;
    activity.textTitle = null;
    activity.textLabelFirst = null;
    activity.textLabelThird = null;
    activity.textInvite = null;
    activity.textLabelLast = null;
    activity.imageCardSeven = null;
    activity.imageCardSix = null;
    activity.imageCardNine = null;
    activity.imageCardEight = null;
    activity.imageCardOne = null;
    activity.imageCardThree = null;
    activity.imageCardTwo = null;
    activity.imageCardFour = null;
    // Removing each listener drops the reference from the view to the activity that the anonymous
    // listener captured.
    this.closeButton.setOnClickListener(null);
    this.closeButton = null;
    this.vipButton.setOnClickListener(null);
    this.vipButton = null;
    this.menuButtonOne.setOnClickListener(null);
    this.menuButtonOne = null;
    this.inviteButton.setOnClickListener(null);
    this.inviteButton = null;
    this.serviceButton.setOnClickListener(null);
    this.serviceButton = null;
  }
}
