/*
 * Notice ticker built on ViewFlipper that shows one line of text at a time and flips to the next
 * every flip interval. Text arrives either as a list of notices or as one string that, after the
 * first layout, is cut into chunks that fit the width. Both paths post startAnimations, which
 * resets the flipper to a single child for notice 0 and, when there are two or more notices,
 * starts flipping. The in-animation's listener then advances currentIndex and prepares the view
 * for the next notice. Styling, flip interval, speed and the animation pair come from XML
 * attributes read once in the constructor.
 */
package com.draviria.telesim.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import com.draviria.telesim.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字轮播
 * */

public class MarqueeView extends ViewFlipper {


    public static final int GRAVITY_LEFT = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_RIGHT = 2;
    public static final int ANIM_STYLE_DEFAULT = 0;
    public static final int ANIM_STYLE_ONE = 1;
    public static final int ANIM_STYLE_TWO = 2;
    public static final int ANIM_STYLE_THREE = 3;

    /**
     * Milliseconds between flips, passed to setFlipInterval at the end of initAttributes.
     */
    public int flipInterval = 3000;
    /**
     * True only when the XML sets attribute index 0; otherwise the animations keep their own
     * durations.
     */
    public boolean useCustomDuration = false;
    public int duration = 1000;
    public int textSize = 14;
    public int textColor = Color.WHITE;
    public boolean singleLine = false;
    public int gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    public boolean hasCustomAnim = false;
    public int animStyle = ANIM_STYLE_DEFAULT;

    @AnimRes
    public int inAnimRes = R.anim.g22type_proxy;
    @AnimRes
    public int outAnimRes = R.anim.f20content_ratio;

    /**
     * Shared by reference with the caller of setNotices; splitAndStart clears and refills it in
     * place.
     */
    public List<String> notices = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    public OnItemChangeListener itemChangeListener;

