/*
 * Fills ScListActivity's four view fields from a root view and sends clicks on the retry and close
 * views to onRetryClick and onCloseClick; unbind clears all of them and may run only once.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class ScListActivity_ViewBinding implements Unbinder
{
  public ScListActivity target;
  
  public View retryView;
  
  public View closeView;
  
  @UiThread
  public ScListActivity_ViewBinding(ScListActivity activity)
  {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public ScListActivity_ViewBinding(final ScListActivity activity, View source)
  {
    this.target = activity;
    activity.textTitle = Utils.findRequiredViewAsType(source, R.id.dBvF, "field 'fcrjo'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.deTI, "field 'fc1e4'", RecyclerView.class);
    activity.loadingView = Utils.findRequiredView(source, R.id.dAwk, "field 'fcqyi'");
    // The retry view is found once and serves both as the retryButton field, after a checked cast
    // to Button, and as a click target.
    View view = Utils.findRequiredView(source, R.id.dcfV, "field 'feaap' and method 'fe130'");
    activity.retryButton = Utils.castView(view, R.id.dcfV, "field 'feaap'", Button.class);
    this.retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onRetryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddfu, "method 'fc3vr'");
    // Kept only so unbind can detach its listener, because the activity has no field for this
    // view.
    this.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onCloseClick(v);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    ScListActivity activity = this.target;
    // A second call throws instead of touching views that the first call already set to null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    activity.textTitle = null;
    activity.recyclerView = null;
    activity.loadingView = null;
    activity.retryButton = null;
    this.retryView.setOnClickListener(null);
    this.retryView = null;
    this.closeView.setOnClickListener(null);
    this.closeView = null;
  }
}
