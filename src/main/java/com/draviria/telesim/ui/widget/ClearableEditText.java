/*
 * Edit text with a clear icon on its right. The icon shows while the text is non-empty and hides
 * when focus is lost. A release inside the icon's area calls an OnCancelClickListener, which
 * decides what to do; nothing here clears the text. Text changes go to one optional external
 * TextWatcher: the view's own onTextChanged forwards that call, and an internal watcher forwards
 * the before and after calls.
 */
package com.draviria.telesim.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.draviria.telesim.R;


/**
 * 带清除图标的EditText
 * */

public class ClearableEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

	public Drawable mClearDrawable;

	public OnCancelClickListener onCancelClickListener;
	public TextWatcher listener;
	public boolean hasFocus;
	public Context context;

	public ClearableEditText(Context con) {
		this(con, null);
	}

	public ClearableEditText(Context con, AttributeSet attrs) {
		this(con, attrs, android.R.attr.editTextStyle);
	}

	public ClearableEditText(Context con, AttributeSet attrs, int defStyle) {
		super(con, attrs, defStyle);
		init();
	}

	private void init() {
		// Index 2 is the right compound drawable. A drawable set in XML is kept; otherwise the
		// default icon is used. Either way it is sized to 50×50 pixels.
		Drawable tmp = getCompoundDrawables()[2];
		if (tmp == null) {
			tmp = getResources().getDrawable(R.drawable.h7playable_requires);
		}
		mClearDrawable = tmp;
		mClearDrawable.setBounds(0, 0, 50, 50);

		// Hidden at start; onTextChanged and onFocusChange decide its visibility afterwards.
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		// onTextChanged already runs as the view's own hook, so the watcher passes on only the
		// before and after calls.
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ClearableEditText.this.beforeTextChanged(s, start, count, after);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				ClearableEditText.this.afterTextChanged(s);
			}
		});
	}

	public void setClearDrawableBound(int left ,int top,int right,int bottom){
		if (mClearDrawable!=null){
			mClearDrawable.setBounds(left, top, right, bottom);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mClearDrawable != null) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					int x = (int) event.getX();
					int y = (int) event.getY();
					Rect irect = mClearDrawable.getBounds();
					// A release counts as a tap on the icon when x lies right of the edge where
					// the right padding begins and y falls in a band of the icon's height centred
					// vertically. For example, view height 120 and icon height 50 give 35 < y <
					// 85.
					int xr = getWidth() - getTotalPaddingRight();
					boolean isInnerWidth = (x > xr) && (x < (getRight()));
					int height = irect.height();
					int yh = getHeight();
					int ys = (yh - height) / 2;
					boolean isInnerHeight = (y > ys) && (y < (ys + height));
					if (isInnerHeight && isInnerWidth) {
						if (this.onCancelClickListener != null) {
							onCancelClickListener.onCancelClick();
						}
					}
					break;
			}
		}
		// The event always reaches the normal EditText handling as well, so a tap on the icon is
		// still treated as an ordinary touch.
		return super.onTouchEvent(event);
	}

	/**
	 * 设置清除图标显示与隐藏, 调用setCompoundDrawables为EditText绘制上去
	 */
	private void setClearIconVisible(boolean visible) {
		Drawable right = visible ? mClearDrawable : null;
		// The left, top and bottom drawables are passed back unchanged, so only the right slot is
		// replaced.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}


	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		this.hasFocus = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	public void setOnCancelClickListener(OnCancelClickListener cancelListener) {
		this.onCancelClickListener = cancelListener;
	}

	public void setListener(TextWatcher listener) {
		this.listener = listener;
	}

	/**
	 * Shake animation
	 *
	 * @param counts how many times will the edit shake while the animation is running
	 */
	public static Animation shakeAnimation(int counts) {
		// Moves 10 pixels to the right and back; CycleInterpolator repeats this counts times
		// within the one second.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));//震动次数
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

	public void setShakeAnimation() {
		this.setAnimation(shakeAnimation(5));
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		if (listener != null) {
			listener.beforeTextChanged(charSequence, i, i1, i2);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Shows the icon for any non-empty text, whether or not the view has focus.
		setClearIconVisible(s.length() > 0);
		if (listener != null) {
			listener.onTextChanged(s, start, before, count);
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (listener != null) {
			listener.afterTextChanged(editable);
		}
	}


	public interface OnCancelClickListener {
		void onCancelClick();
	}
}
