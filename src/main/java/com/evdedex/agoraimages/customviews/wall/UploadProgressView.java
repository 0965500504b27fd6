/*
 * Shows an upload's thumbnail and progress bar, and reveals close and action buttons once progress
 * reaches 100. The hosting code pushes progress values and the image file in. It receives button
 * clicks and completion through an EventsListener, which can be set at any time.
 */
package com.evdedex.agoraimages.customviews.wall;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.databinding.ViewUploadProgressBinding;
import com.evdedex.agoraimages.utils.ViewUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

public class UploadProgressView extends RelativeLayout {
	private ViewUploadProgressBinding binding;
	private EventsListener eventsListener;
	private String currentImagePath = "";

	public UploadProgressView(Context context) {
		super(context);

		init(context, null);
	}

	public UploadProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context, attrs);
	}

	public UploadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init(context, attrs);
	}

	public UploadProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// In the layout editor only the plain layout is inflated, so binding stays null and no
		// click handlers are attached.
		if (isInEditMode()) {
			inflate(getContext(), R.layout.view_upload_progress, this);
			return;
		} else {
			binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_upload_progress, this, true);
		}

		// The listener is read at click time, so it may be set after construction. While none is
		// set, clicks do nothing.
		ViewUtils.setOnClickListener(binding.action, v -> {
			if (eventsListener != null) {
				eventsListener.onAction();
			}
		});
		ViewUtils.setOnClickListener(binding.close, v -> {
			if (eventsListener != null) {
				eventsListener.onClose();
			}
		});
	}

	public void updateProgress(int progress) {
		int currentProgress = binding.progressBar.getProgress();

		// Progress only moves forward: after 40, a call with 30 is ignored. Once 100 is the
		// current value, a repeated 100 fails this test, so onComplete does not fire twice for the
		// same value.
		if (progress > currentProgress) {
			binding.progressBar.setProgress(progress);

			// Only exactly 100 counts as finished. At that point the status text is hidden and
			// both buttons are shown.
			if (progress == 100) {
				binding.close.setVisibility(View.VISIBLE);
				binding.action.setVisibility(View.VISIBLE);
				binding.text.setVisibility(View.GONE);

				if (eventsListener != null) {
					eventsListener.onComplete();
				}
			}
		}
	}

	public void setImage(File imageFile) {
		// Skips reloading when the path matches the last loaded one, compared without regard to
		// case.
		if (imageFile == null || currentImagePath.equalsIgnoreCase(imageFile.getAbsolutePath())) {
			return;
		}

		currentImagePath = imageFile.getAbsolutePath();
		Picasso.with(getContext()).load(imageFile).fit().centerInside().into(binding.image);
	}

	public void setEventsListener(EventsListener eventsListener) {
		this.eventsListener = eventsListener;
	}

	public interface EventsListener {
		void onAction();

		void onComplete();

		void onClose();
	}
}
