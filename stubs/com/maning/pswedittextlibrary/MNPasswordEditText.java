// Stand-in for the MNPasswordEditText library (not served on Maven Central): only the members this app calls.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry field for a fixed-length code. Its length is the layout's android:maxLength (6 when the
 * layout gives none); after every change the listener gets the text and whether all of it is in.
 */
public class MNPasswordEditText extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private OnTextChangeListener onTextChangeListener;

    public MNPasswordEditText(Context context) {
        super(context);
        init(null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /** Applies the code length and digit input and starts reporting changes. */
    private void init(AttributeSet attrs) {
        int length = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 0);
        final int size = length > 0 ? length : 6;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(size)});
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangeListener != null) {
                    String text = s.toString();
                    onTextChangeListener.onTextChange(text, text.length() == size);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }
}
