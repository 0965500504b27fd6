/*
 * Displays one image post: the author block, the main image, a star button with its count, and
 * menu, share and buy-bag icons. The host fills it through setters and receives user clicks
 * through one OnImageContentClickListener, which wires all click handlers when it is set. Most
 * setters go through the data-binding object created in initialize, so they work only after a
 * runtime inflation, not in the layout editor. setIsStarred shows the star state, and addOneStar
 * and removeOneStar change the shown count locally.
 */
package com.evdedex.agoraimages.customviews.wall.images;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.BaseCustomView;
import com.evdedex.agoraimages.databinding.CustomImageDetailContentBinding;
import com.evdedex.agoraimages.utils.ImageLoader;
import com.evdedex.agoraimages.utils.ViewUtils;

import java.io.File;

public class ShortImageContentView extends BaseCustomView {

	private CustomImageDetailContentBinding mBinding;

	/**
	 * Receives every click from this view. It stays null until setOnImageContentClickListener is
	 * called.
	 */
	private OnImageContentClickListener mOnImageContentClickListener;

	public interface OnImageContentClickListener {
		void onImageClicked();

		void onAuthorLayoutClicked();

		void onRequestNameClicked();

		void onFollowIconClicked();

		void onStarClicked(Context context);

		void onMenuClicked();

		void onShareClicked();

		void onBuyBagClicked();
	}

	public ShortImageContentView(Context context) {
		super(context);
		initialize(context, null);
	}

