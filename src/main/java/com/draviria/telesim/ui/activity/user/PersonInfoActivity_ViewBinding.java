package com.draviria.telesim.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.CircleImageView;
import com.draviria.telesim.ui.widget.ImageResourceView;

import s.c.f;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    public PersonInfoActivity target;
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
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        target.titleText = f.f(source, R.id.dfXG, "", TextView.class);
        target.labelGenderText = f.f(source, R.id.dCsR, "", TextView.class);

        View view;
        view = f.e(source, R.id.dcKG, "field 'fenz3' and method 'feciu'");
        target.avatarView = f.c(view, R.id.dcKG, "field 'fenz3'", CircleImageView.class);
        avatarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        view = f.e(source, R.id.danh, "field 'ferr3' and method 'feciu'");
        target.avatarInitialText = f.c(view, R.id.danh, "field 'ferr3'", TextView.class);
        avatarInitialClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        target.labelNameText = f.f(source, R.id.deiI, "", TextView.class);
        target.nameText = f.f(source, R.id.dADu, "field 'fc5x8'", TextView.class);
        target.arrowBirthdayView = f.f(source, R.id.dDIn, "", ImageResourceView.class);
        target.labelPhoneText = f.f(source, R.id.dALn, "", TextView.class);
        target.genderText = f.f(source, R.id.dcKL, "", TextView.class);
        target.arrowNameView = f.f(source, R.id.dACA, "field 'fc2u8'", ImageResourceView.class);
        target.labelAccountText = f.f(source, R.id.dbFu, "", TextView.class);
        target.birthdayText = f.f(source, R.id.dfPs, "", TextView.class);
        target.arrowPhotoView = f.f(source, R.id.dCIE, "", ImageResourceView.class);
        target.labelEmailText = f.f(source, R.id.ddPS, "", TextView.class);
        target.emailText = f.f(source, R.id.dauy, "", TextView.class);
        target.labelBirthdayText = f.f(source, R.id.dAib, "", TextView.class);
        target.phoneText = f.f(source, R.id.dEkM, "field 'feazy'", TextView.class);
        target.arrowGenderView = f.f(source, R.id.dDKq, "", ImageResourceView.class);

        view = f.e(source, R.id.detu, "");
        target.logoutText = f.c(view, R.id.detu, "", TextView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        view = f.e(source, R.id.dbGX, "");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        view = f.e(source, R.id.dCrI, "");
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        view = f.e(source, R.id.dAaD, "");
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        view = f.e(source, R.id.daMs, "");
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        view = f.e(source, R.id.dBNW, "");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileClick(clickedView);
            }
        });

        target.tvFooter = f.f(source, R.id.dBaV, "", TextView.class);
        target.arrowIcon5 = f.f(source, R.id.dAVL, "", ImageResourceView.class);
        view = f.e(source, R.id.dblH, "");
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
