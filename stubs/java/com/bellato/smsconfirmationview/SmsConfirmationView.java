// Stand-in for SmsConfirmationView (com.bellato.smsconfirmationview), which no registry here serves:
// a field for the digits of an SMS confirmation code.
package com.bellato.smsconfirmationview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Takes digits up to the code length (the layout's android:maxLength, else 4) and reports every
 * change of the code to the OnChangeListener, saying whether it is complete.
 */
public class SmsConfirmationView extends AppCompatEditText {

    private static final int DEFAULT_CODE_LENGTH = 4;

    public interface OnChangeListener {
        void onCodeChange(String code, boolean isComplete);
    }

    private final int codeLength;
    private OnChangeListener onChangeListener;

    public SmsConfirmationView(Context context) {
        this(context, null);
    }

    public SmsConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeLength = attrs == null ? DEFAULT_CODE_LENGTH
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", DEFAULT_CODE_LENGTH);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onChangeListener != null) {
                    onChangeListener.onCodeChange(s.toString(), s.length() == codeLength);
                }
            }
        });
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }
}