	public ShortImageContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs);
	}

	public ShortImageContentView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize(context, attrs);
	}

	public ShortImageContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initialize(context, attrs);
	}

	/**
	 * Each handler reads the listener field at click time, so a listener set later takes over the
	 * existing handlers.
	 */
	private void setupListeners() {
		ViewUtils.setOnClickListener(mBinding.userComponent.getUserLayoutView(), view -> mOnImageContentClickListener.onAuthorLayoutClicked());
		ViewUtils.setOnClickListener(mBinding.userComponent.getFollowButton(), view -> mOnImageContentClickListener.onFollowIconClicked());
		ViewUtils.setOnClickListener(mBinding.imageDetailContentImageIv, view -> mOnImageContentClickListener.onImageClicked());
		ViewUtils.setOnClickListener(mBinding.imageDetailContentStarIv, view -> mOnImageContentClickListener.onStarClicked(getContext()));
		ViewUtils.setOnClickListener(mBinding.imageDetailContentMenuIv, view -> mOnImageContentClickListener.onMenuClicked());
		ViewUtils.setOnClickListener(mBinding.imageDetailContentShareIv, view -> mOnImageContentClickListener.onShareClicked());
		ViewUtils.setOnClickListener(mBinding.imageDetailContentBagIv, view -> mOnImageContentClickListener.onBuyBagClicked());
	}

	private void initialize(Context context, AttributeSet attrs) {
		// In the layout editor only the plain layout is inflated, and mBinding stays null.
		if (isInEditMode()) {
			inflate(getContext(), R.layout.custom_image_detail_content, this);
		} else {
			mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_image_detail_content, this, true);

			if (attrs != null) {
				TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ShortRequestView, 0, 0);

				typedArray.recycle();
			}
		}
	}

	public void setAuthorName(String authorName) {
		mBinding.userComponent.setName(authorName);
	}

	public void setAuthorPicture(String authorPicture) {
		mBinding.userComponent.setProfileImageUrl(authorPicture);
	}

	public void setAuthorLevel(String authorLevel) {
		mBinding.userComponent.setLevel(authorLevel);
	}

	public void setImage(File imageFile) {
		// Decodes the whole file on the calling thread. decodeFile returns null for an unreadable
		// file, and passing that null clears the image.
		Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
		mBinding.imageDetailContentImageIv.setImageBitmap(myBitmap);
	}

	public void loadMainImage(String imagePath) {
			// The image is made visible only on success; a failed load leaves its visibility as it
			// was.
			ImageLoader.loadImage(getContext(), imagePath, mBinding.imageDetailContentImageIv, new ImageLoader.OnImageLoadedCallback() {
				@Override
				public void onImageLoadedSuccessfully() {
					mBinding.imageDetailContentImageIv.setVisibility(VISIBLE);
				}

				@Override
				public void onErrorLoadingImage() {

				}
			});

	}

	/**
	 * A null isStarred is treated as not starred, so both the icon and the count colour fall back
	 * to the unstarred look.
	 */
	public void setIsStarred(Boolean isStarred) {
		mBinding.imageDetailContentStarIv.setImageDrawable(ContextCompat.getDrawable(getContext(),
				isStarred == null ? R.drawable.ic_star_unstarred : isStarred ? R.drawable.ic_star_starred : R.drawable.ic_star_unstarred));
		mBinding.imageDetailContentsStarsCount.setTextColor(ContextCompat.getColor(getContext(),
				isStarred == null ? R.color.agora_dark_grey : isStarred ? R.color.agora_super_blue : R.color.agora_dark_grey));
	}

	public void setStarsCount(int starsCount) {
		// The int is converted to a string first, so setText never reads the count as a resource
		// id.
		mBinding.imageDetailContentsStarsCount.setText(String.valueOf(starsCount));
	}

	public void hideRequestLayout() {
	}
	
	public void setRelationshipStatusHideLayout() {
		mBinding.userComponent.setRelationshipStatusHideLayout();
	}

	public void setRelationshipStatusLoading() {
		mBinding.userComponent.setRelationshipStatusLoading();
	}

	public void hideRelationshipIcon() {
		mBinding.userComponent.hideRelationshipIcon();
	}

	public void setRelationshipStatusCanFollow() {
		mBinding.userComponent.setRelationshipStatusCanFollow();
	}

	public void setRelationshipStatusAlreadyFollowed() {
		mBinding.userComponent.setRelationshipStatusAlreadyFollowed();
	}

	public void hideBuyBag() {
		mBinding.imageDetailContentBagIv.setVisibility(GONE);
	}

	public void showBuyBag() {
		mBinding.imageDetailContentBagIv.setVisibility(VISIBLE);
	}

	public void addOneStar() {
		// This and removeOneStar change the count by parsing the shown text, so '12' becomes '13'
		// here. The text must hold a plain integer, such as one set by setStarsCount, or parseInt
		// throws.
		mBinding.imageDetailContentsStarsCount.setText(String.valueOf(Integer.parseInt(mBinding.imageDetailContentsStarsCount.getText().toString()) + 1));
	}

	public void removeOneStar() {
		mBinding.imageDetailContentsStarsCount.setText(String.valueOf(Integer.parseInt(mBinding.imageDetailContentsStarsCount.getText().toString()) - 1));
	}

	public void disableStarClick() {
		// A disabled view ignores taps, so onStarClicked is not called until enableStarClick runs.
		mBinding.imageDetailContentStarIv.setEnabled(false);
	}

	public void enableStarClick() {
		mBinding.imageDetailContentStarIv.setEnabled(true);
	}

	public void setOnImageContentClickListener(OnImageContentClickListener onImageContentClickListener) {
		this.mOnImageContentClickListener = onImageContentClickListener;
		// Handlers are attached only for a non-null listener. Passing null does not remove
		// handlers that are already attached.
		if (mOnImageContentClickListener != null) {
			setupListeners();
		}
	}

	public void setContentMenuVisible(boolean visible) {
		mBinding.imageDetailContentMenuIv.setVisibility(visible ? VISIBLE : GONE);
	}

	public void loadDefaultImage() {
		// Fills the image with the light grey colour resource as a placeholder drawable.
		mBinding.imageDetailContentImageIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.color.agora_light_grey));
	}

	public void setImageHeight(int imageHeight) {
		// Zero or negative heights are ignored.
		if (imageHeight > 0) {
			DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
			float density = displayMetrics.density;
			// Converts the given height by dividing it by screen density, so 600 at density 2.0
			// gives 300. The image is only ever made taller, never shorter.
			int deviceSpecificHeight = (int) (imageHeight / density);

			if (deviceSpecificHeight > mBinding.imageDetailContentImageIv.getLayoutParams().height) {
				mBinding.imageDetailContentImageIv.getLayoutParams().height = deviceSpecificHeight;
			}
		}
	}
}
