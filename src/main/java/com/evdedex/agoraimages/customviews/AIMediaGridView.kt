/*
 * Lays out a grid of square thumbnails, mRows by mColumns, with the grid size, corner rounding and
 * gap read from XML attributes at construction. setMedias builds one horizontal row layout per
 * grid row, loads each thumbnail through ImageLoader and forwards clicks to the registered
 * OnMediaClickedListener. The list given to setMedias is kept so that updateMedia can later change
 * the starred and hearts state of one entry in place.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.drawable.RoundedDrawable
import com.evdedex.agoraimages.databinding.CustomAiMediaGridViewBinding
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.utils.ImageLoader
import kotlin.math.roundToInt

class AIMediaGridView : LinearLayout {

	private lateinit var mBinding: CustomAiMediaGridViewBinding
	private var medias: List<MediaDetailEntity>? = null

	private val DEFAULT_ROWS: Int = 2
	private val DEFAULT_COLUMNS: Int = 2
	/**
	 * Fallback for the separation attribute; getDimension yields pixels, so by default the cells
	 * touch.
	 */
	private var DEFAULT_SEPARATION_DP: Int = 0

	private var mRows: Int = DEFAULT_ROWS
	private var mColumns: Int = DEFAULT_COLUMNS
	private var mRoundTopLeft = false
	private var mRoundTopRight = false
	private var mRoundBottomLeft = false
	private var mRoundBottomRight = false
	private var mSeparation: Float = 0f

	private var onMediaClickedListener : OnMediaClickedListener? = null

	/**
	 * Constructors
	 */
	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
		context,
		attrs,
		defStyleAttr,
		defStyleRes
	) {
		this.initialize(context, attrs)
	}

	/**
	 * Function that initialize the component
	 */
	private fun initialize(context: Context, attrs: AttributeSet?) {
		mBinding = DataBindingUtil.inflate(
			LayoutInflater.from(context),
			R.layout.custom_ai_media_grid_view,
			this,
			true
		)
		// Without an AttributeSet, as when the view is built from code, it keeps a 2 by 2 grid
		// with no rounded corners.
		attrs?.let {
			val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AIMediaGridView, 0, 0)
			mRows = typedArray.getInt(R.styleable.AIMediaGridView_rows, DEFAULT_ROWS)
			mColumns = typedArray.getInt(R.styleable.AIMediaGridView_columns, DEFAULT_COLUMNS)
			mRoundTopLeft = typedArray.getBoolean(R.styleable.AIMediaGridView_round_top_left, false)
			mRoundTopRight = typedArray.getBoolean(R.styleable.AIMediaGridView_round_top_right, false)
			mRoundBottomLeft = typedArray.getBoolean(R.styleable.AIMediaGridView_round_bottom_left, false)
			mRoundBottomRight = typedArray.getBoolean(R.styleable.AIMediaGridView_round_bottom_right, false)
			mSeparation = typedArray.getDimension(R.styleable.AIMediaGridView_separation, DEFAULT_SEPARATION_DP.toFloat())
			typedArray.recycle()
		}
	}

	/**
	 * Function that sets the medias that will be shown
	 */
	fun setMedias(medias : List<MediaDetailEntity>) {
		this.medias = medias
		val cornerRadius = resources.getDimension(R.dimen.corner_radius)
		(0 until mRows).forEach { rows ->
			val rowLayout = LinearLayout(context).apply {
				orientation = HORIZONTAL
				val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
				// Only rows before the last get a bottom gap, so no space trails the grid.
				if(rows < mRows - 1) {
					lp.bottomMargin = mSeparation.roundToInt()
				}
				layoutParams = lp
				// Each cell has width 0 and weight 1 against a weightSum of mColumns, so cells
				// share the row equally and a short last row leaves its empty slots blank.
				weightSum = mColumns.toFloat()
			}
			(0 until mColumns).forEach { columns ->
				val index = rows * mColumns + columns

				// Cells are filled row-major with index = rows * mColumns + columns, so in a 2 by
				// 2 grid row 1, column 0 shows medias[2]; cells past the end of the list are
				// skipped, and entries beyond the grid are not shown.
				if (index < medias.size) {
					val mediaDetailEntity = medias[index]
					val image = RoundedImageView(context).apply {
						setIsSquared(true)
						val lp = LayoutParams(0, LayoutParams.WRAP_CONTENT)
						lp.weight = 1f

						if(columns < mColumns - 1) {
							lp.marginEnd =  mSeparation.roundToInt()
						  lp.rightMargin = mSeparation.roundToInt()
						}
						// Only grid corners can be rounded, and the else-if chain rounds at most
						// one corner per cell: a 1 by 1 grid with top_left and top_right both set
						// rounds only the top left.
						if (rows == 0 && columns == 0 && mRoundTopLeft) {
							this.setCornerRadius(RoundedDrawable.TOP_LEFT, cornerRadius)
						} else if (rows == 0 && columns == mColumns - 1 && mRoundTopRight) {
							this.setCornerRadius(RoundedDrawable.TOP_RIGHT, cornerRadius)
						} else if (rows == mRows - 1 && columns == 0 && mRoundBottomLeft) {
							this.setCornerRadius(RoundedDrawable.BOTTOM_LEFT, cornerRadius)
						} else if (rows == mRows - 1 && columns == mColumns - 1 && mRoundBottomRight) {
							this.setCornerRadius(RoundedDrawable.BOTTOM_RIGHT, cornerRadius)
						}
						layoutParams = lp
						this.adjustViewBounds = true
						this.scaleType = ImageView.ScaleType.CENTER_CROP
					}
					ImageLoader.loadImage(
						mediaDetailEntity.thumbnailImage,
						image,
						null,
						true,
						null,
						object : ImageLoader.OnImageLoadedCallback {
							// Clicks are enabled only after the thumbnail loads, so a cell whose
							// image fails stays unclickable; the listener field is read at click
							// time, so it may be set after setMedias.
							override fun onImageLoadedSuccessfully() {
								image.setOnClickListener {
									onMediaClickedListener?.onMediaClicked(mediaDetailEntity)
								}
							}

							override fun onErrorLoadingImage() {}
						})
					rowLayout.addView(image)
				}
			}
			mBinding.aiMediaGridViewContainer.addView(rowLayout)
		}

	}

	/**
	 * Function that updates a state of a media
	 */
	fun updateMedia(updatedMedia : MediaDetailEntity) {
		// Changes the kept entry only when exactly one has this id, so no match, a duplicate id or
		// no earlier setMedias call does nothing; a null isStarred becomes false, and the views
		// are not redrawn.
		medias?.filter { it.id == updatedMedia.id }?.run {
			if(this.size == 1) {
				val media = this[0]
				media.isStarred = updatedMedia.isStarred ?: false
				media.hearts = updatedMedia.hearts
			}
		}
	}

	/**
	 * Function that returns the total number of images that should be shown depending on the grid view layout
	 */
	fun getTotalItems() : Int {
		// Grid capacity, not list size: the default 2 by 2 grid gives 4 however many medias were
		// set.
		return mRows * mColumns
	}

	/**
	 * Function that sets the OnMediaClickedListener
	 */
	fun setOnMediaClickedListener(listener : OnMediaClickedListener) {
		onMediaClickedListener = listener
	}

	/**
	 * Listener notified when a media of the grid is clicked
	 */
	interface OnMediaClickedListener {
		fun onMediaClicked(media: MediaDetailEntity)
	}


}