    /**
     * Index into notices of the text most recently put into a child view; it wraps to 0 at the end
     * of the list.
     */
    public int currentIndex;
    /**
     * Set while an in-animation runs, so that a second one starting over it is cancelled.
     */
    public boolean animating = false;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    private TextView createTextView(CharSequence text) {
        // Reuses the child after the displayed one, counting in a ring of three, when that child
        // exists. Only a newly built view gets the styling below, so later changes to colour or
        // size do not reach reused views.
        TextView tv = (TextView) getChildAt((getDisplayedChild() + 1) % 3);

        if (tv == null) {
            tv = new TextView(getContext());
            tv.setMarqueeRepeatLimit(1);
            tv.setSelected(true);
            tv.setGravity(gravity);
            tv.setTextColor(textColor);
            tv.setTextSize(textSize);
            tv.setSingleLine(singleLine);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv.getPaint().setAntiAlias(true);
        }

        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reports the position tagged on the view currently shown, read through
                    // getPosition, rather than the tag of the clicked view.
                    itemClickListener.onItemClick(getPosition(), (TextView) v);
                }

            }
        });
        tv.setText(text);
        tv.setTag(currentIndex);
        return tv;
    }


    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);

        // Indices are positions in MarqueeViewStyle. Here 0 is read as duration, 1 as animation
        // style, 2 as gravity, 3 as interval, 4 as single line, 5 as colour and 6 as text size.
        flipInterval = ta.getInteger(3, flipInterval);

        useCustomDuration = ta.hasValue(0);
        duration = ta.getInteger(0, duration);

        singleLine = ta.getBoolean(4, false);
        if (ta.hasValue(6)) {
            // getDimension returns pixels, which dpToPx then divides by the display density and
            // rounds. For example, 42 at density 3 becomes 14.
            textSize = (int) ta.getDimension(6, textSize);
            textSize = dpToPx(context, textSize);
        }

        textColor = ta.getColor(5, textColor);

        int gravityType = ta.getInt(2, 0);
        switch (gravityType) {
            case GRAVITY_LEFT:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case GRAVITY_CENTER:
                gravity = Gravity.CENTER;
                break;
            case GRAVITY_RIGHT:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
        }


        hasCustomAnim = ta.hasValue(1);
        animStyle = ta.getInt(1, animStyle);
        // Without the attribute, or with an unknown style number, the default in and out pair is
        // used.
        if (hasCustomAnim) {
            switch (animStyle) {
                case ANIM_STYLE_DEFAULT:
                    inAnimRes = R.anim.g22type_proxy;
                    outAnimRes = R.anim.f20content_ratio;
                    break;
                case ANIM_STYLE_ONE:
                    inAnimRes = R.anim.k13upload_minimum;
                    outAnimRes = R.anim.p10serial_ease;
                    break;
                case ANIM_STYLE_TWO:
                    inAnimRes = R.anim.e4footer_bounces;
                    outAnimRes = R.anim.n19rating_noblemen;
                    break;
                case ANIM_STYLE_THREE:
                    inAnimRes = R.anim.x2officers_inhale;
                    outAnimRes = R.anim.b13play_prefers;
                    break;
            }
        } else {
            inAnimRes = R.anim.g22type_proxy;
            outAnimRes = R.anim.f20content_ratio;
        }
        ta.recycle();
        setFlipInterval(flipInterval);
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Divides by the display density and rounds to the nearest integer. For example, 300 at
        // density 2 gives 150.5, which truncates to 150.
        return (int) (dpValue / scale + 0.5f);
    }

    public static int spToPx(Context context, float spVal) {
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static <T> boolean isEmpty(List<T> data) {
        return data == null || data.size() == 0;
    }

    private void startAnimationsLater(@AnimRes int inAnimResId, @AnimRes final int outAnimResId) {
        // Posting defers the restart to the UI thread's queue, so it runs after the current call
        // stack and layout finish.
        post(new Runnable() {
            @Override
            public void run() {
                startAnimations(inAnimResId, outAnimResId);
            }
        });
    }

    private void setAnimations(@AnimRes int inAnimResId, @AnimRes final int outAnimResId) {
        Animation inAnim = AnimationUtils.loadAnimation(getContext(), inAnimResId);
        if (useCustomDuration) {
            inAnim.setDuration(duration);
        }
        setInAnimation(inAnim);

        Animation outAnim = AnimationUtils.loadAnimation(getContext(), outAnimResId);
        if (useCustomDuration) {
            outAnim.setDuration(duration);
        }
        setOutAnimation(outAnim);
    }

    private void startAnimations(@AnimRes int inAnimResId, @AnimRes final int outAnimResId) {
        stopFlipping();
        // Each start drops all children and sets currentIndex to 0, so a restart always begins
        // with the first notice.
        removeAllViews();
        clearAnimation();
        currentIndex = 0;
        if (notices.size() > 0) {
            addView(createTextView(notices.get(currentIndex)));
        }
        // A single notice stays as one still view; animations and flipping are set up only for two
        // or more.
        if (notices.size() > 1) {
            setAnimations(inAnimResId, outAnimResId);
            startFlipping();
        }
        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // A start that arrives while a previous in-animation is still marked as
                    // running is cancelled.
                    if (animating) {
                        animation.cancel();

                    }
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Runs when the incoming view finishes animating. currentIndex moves on,
                    // wrapping at the end of the list, and the view for the next notice is filled
                    // and added if it is not yet a child, ready for the next flip. With three
                    // notices the index runs 1, 2, 0, 1.
                    currentIndex++;//递增
                    if (currentIndex >= notices.size()) {
                        currentIndex = 0;
                    }
                    TextView tv = createTextView(notices.get(currentIndex));
                    if (tv.getParent() == null) {
                        addView(tv);
                    }
                    if (itemChangeListener != null) {
                        itemChangeListener.onItemChange(currentIndex, tv);
                    }
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 分词开始
     */
    private void splitAndStart(String text, @AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        int textLength = text.length();
        // The width goes through dpToPx, so it is zero for a view that has not been laid out, and
        // the call then throws.
        int measuredWidth = dpToPx(getContext(), getWidth());
        if (measuredWidth == 0)
            throw new RuntimeException("Please set the width of MarqueeView !");

        // num is how many characters fit in each chunk, taken as the width divided by textSize.
        // For example, 25 characters with num 10 give size 3 (two full chunks plus one for the
        // remaining 5), cut at 0–10, 10–20 and 20–25.
        int num = measuredWidth / textSize;
        List<String> list = new ArrayList<>();
        if (textLength <= num) {
            list.add(text);
        } else {
            int mod = textLength % num != 0 ? 1 : 0;
            int size = textLength / num + mod;
            for (int i = 0; i < size; i++) {
                int index = num * i;
                int lastIndex = num * (i + 1);
                list.add(text.substring(index, lastIndex <= textLength ? lastIndex : textLength));
            }
        }
        if (notices == null) {
            notices = new ArrayList<>();
        }
        notices.clear();
        notices.addAll(list);
        startAnimationsLater(inAnimResId, outAnimResId);
    }


    /**
     * Reads the tag that createTextView set on the view now displayed; at least one child must
     * exist.
     */
    public int getPosition() {
        return (int) getCurrentView().getTag();
    }

    public List<String> getNotices() {
        return notices;
    }

    public void setFirstShowColor(int colorId) {
        this.textColor = colorId;
    }

    public void setNotices(List<String> notices) {
        this.notices = notices;
    }

    public void setOnItemChangeClickListener(OnItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void startWithNotices(List<String> notices) {
        startWithNoticesAndAnims(notices, inAnimRes, outAnimRes);
    }

    public void startWithNoticesAndAnims(List<String> notices, @AnimRes int inResId, @AnimRes int outResId) {
        // A null or empty list is ignored, and the current notices keep running.
        if (isEmpty(notices)) return;
        setNotices(notices);
        startAnimationsLater(inResId, outResId);
    }

    public void startWithText(String text) {
        startWhenLaidOut(text, inAnimRes, outAnimRes);
    }

    public void startWhenLaidOut(final String text, final @AnimRes int inAnimResId, final @AnimRes int outAnimResId) {
        if (TextUtils.isEmpty(text))
            return;
        // Splitting needs the real width, so the work waits for the next global layout. The
        // listener removes itself so it runs only once, using the older removal method below API
        // 16.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                startMarquee(MarqueeView.this, text, inAnimResId, outAnimResId);
            }
        });
    }


    /**
     * 加入分词
     * @param marqueeView 控件本身
     */
    public static void startMarquee(MarqueeView marqueeView, String text, int inAnimResId, int outAnimResId) {
        marqueeView.splitAndStart(text, inAnimResId, outAnimResId);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public interface OnItemChangeListener {
        void onItemChange(int position, TextView textView);
    }
}
