/*
 * Shows a full-screen popup with a title, a description and a loaded image, placed at the bottom
 * center of the activity window as soon as it is constructed. Tapping the cancel image or the
 * background layout dismisses it. ButterKnife.bind fills the view fields through
 * SelectionPopup_ViewBinding before any of them is used.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.util.ImageLoader;

public class SelectionPopup extends PopupWindow {
    public Activity activity;
    @BindView(R.id.dAbB)
    public LinearLayout backgroundLayout;
    @BindView(R.id.dehl)
    public ImageResourceView cancelView;
    @BindView(R.id.ddaI)
    public TextView descriptionView;
    public String description;
    @BindView(R.id.deCe)
    public ImageResourceView imageView;
    public String imageUrl;
    public SelectionListener listener;
    public String title;
    @BindView(R.id.daeX)
    public TextView titleView;

    public SelectionPopup(Activity activity, String title, String imageUrl, String description) {
        // -1 is MATCH_PARENT, so the popup covers the full width and height.
        super(-1, -1);
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.activity = activity;
        // The fields are assigned first because initPopup reads title, description and imageUrl.
        initPopup(activity);
    }

    private void initPopup(Activity activity) {
        // With a null activity nothing is inflated or shown, and every view field stays null.
        if (activity != null) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.k4hubbub_header, null, false);
            // Binding has to precede setContentView and the text calls below, which all use the
            // bound fields.
            ButterKnife.bind(this, inflate);
            setContentView(inflate);
            setTouchable(true);
            setOutsideTouchable(true);
            // The popup is shown before its text is set; the bound views are updated in place
            // afterwards.
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            this.titleView.setText(this.title);
            this.descriptionView.setText(this.description);
            ImageLoader.displayImage(activity, this.imageView, this.imageUrl, R.drawable.f6news_masks);
            this.cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectionPopup.this.dismiss();
                }
            });
            // The background layout also dismisses, so both the cancel image and the surrounding
            // area close the popup.
            this.backgroundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectionPopup.this.dismiss();
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setListener(SelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    public interface SelectionListener {
        void onSelected(int i);
    }
}
