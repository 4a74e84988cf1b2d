/*
 * Copies source into a SpannableString and styles every match of the keyword or keywords. Each
 * keyword is compiled as a regular expression, so characters such as '.' or '+' act as regex
 * syntax, not literal text. Any exception, including an invalid pattern, is swallowed, and the
 * string comes back with whatever spans were already added. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
 * inserted at a span's edges from taking on its style.
 */
package app.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanUtils {

    /**
     * Colors each match, so source "a1b22" with keyword "\\d+" colors "1" and "22".
     */
    public static SpannableString colorKeywords(
            int color,
            String source,
            String keyword
    ) {
        SpannableString spanString = new SpannableString(source);
        try {
            Matcher matcher = Pattern.compile(keyword).matcher(spanString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spanString.setSpan(
                        new ForegroundColorSpan(color),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        } catch (Exception e) {}
        return spanString;
    }

    /**
     * Same matching as colorKeywords, with a bold span added over the same range when bold is set.
     */
    public static SpannableString colorKeywordsOptionalBold(
            int color,
            String source,
            String keyword,
            boolean bold
    ) {
        SpannableString spanString = new SpannableString(source);
        try {
            Matcher matcher = Pattern.compile(keyword).matcher(spanString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spanString.setSpan(
                        new ForegroundColorSpan(color),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                if (bold) {
                    spanString.setSpan(new StyleSpan(Typeface.BOLD),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {}
        return spanString;
    }

    /**
     * Each match gets its own ClickableSpan. A TextView passes clicks to these spans only when it
     * has a movement method such as LinkMovementMethod.
     */
    public static SpannableString clickableKeywords(
            int color,
            String source,
            String keyword,
            boolean bold,
            SpanClickListener listener
    ) {
        SpannableString spanString = new SpannableString(source);
        try {
            Matcher matcher = Pattern.compile(keyword).matcher(spanString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spanString.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // With a null listener, a click on the span does nothing.
                                if (listener != null) {
                                    listener.onClick();
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // super applies the default link color and underline; setColor
                                // then replaces only the color, so the underline stays.
                                super.updateDrawState(ds);
                                ds.setColor(color);
                            }
                        }
                    ,
                    start,
                    end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        } catch (Exception e) {}
        return spanString;
    }

    /**
     * Keywords are applied one after another. Because the catch is outside the loop, a keyword
     * that fails to compile stops all keywords after it; an empty array returns unstyled text.
     */
    public static SpannableString colorAllKeywords(
            int color,
            String source,
            String[] keywordList
    ) {
        SpannableString spanString = new SpannableString(source);
        try {
            for (int i = 0; i < keywordList.length; i++) {
                Matcher matcher = Pattern.compile(keywordList[i]).matcher(spanString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spanString.setSpan(
                            new ForegroundColorSpan(color),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }

            }
        } catch (Exception e) {}
        return spanString;
    }

    /**
     * Same keyword loop as colorAllKeywords, with a bold span per match when bold is set.
     */
    public static SpannableString colorAllKeywordsOptionalBold(
            int color,
            String source,
            String[] keywordList,
            boolean bold
    ) {
        SpannableString spanString = new SpannableString(source);
        try {
            for (int i = 0; i < keywordList.length; i++) {
                Matcher matcher = Pattern.compile(keywordList[i]).matcher(spanString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spanString.setSpan(
                            new ForegroundColorSpan(color),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    if (bold) {
                        spanString.setSpan(new StyleSpan(Typeface.BOLD),
                                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {}
        return spanString;
    }

    /**
     * Like colorKeywordsOptionalBold with bold always on.
     */
    public static SpannableString boldColorKeywords(
            int color,
            String source,
            String keyword
    ) {
        SpannableString spanString = new SpannableString(source);
        try {
            Matcher matcher = Pattern.compile(keyword).matcher(spanString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spanString.setSpan(
                        new ForegroundColorSpan(color),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                spanString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {}
        return spanString;
    }

    /**
     * Callback for clickableKeywords; it carries no information about which match was clicked.
     */
    public interface SpanClickListener {
        void onClick();
    }
}
