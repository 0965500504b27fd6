/*
 * A compound row shows a user's avatar, name, username and level, plus a follow or following icon,
 * from a data-bound layout. Three status setters switch which of the two relationship icons is
 * visible. Click listeners attach to each icon and to the whole row through ViewUtils. The avatar
 * falls back to a placeholder both when no URL is given and when loading fails.
 */
package com.evdedex.agoraimages.customviews;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.databinding.CustomProfileRowBinding;
import com.evdedex.agoraimages.utils.ImageLoader;
import com.evdedex.agoraimages.utils.ViewUtils;

public class ProfileRow extends BaseCustomView {
    /**
     * Null in edit mode, where the layout is inflated without a binding.
     */
    private CustomProfileRowBinding mBinding;

    public ProfileRow(Context context) {
        super(context);
        init(context, null);
    }

    public ProfileRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProfileRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ProfileRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            inflate(getContext(), R.layout.custom_profile_row, this);
        } else {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_profile_row, this, true);
        }
    }

    /**
     * Each status setter sets both icons, so calling one fully replaces the state left by another.
     */
    public void setStatusCanFollow() {
        mBinding.customProfileRowFollowIconIv.setVisibility(VISIBLE);
        mBinding.customProfileRowFollowingIconIv.setVisibility(GONE);
    }

    public void setStatusCanUnfollow() {
        mBinding.customProfileRowFollowIconIv.setVisibility(GONE);
        mBinding.customProfileRowFollowingIconIv.setVisibility(VISIBLE);
    }

    public void setStatusHideRelationship() {
        mBinding.customProfileRowFollowIconIv.setVisibility(GONE);
        mBinding.customProfileRowFollowingIconIv.setVisibility(GONE);
    }

    public void setUserProfilePicture(String profilePictureUrl) {
        // A null or empty URL shows the placeholder without trying a load.
        if (TextUtils.isEmpty(profilePictureUrl)) {
            mBinding.customProfileRowAvatarCiv
                    .setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.avatar_placeholder));
        } else {
            ImageLoader.loadImage(getContext(),
                    profilePictureUrl, mBinding.customProfileRowAvatarCiv, new ImageLoader.OnImageLoadedCallback() {
                            @Override
                            public void onImageLoadedSuccessfully() {

                            }

                            @Override
                            public void onErrorLoadingImage() {
                                // A failed load replaces whatever is shown with the placeholder; a
                                // successful one leaves the loader's result in place.
                                mBinding.customProfileRowAvatarCiv
                                        .setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.avatar_placeholder));
                            }
                    });
        }
    }

    public void setUserName(String userName) {
        mBinding.customProfileRowUsernameTv.setText(userName);
    }

    public void setUserUsername(String userUsername) {
        mBinding.customProfileRowUserUsernameTv.setText(userUsername);
    }

    /**
     * The click target is the follow icon, whose visibility is controlled by the status setters.
     */
    public void setOnFollowIconClickedListener(ViewUtils.OnCLickListener onCLickListener) {
        ViewUtils.setOnClickListener(mBinding.customProfileRowFollowIconIv, onCLickListener);
    }

    public void setOnUnfollowIconClickedListener(ViewUtils.OnCLickListener onCLickListener) {
        ViewUtils.setOnClickListener(mBinding.customProfileRowFollowingIconIv, onCLickListener);
    }

    public void setOnLayoutClickedListener(ViewUtils.OnCLickListener onCLickListener) {
        ViewUtils.setOnClickListener(mBinding.customProfileRowLayout, onCLickListener);
    }

    public void setUserLevel(String userLevel) {
        // Capitalises only the first character and keeps the rest, so "gold" shows "Gold"; null or
        // empty input leaves the previous text.
        if (!TextUtils.isEmpty(userLevel)) {
            StringBuilder ucFirst = new StringBuilder();
            ucFirst.append(userLevel.substring(0, 1).toUpperCase());
            ucFirst.append(userLevel.substring(1));
            mBinding.customProfileRowUserLevelTv.setText(ucFirst.toString());
        }
    }
}
