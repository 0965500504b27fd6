/*
 * Provides a token-based text field that turns typed words into hashtag chips. Text typed up to a
 * space, comma or semicolon is turned into a HashTag by defaultObject, and getViewForObject
 * renders it by inflating a hashtag_token view. After every selection change the cursor is moved
 * back to the end of the text. HashTag is the Parcelable value held by each token and stores a
 * single string.
 */
package com.evdedex.agoraimages.customviews.hashtagsinput;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.tokenautocomplete.TokenCompleteTextView;

public class HashtagsEditText extends TokenCompleteTextView<HashtagsEditText.HashTag> {
	public HashtagsEditText(Context context) {
		super(context);
		configureView();
	}

	public HashtagsEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		configureView();
	}

	public HashtagsEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		configureView();
	}

	private void configureView() {
		// Any of these three characters ends the current text and turns it into a token.
		this.setSplitChar(new char[]{' ', ',', ';'});
		this.setDeletionStyle(TokenDeleteStyle.PartialCompletion);
		this.setTokenClickStyle(TokenClickStyle.Select);
		this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.muli));
	}

	@Override
	protected void onSelectionChanged(int start, int end) {
		super.onSelectionChanged(start, end);

		// Keep the cursor at the end of the text
		setSelection(this.length());
	}

	@Override
	protected View getViewForObject(HashTag hashTag) {
		LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The parent is passed only for layout parameters, and false keeps the token view
		// detached. The cast requires the root of hashtag_token to be a HashtagTokenTextView.
		HashtagTokenTextView hashtagTokenTextView = (HashtagTokenTextView) l.inflate(R.layout.hashtag_token, (ViewGroup) HashtagsEditText.this.getParent(),
				false);
		hashtagTokenTextView.setText(hashTag.getHashTag());
		return hashtagTokenTextView;
	}

	@Override
	protected HashTag defaultObject(String completionText) {
		// Text without a '#' gets one prepended and its spaces removed, so 'cats dogs' becomes
		// '#catsdogs'. Text that already contains a '#' anywhere, such as 'a#b', is kept
		// unchanged.
		if (completionText.indexOf('#') == -1) {
			return new HashTag("#" + completionText.replace(" ", ""));
		} else {
			return new HashTag(completionText);
		}
	}

	public static class HashTag implements Parcelable {
		private String hashTag;

		protected HashTag(Parcel in) {
			hashTag = in.readString();
		}

		public HashTag(String hashTag) {
			this.hashTag = hashTag;
		}

		public static final Creator<HashTag> CREATOR = new Creator<HashTag>() {
			@Override
			public HashTag createFromParcel(Parcel in) {
				return new HashTag(in);
			}

			@Override
			public HashTag[] newArray(int size) {
				return new HashTag[size];
			}
		};

		/**
		 * Writes the single string that the Parcel constructor reads back, so the two must stay in
		 * step.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(hashTag);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public String getHashTag() {
			return hashTag;
		}

		public void setHashTag(String hashTag) {
			this.hashTag = hashTag;
		}

		@Override
		public String toString() {
			return hashTag;
		}
	}
}
