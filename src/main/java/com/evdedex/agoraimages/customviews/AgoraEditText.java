/*
 * A compound text input wraps an EditText with a left icon, a right clear-input icon and a
 * validation icon inside a data-bound layout. At construction, attributes of the AgoraEditText
 * styleable are read by index and applied to the inner EditText. Enabling the clear-icon attribute
 * wires a click handler, a focus listener and a text watcher that show the right icon when text is
 * present and hide it when the field is empty or loses focus. onMeasure widens the inner field's
 * left or right padding to a visible icon's width plus a fixed gap, so text does not run under the
 * icons.
 */
package com.evdedex.agoraimages.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.databinding.CustomAgoraEditTextBinding;
import com.evdedex.agoraimages.utils.ViewUtils;

public class AgoraEditText extends BaseCustomView {
    /**
     * Gap in pixels added to an icon's measured width when padding the text; for example, a 48px
     * icon gives 58px of padding.
     */
    private static final int ADDITIONAL_PADDING_ICONS_AND_TEXT = 10;

    /**
     * Created only outside edit mode; setDrawableLeft and onMeasure check edit mode before
     * touching it.
     */
    private CustomAgoraEditTextBinding mBinding;

    public AgoraEditText(Context context) {
        super(context);
        initializeView(null);
    }

