/*
 * Colours hashtags (#) and mentions (@) in one TextView. If a ResultListener is given, it makes
 * them clickable, reporting tag text through onSuccessResult and mention text through
 * onErrorResult, without the symbol. attachTo binds the view, forces spannable text and highlights
 * it. After that, each text change through the TextWatcher removes every CharacterStyle span in
 * the text and re-scans it. A tag runs from its symbol to the first character that is neither a
 * letter, a digit nor one of the special characters.
 */
package app.text;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import press.laurier.app.application.callback.ResultListener;

public final class HashTagHelper implements ResultListener {
    private final int color;
    private final ResultListener listener;
    /**
     * Null until attachTo, which sets it once; clearSpans and applySpan assume it is set.
     */
    private TextView textView;
    /**
     * Extra characters that count as part of a tag, besides letters and digits. For example, with
     * '_' passed, "#a_b c" highlights "#a_b".
     */
    private final List<Character> specialChars;
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override public void afterTextChanged(Editable s) {

        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Empty text skips the re-scan.
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s.length() > 0) {
                clearSpans(s);
            }
        }
    };

    private HashTagHelper(int color, ResultListener listener, char... specialChars) {
        this.color = color;
        this.listener = listener;
        this.specialChars = new ArrayList<>();
        if(specialChars != null){
            for(char specialChar : specialChars){
                this.specialChars.add(specialChar);
            }
        }
    }

    /**
     * Removes all CharacterStyle spans in range, including ones this helper did not add, then
     * re-highlights. The Spannable cast relies on the buffer type set in attachTo.
     */
    private void clearSpans(CharSequence s) {
        Spannable spannable = (Spannable)this.textView.getText();
        CharacterStyle[] spans = spannable.getSpans(0, s.length(), CharacterStyle.class);
        int i = 0;
        for(int length = spans.length; i < length; ++i) {
            CharacterStyle singleStyle = spans[i];
            spannable.removeSpan(singleStyle);
        }
        this.highlightTags(s);
    }

    /**
     * Starts after the symbol itself. For example, "#ab c" from index 0 stops at the space, index
     * 3; a tag that reaches the end returns text.length().
     */
    private int findWordEnd(CharSequence text, int index) {
        for(int i = index + 1; i < text.length(); ++i ) {
            char charAt = text.charAt(i);
            if(!Character.isLetterOrDigit(charAt) && !this.specialChars.contains(charAt)) {
                return i;
            }
        }
        return text.length();
    }

    /**
     * The span runs from the symbol's index up to endIndex, exclusive.
     */
    private void applySpan(int startIndex, int endIndex) {
        Spannable span = (Spannable)this.textView.getText();
        // The span excludes both ends, so text typed right before or after a tag does not join it.
        // Without a listener the span only colours the text.
        span.setSpan(this.listener != null?new HashTagHelper.HashTagSpan(this.color, this):new ForegroundColorSpan(this.color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The loop stops before the last character, so a symbol in the final position gets no span. A
     * symbol followed by a non-word character still gets a one-character span: "# x" marks only
     * "#".
     */
    private void highlightTags(CharSequence text) {
        int count = 0;
        while(count < text.length() - 1){
            char currentChar = text.charAt(count++);
            if(currentChar == '#' || currentChar == '@'){
                int wordEndIndex = this.findWordEnd(text, count - 1);
                this.applySpan(count - 1, wordEndIndex);
                // Resumes scanning after the tag, so its own characters are not re-examined.
                count = wordEndIndex;
            }
        }
    }

    /**
     * Reached through HashTagSpan, which is only created when a listener exists; it forwards the
     * tag text.
     */
    @Override public void onSuccessResult(String address) {
        this.listener.onSuccessResult(address);
    }

    @Override public void onErrorResult(String errorMessage) {
        this.listener.onErrorResult(errorMessage);
    }

    public void attachTo(TextView textView) {
        if(this.textView != null) {
            // One helper per TextView: a second attachTo call on the same helper throws.
            throw new RuntimeException("TextView is not null. You need to create a unique HashTagHelper for every TextView");
        } else {
            this.textView = textView;
            this.textView.addTextChangedListener(this.textWatcher);
            // Re-setting the text as SPANNABLE makes the later Spannable casts hold.
            this.textView.setText(this.textView.getText(), TextView.BufferType.SPANNABLE);
            if(this.listener != null) {
                this.textView.setMovementMethod(LinkMovementMethod.getInstance());
                // LinkMovementMethod makes the spans clickable. The highlight colour is transparent,
                // so taps leave no background.
                this.textView.setHighlightColor(Color.TRANSPARENT);
            }

            // Highlights the text already present; later edits are handled by the TextWatcher.
            this.highlightTags(this.textView.getText());
        }
    }

    public class HashTagSpan extends ClickableSpan {
        private final int color;
        private final ResultListener listener;

        public HashTagSpan(int color, ResultListener listener) {
            this.color = color;
            this.listener = listener;
            if(listener == null) {
                throw new RuntimeException("constructor, click listener not specified. Are you sure you need to use this class?");
            }
        }

        @Override
        public void onClick(View view) {
            // Finds its own current bounds in the view's text, and the first character chooses the
            // callback. Because spans start at the symbol, "#news" reports "news" to
            // onSuccessResult.
            CharSequence text = ((TextView)view).getText();
            Spanned spanned = (Spanned)text;
            int spanStart = spanned.getSpanStart(this);
            int spanEnd = spanned.getSpanEnd(this);
            char startChar = text.charAt(spanStart);
            if(startChar == '#'){
                this.listener.onSuccessResult(text.subSequence(spanStart + 1, spanEnd).toString());
            } else if(startChar == '@'){
                this.listener.onErrorResult(text.subSequence(spanStart + 1, spanEnd).toString());
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // super is not called, so ClickableSpan's default link colour and underline are not
            // applied; only this colour is.
            paint.setColor(this.color);
        }
    }

    /**
     * The only way to build a HashTagHelper, since its constructor is private.
     */
    public static final class HashTagFactory {
        public static HashTagHelper create(int color, ResultListener listener, char... specialChars) {
            return new HashTagHelper(color, listener, specialChars);
        }
    }
}
