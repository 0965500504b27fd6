/*
 * A compound view inflates a request button layout and restyles its label and background for one
 * of five int type constants. The type can come from the first attribute of the
 * AIRequestParticipateButton styleable when the view is built from XML, or from setButtonType at
 * runtime. Both routes end in the same switch, which picks a private helper that writes text and a
 * background drawable into the data-bound layout. In the layout editor the layout is inflated
 * plainly and no binding is kept.
 */
package com.evdedex.agoraimages.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.databinding.CustomRequestButtonBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AIRequestParticipateButton extends BaseCustomView {
    /**
     * These values are matched in setButtonType's switch; any other int matches no case and leaves
     * the button as it was.
     */
    public static final int TYPE_OPEN_REQUEST = 0;
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_FINALISTS_REQUEST = 2;
    public static final int TYPE_WINNERS_REQUEST = 3;
    public static final int TYPE_VOTING_REQUEST = 4;

    /**
     * Binding to the inflated layout, created only outside edit mode and written by every style
     * helper.
     */
    private CustomRequestButtonBinding mBinding;

    /**
     * Source-only IntDef, so lint can flag ints other than the five type constants passed to
     * setButtonType.
     */
    @IntDef({
            TYPE_OPEN_REQUEST,
            TYPE_SELECT,
            TYPE_FINALISTS_REQUEST,
            TYPE_WINNERS_REQUEST,
            TYPE_VOTING_REQUEST
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestParticipateButtonType {}

    public AIRequestParticipateButton(Context context) {
        super(context);
        initialize(context, null);
    }

    public AIRequestParticipateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public AIRequestParticipateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public AIRequestParticipateButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    /**
     * The attribute is read only after the binding exists, because setButtonType writes through
     * mBinding.
     */
    private void initialize(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            inflate(getContext(), R.layout.custom_request_button, this);
        } else {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_request_button, this, true);
            if (attrs != null) {
                // Default style attribute and resource are both 0, so values come only from attrs
                // and the theme.
                TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AIRequestParticipateButton, 0, 0);
                try {
                    // index 0: button type attribute
                    if (a.hasValue(0)) {
                        // This goes through the one-argument overload, so a value of 0
                        // (TYPE_OPEN_REQUEST) becomes setButtonType(0, null) and changes nothing,
                        // since that style needs a reward.
                        setButtonType(a.getInt(0, TYPE_OPEN_REQUEST));
                    }
                } finally {
                    // Recycling in finally returns the TypedArray even if reading an attribute
                    // throws.
                    a.recycle();
                }
            }
        }
    }

    /**
     * Passes a null reward, so for TYPE_OPEN_REQUEST this call leaves the button unchanged.
     */
    public void setButtonType(@RequestParticipateButtonType int buttonType) {
        setButtonType(buttonType, null);
    }

    /**
     * Set the button style
     * @param buttonType The value is one of {@link #TYPE_OPEN_REQUEST}, {@link #TYPE_SELECT}, {@link #TYPE_FINALISTS_REQUEST},
     *                   {@link #TYPE_WINNERS_REQUEST}, {@link #TYPE_VOTING_REQUEST}
     * @param value The reward amount in case of {@link #TYPE_OPEN_REQUEST}
     */
    public void setButtonType(@RequestParticipateButtonType int buttonType, @Nullable String value) {
        switch (buttonType) {
            case TYPE_OPEN_REQUEST:
                // Without a reward amount there is nothing to format, so the open style is skipped
                // entirely.
                if (value != null) {
                    setButtonTypeOpenRequest(value);
                }
                break;
            case TYPE_SELECT:
                setButtonTypeSelect();
                break;
            case TYPE_FINALISTS_REQUEST:
                setButtonTypeFinalistsRequest();
                break;
            case TYPE_WINNERS_REQUEST:
                setButtonTypeWinnersRequest();
                break;
            case TYPE_VOTING_REQUEST:
                setButtonTypeVotingRequest();
                break;
        }
    }

    /**
     * Each style helper sets both label and background, so switching type fully replaces the
     * previous look.
     */
    private void setButtonTypeVotingRequest() {
        mBinding.customRequestButtonMainTextTv.setText(getContext().getString(R.string.Request_ActionButtonVoting));
        mBinding.requestButtonLayoutContainer.setBackground(getResources().getDrawable(R.drawable.btn_request_voting_bg));
    }

    private void setButtonTypeWinnersRequest() {
        mBinding.customRequestButtonMainTextTv.setText(getContext().getString(R.string.Request_ActionButtonWinner));
        mBinding.requestButtonLayoutContainer.setBackground(getResources().getDrawable(R.drawable.btn_request_winners_bg));
    }

    private void setButtonTypeFinalistsRequest() {
        mBinding.customRequestButtonMainTextTv.setText(getContext().getString(R.string.Request_ActionButtonFinalists));
        mBinding.requestButtonLayoutContainer.setBackground(getResources().getDrawable(R.drawable.btn_request_finalists_bg));
    }

    private void setButtonTypeOpenRequest(String rewardAmount) {
        // The string resource is used as a format pattern with rewardAmount as its only argument.
        mBinding.customRequestButtonMainTextTv.setText(String.format(getContext().getString(R.string.Request_ActionButtonSubmission), rewardAmount));
        mBinding.requestButtonLayoutContainer.setBackground(getResources().getDrawable(R.drawable.btn_request_open_bg));
    }

    private void setButtonTypeSelect() {
        // Reuses the open-request text and background, but shows the resource text as is, with no
        // reward formatted in.
        mBinding.customRequestButtonMainTextTv.setText(getContext().getString(R.string.Request_ActionButtonSubmission));
        mBinding.requestButtonLayoutContainer.setBackground(getResources().getDrawable(R.drawable.btn_request_open_bg));
    }
}