    public AgoraEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(attrs);
    }

    public AgoraEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(attrs);
    }

    public AgoraEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeView(attrs);
    }

    /**
     * Every constructor funnels here; with null attrs only the layout is inflated and its defaults
     * stay.
     */
    private void initializeView(AttributeSet attrs) {
        if (isInEditMode()) {
            inflate(getContext(), R.layout.custom_agora_edit_text, this);
        } else {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_agora_edit_text, this, true);
            if (attrs != null) {
                TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AgoraEditText, 0, 0);
                try {
                    // indices follow the order of the AgoraEditText styleable
                    if (a.hasValue(2)) {
                        // Falls back to the field's current color as the default value.
                        mBinding.customAgoraEditTextEt.setTextColor(a.getColor(2, mBinding.customAgoraEditTextEt.getCurrentTextColor()));
                    }
                    if (a.hasValue(0)) {
                        // The size is read in pixels and applied with COMPLEX_UNIT_PX, so it is
                        // not scaled a second time.
                        mBinding.customAgoraEditTextEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, (int) mBinding.customAgoraEditTextEt.getTextSize()));
                    }
                    if (a.hasValue(5)) {
                        mBinding.customAgoraEditTextEt.setText(a.getString(5));
                    }
                    if (a.hasValue(6)) {
                        mBinding.customAgoraEditTextEt.setHint(a.getString(6));
                    }
                    if (a.hasValue(8)) {
                        mBinding.customAgoraEditTextEt.setSingleLine(a.getBoolean(8, false));
                    }
                    if (a.hasValue(12)) {
                        // Making the left icon visible here is what leads onMeasure to add left
                        // padding for it.
                        setDrawableLeft(a.getDrawable(12));
                    }
                    if (a.hasValue(13)) {
                        // True wires the clear behaviour and false hides the right icon; if the
                        // attribute is absent, neither happens and the layout's own visibility
                        // stands.
                        if (a.getBoolean(13, false)) {
                            setupClearInputIcon();
                        } else {
                            mBinding.customAgoraEditTextRightDrawable.setVisibility(INVISIBLE);
                        }
                    }
                    if (a.hasValue(10)) {
                        // Defaults to the plain text class as the fallback value.
                        mBinding.customAgoraEditTextEt.setInputType(a.getInt(10, InputType.TYPE_CLASS_TEXT));
                    }
                    if (a.hasValue(3)) {
                        mBinding.customAgoraEditTextEt.setHintTextColor(a.getColor(3, mBinding.customAgoraEditTextEt.getCurrentHintTextColor()));
                    }
                    if (a.hasValue(9)) {
                        // Appended after any existing filters through addInputFilter rather than
                        // replacing them.
                        setMaxLengthInputFilter(a.getInt(9, 0));
                    }
                    if (a.hasValue(7)) {
                        // Applied after setSingleLine and setInputType, so an explicit line count
                        // is the last line setting made here.
                        mBinding.customAgoraEditTextEt.setLines(a.getInt(7, 0));
                    }
                    if (a.hasValue(11)) {
                        mBinding.customAgoraEditTextEt.setBackgroundTintList(a.getColorStateList(11));
                    }
                } finally {
                    a.recycle();
                }
            }
        }
    }

    /**
     * The label is bound to KEYCODE_ENTER as the action id; a null listener keeps any listener
     * already set while the label still changes.
     */
    public void setCustomIMEAction(String actionString, TextView.OnEditorActionListener listener) {
        if (listener != null) {
            mBinding.customAgoraEditTextEt.setOnEditorActionListener(listener);
        }
        mBinding.customAgoraEditTextEt.setImeActionLabel(actionString, KeyEvent.KEYCODE_ENTER);
    }

    /**
     * Gaining focus hides a visible validation icon, then shows the clear icon only if there is
     * text; losing focus always hides the clear icon.
     */
    private View.OnFocusChangeListener mClearInputIconFocusChangeListener = (v, hasFocus) -> {
        if (hasFocus && (mBinding.customAgoraEditTextValidationDrawable.getVisibility() == VISIBLE)) {
            mBinding.customAgoraEditTextValidationDrawable.setVisibility(GONE);
        }

        if (hasFocus) {
            if (getText().length() > 0) {
                mBinding.customAgoraEditTextRightDrawable.setVisibility(VISIBLE);
            } else {
                mBinding.customAgoraEditTextRightDrawable.setVisibility(INVISIBLE);
            }
        } else {
            mBinding.customAgoraEditTextRightDrawable.setVisibility(INVISIBLE);
        }
    };

    private TextWatcher mClearInputIconTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Tracks emptiness on every edit, regardless of focus, so the clear icon appears as
            // soon as text is typed.
            if (s.length() > 0) {
                mBinding.customAgoraEditTextRightDrawable.setVisibility(VISIBLE);
            } else {
                mBinding.customAgoraEditTextRightDrawable.setVisibility(INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void setupClearInputIcon() {
        // Clicking the clear icon empties the text, which fires the watcher and hides the icon
        // again.
        ViewUtils.setOnClickListener(mBinding.customAgoraEditTextRightDrawable, view -> {
            mBinding.customAgoraEditTextEt.setText("");
        });

        // This replaces any focus listener already set on the inner EditText.
        mBinding.customAgoraEditTextEt.setOnFocusChangeListener(mClearInputIconFocusChangeListener);
        addOnTextChangedListener(mClearInputIconTextWatcher);
        // Initial visibility matches any text already present, such as the text attribute applied
        // earlier in initializeView.
        if (mBinding.customAgoraEditTextEt.getText().length() > 0) {
            mBinding.customAgoraEditTextRightDrawable.setVisibility(VISIBLE);
        } else {
            mBinding.customAgoraEditTextRightDrawable.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs after the children are measured, so the icons' measured widths are available below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!isInEditMode()) {
            // Only visible icons change padding; once an icon is hidden, nothing resets the
            // padding set for it earlier.
            if (mBinding.customAgoraEditTextLeftDrawable.getVisibility() == VISIBLE) {
                int drawableWidth = mBinding.customAgoraEditTextLeftDrawable.getMeasuredWidth();
                int paddingLeft = ADDITIONAL_PADDING_ICONS_AND_TEXT + drawableWidth;
                mBinding.customAgoraEditTextEt.setPadding(paddingLeft, mBinding.customAgoraEditTextEt.getPaddingTop(),
                        mBinding.customAgoraEditTextEt.getPaddingRight(), mBinding.customAgoraEditTextEt.getPaddingBottom());
            }
            if (mBinding.customAgoraEditTextRightDrawable.getVisibility() == VISIBLE) {
                int drawableWidth = mBinding.customAgoraEditTextRightDrawable.getMeasuredWidth();
                int paddingRight = ADDITIONAL_PADDING_ICONS_AND_TEXT + drawableWidth;
                // Re-reads the left padding, so the left-icon adjustment above survives; for
                // example, a 40px right icon gives right padding 50.
                mBinding.customAgoraEditTextEt.setPadding(mBinding.customAgoraEditTextEt.getPaddingLeft(),
                        mBinding.customAgoraEditTextEt.getPaddingTop(), paddingRight, mBinding.customAgoraEditTextEt.getPaddingBottom());
            }
        }
    }

    public void setDrawableLeft(@NonNull Drawable drawableLeft) {
        // Ignored in edit mode, where no binding exists.
        if (!isInEditMode()) {
            mBinding.customAgoraEditTextLeftDrawable.setVisibility(VISIBLE);
            mBinding.customAgoraEditTextLeftDrawable.setImageDrawable(drawableLeft);
        }
    }

    public void addOnTextChangedListener(TextWatcher onTextChangedListener) {
        mBinding.customAgoraEditTextEt.addTextChangedListener(onTextChangedListener);
    }

    public void setMaxLengthInputFilter(int maxLength) {
        // maxLength is the character cap of a LengthFilter added after any existing filters.
        addInputFilter(new InputFilter.LengthFilter(maxLength));
    }

    public String getText() {
        // Returns a String snapshot, so later edits do not change a value already returned.
        return mBinding.customAgoraEditTextEt.getText().toString();
    }

    public void setText(String text) {
        mBinding.customAgoraEditTextEt.setText(text);
    }

    public void clearInput() {
        // Same effect as clicking the clear icon: empties the text and so triggers any text
        // watchers.
        mBinding.customAgoraEditTextEt.setText("");
    }

    public void addInputFilter(InputFilter inputFilter) {
        // With no filters present, the new one becomes the only entry.
        if (mBinding.customAgoraEditTextEt.getFilters().length == 0) {
            mBinding.customAgoraEditTextEt.setFilters(new InputFilter[]{inputFilter});
        } else {
            // Copies the existing filters in order into an array one longer and puts the new
            // filter last; for example, with one LengthFilter present, the result holds that
            // filter and then inputFilter.
            InputFilter[] filters = new InputFilter[mBinding.customAgoraEditTextEt.getFilters().length + 1];
            for (int i = 0; i < mBinding.customAgoraEditTextEt.getFilters().length; i++) {
                filters[i] = mBinding.customAgoraEditTextEt.getFilters()[i];
            }
            filters[filters.length - 1] = inputFilter;
            mBinding.customAgoraEditTextEt.setFilters(filters);
        }
    }
}
