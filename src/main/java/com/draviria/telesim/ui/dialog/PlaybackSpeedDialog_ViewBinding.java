/*
 * ButterKnife Unbinder for PlaybackSpeedDialog. The constructor finds nine views by id and stores
 * them in the dialog's public fields, and unbind nulls those fields again. Only fields are bound
 * here; click listeners are attached by the dialog's initViews, so initViews must run after
 * binding.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class PlaybackSpeedDialog_ViewBinding implements Unbinder {

   public PlaybackSpeedDialog target;

   @UiThread
   public PlaybackSpeedDialog_ViewBinding(PlaybackSpeedDialog target) {
      // Uses the dialog window's decor view as the search root, which needs the content view to be
      // set already.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public PlaybackSpeedDialog_ViewBinding(PlaybackSpeedDialog target, View source) {
      this.target = target;

      // Each lookup throws if the id is missing or has the wrong view type, so the layout must
      // define all nine.
      target.outsideLayout = Utils.findRequiredViewAsType(source, R.id.dCzd, "", LinearLayout.class);
      target.speed2xText = Utils.findRequiredViewAsType(source, R.id.daUN, "", TextView.class);
      target.speed15xText = Utils.findRequiredViewAsType(source, R.id.dDOY, "field 'fb83i'", TextView.class);
      target.speed125xText = Utils.findRequiredViewAsType(source, R.id.dcbk, "field 'fenli'", TextView.class);
      target.speed1xText = Utils.findRequiredViewAsType(source, R.id.dDKN, "", TextView.class);
      target.speed075xText = Utils.findRequiredViewAsType(source, R.id.dcar, "field 'fcew3'", TextView.class);
      target.speed2xLayout = Utils.findRequiredViewAsType(source, R.id.dEXr, "", RelativeLayout.class);
      target.speed15xLayout = Utils.findRequiredViewAsType(source, R.id.dAsH, "", RelativeLayout.class);
      target.speed125xLayout = Utils.findRequiredViewAsType(source, R.id.dcbw, "field 'fcz24'", RelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      PlaybackSpeedDialog target = this.target;
      // target is cleared first, so calling unbind a second time throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.outsideLayout = null;
      target.speed2xText = null;
      target.speed15xText = null;
      target.speed125xText = null;
      target.speed1xText = null;
      target.speed075xText = null;
      target.speed2xLayout = null;
      target.speed15xLayout = null;
      target.speed125xLayout = null;
   }
}
