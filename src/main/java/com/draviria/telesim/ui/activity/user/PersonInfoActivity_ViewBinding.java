/*
 * Binds the layout's views into PersonInfoActivity's public fields and sends clicks from nine
 * views to onProfileClick, which tells them apart by view id. Each click uses a
 * DebouncingOnClickListener. The clickable views are kept in this object so unbind can remove
 * their listeners. The constructor binds everything at once and fails through Utils if a required
 * view is absent. unbind clears both the target's fields and the listeners, and can succeed only
 * once.
 */
package com.draviria.telesim.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.CircleImageView;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    public PersonInfoActivity target;
    /**
     * Clickable views, kept only so unbind can detach their listeners.
     */
    public View avatarClickView;
    public View avatarInitialClickView;
    public View logoutView;
    public View backView;
    public View nameView;
    public View genderView;
    public View birthdayView;
    public View phoneView;
    public View deleteAccountView;

    @UiThread
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.dfXG, "", TextView.class);
        target.labelGenderText = Utils.findRequiredViewAsType(source, R.id.dCsR, "", TextView.class);

        View view;
        // The avatar image is both stored in a target field and wired to onProfileClick. The
        // description strings only label error messages and may not match the real field names.
        view = Utils.findRequiredView(source, R.id.dcKG, "field 'fenz3' and method 'feciu'");
        target.avatarView = Utils.castView(view, R.id.dcKG, "field 'fenz3'", CircleImageView.class);
        avatarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.danh, "field 'ferr3' and method 'feciu'");
        target.avatarInitialText = Utils.castView(view, R.id.danh, "field 'ferr3'", TextView.class);
        avatarInitialClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        // Views that only show text or icons are assigned with no listener.
        target.labelNameText = Utils.findRequiredViewAsType(source, R.id.deiI, "", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.dADu, "field 'fc5x8'", TextView.class);
        target.arrowBirthdayView = Utils.findRequiredViewAsType(source, R.id.dDIn, "", ImageResourceView.class);
        target.labelPhoneText = Utils.findRequiredViewAsType(source, R.id.dALn, "", TextView.class);
        target.genderText = Utils.findRequiredViewAsType(source, R.id.dcKL, "", TextView.class);
        target.arrowNameView = Utils.findRequiredViewAsType(source, R.id.dACA, "field 'fc2u8'", ImageResourceView.class);
        target.labelAccountText = Utils.findRequiredViewAsType(source, R.id.dbFu, "", TextView.class);
        target.birthdayText = Utils.findRequiredViewAsType(source, R.id.dfPs, "", TextView.class);
        target.arrowPhotoView = Utils.findRequiredViewAsType(source, R.id.dCIE, "", ImageResourceView.class);
        target.labelEmailText = Utils.findRequiredViewAsType(source, R.id.ddPS, "", TextView.class);
        target.emailText = Utils.findRequiredViewAsType(source, R.id.dauy, "", TextView.class);
        target.labelBirthdayText = Utils.findRequiredViewAsType(source, R.id.dAib, "", TextView.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.dEkM, "field 'feazy'", TextView.class);
        target.arrowGenderView = Utils.findRequiredViewAsType(source, R.id.dDKq, "", ImageResourceView.class);

        view = Utils.findRequiredView(source, R.id.detu, "");
        target.logoutText = Utils.castView(view, R.id.detu, "", TextView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        // The back, name, gender, birthday, phone and delete rows have no target field; they are
        // only wired to onProfileClick.
        view = Utils.findRequiredView(source, R.id.dbGX, "");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.dCrI, "");
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.dAaD, "");
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.daMs, "");
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.dBNW, "");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        target.tvFooter = Utils.findRequiredViewAsType(source, R.id.dBaV, "", TextView.class);
        target.arrowIcon5 = Utils.findRequiredViewAsType(source, R.id.dAVL, "", ImageResourceView.class);
        view = Utils.findRequiredView(source, R.id.dblH, "");
        deleteAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The first call nulls target, so a second call throws IllegalStateException. Once the
        // target's fields are null, onBackPressed skips submit.
        PersonInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleText = null;
        target.labelGenderText = null;
        target.avatarView = null;
        target.avatarInitialText = null;
        target.labelNameText = null;
        target.nameText = null;
        target.arrowBirthdayView = null;
        target.labelPhoneText = null;
        target.genderText = null;
        target.arrowNameView = null;
        target.labelAccountText = null;
        target.birthdayText = null;
        target.arrowPhotoView = null;
        target.labelEmailText = null;
        target.emailText = null;
        target.labelBirthdayText = null;
        target.phoneText = null;
        target.arrowGenderView = null;
        target.logoutText = null;
        target.tvFooter = null;
        target.arrowIcon5 = null;
        // Each stored view drops its listener before its reference is released, so later clicks no
        // longer reach the activity.
        avatarClickView.setOnClickListener(null);
        avatarClickView = null;
        avatarInitialClickView.setOnClickListener(null);
        avatarInitialClickView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        backView.setOnClickListener(null);
        backView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;
    }
}
