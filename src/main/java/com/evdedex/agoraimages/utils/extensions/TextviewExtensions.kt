/*
 * Extension functions that build styled text for a TextView and a helper that resolves string
 * resources by name. Each span helper copies the string into a spannable, finds every target
 * substring with indexOf, attaches a span over that range, and sets the result as the view's text.
 * Colors and drawables are resolved from resource ids through the view's context.
 * setEllipsizedSuffix cannot work until the view has a width, so it does its trimming inside a
 * layout-change listener that removes itself after it has trimmed once.
 */
package com.evdedex.agoraimages.utils.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.utils.TextUtils
import kotlin.math.roundToInt

/**
 * Each boldText must occur in text, and only its first occurrence is styled. For example, "Hello
 * world" with boldText "world" gets a StyleSpan over indices 6 to 11.
 */
fun TextView.setTextWithBoldSpan(text: String, vararg styleSpan: TextViewBoldSpan) {
    val spannableBuilder = SpannableStringBuilder(text)
    styleSpan.forEach {
        val startSpan = spannableBuilder.indexOf(it.boldText)
        // The end index is exclusive, so adding the length covers exactly the matched substring.
        val endSpan = startSpan + it.boldText.length
        val typefaceSpan = StyleSpan(it.typeFaceStyle)

        spannableBuilder.setSpan(typefaceSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.setText(spannableBuilder)
}

/**
 * RelativeSizeSpan scales the current text size, so a textSize of 1.5f draws the matched substring
 * at 150%.
 */
fun TextView.setTextWithSizeSpan(text: String, vararg sizeSpan: TextViewSizeSpan) {
    val spannable = SpannableString(text)
    sizeSpan.forEach {
        val startSpan = spannable.indexOf(it.sizeText)
        val endSpan = startSpan + it.sizeText.length
        spannable.setSpan(RelativeSizeSpan(it.textSize), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.setText(spannable)
}

fun TextView.setTextWithColoredSpan(text: String, vararg coloredSpan: TextViewColorSpan) {
    val spannableBuilder = SpannableStringBuilder(text)
    coloredSpan.forEach {
        val startSpan = spannableBuilder.indexOf(it.coloredText)
        val endSpan = startSpan + it.coloredText.length
        val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(this.context, it.textColor))
        spannableBuilder.setSpan(foregroundSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.setText(spannableBuilder)
}

/**
 * Color spans go on first and the bold span second, so a substring can be both colored and bold.
 */
fun TextView.setTextWithColoredAndBoldSpan(text: String, styleSpan: TextViewBoldSpan, vararg coloredSpan: TextViewColorSpan) {
    val spannableBuilder = SpannableStringBuilder(text)

    coloredSpan.forEach {
        val startSpan = spannableBuilder.indexOf(it.coloredText)
        val endSpan = startSpan + it.coloredText.length
        val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(this.context, it.textColor))
        spannableBuilder.setSpan(foregroundSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // The copy keeps the color spans already set on spannableBuilder, and the bold span is added
    // only to the copy.
    val spannableBuilderColorSpan = SpannableStringBuilder(spannableBuilder)
    val startSpan = spannableBuilderColorSpan.indexOf(styleSpan.boldText)
    val endSpan = startSpan + styleSpan.boldText.length

    val typefaceSpan = StyleSpan(styleSpan.typeFaceStyle)
    spannableBuilderColorSpan.setSpan(typefaceSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.setText(spannableBuilderColorSpan)
}

fun TextView.setTextWithColoredAndBoldSpanAndDrawable(text: String, styleSpan: TextViewBoldSpan, @DrawableRes drawableRes: Int, startPosition: Int, endPosition: Int, vararg coloredSpan: TextViewColorSpan) {
    val spannableBuilder = SpannableStringBuilder(text)

    coloredSpan.forEach {
        val startSpan = spannableBuilder.indexOf(it.coloredText)
        val endSpan = startSpan + it.coloredText.length
        val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(this.context, it.textColor))
        spannableBuilder.setSpan(foregroundSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    val spannableBuilderColorSpan = SpannableStringBuilder(spannableBuilder)
    val startSpan = spannableBuilderColorSpan.indexOf(styleSpan.boldText)
    // The bold range runs from the start of boldText up to, but not including, the last character.
    // That last character is then covered by the image span, which draws the drawable in its
    // place. For example, in "Pay now X" endSpan is 8, so "X" at index 8 shows as the icon.
    val endSpan = spannableBuilderColorSpan.length - 1

    val typefaceSpan = StyleSpan(styleSpan.typeFaceStyle)
    spannableBuilderColorSpan.setSpan(typefaceSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    val imageSpan = ImageSpan(this.context, drawableRes, DynamicDrawableSpan.ALIGN_BASELINE)
    spannableBuilderColorSpan.setSpan(imageSpan, endSpan, endSpan + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    this.setText(spannableBuilderColorSpan)
}

/**
 * Sizes are given in dp and rounded to pixels after conversion. A missing size becomes 0, which
 * selects the intrinsic size below.
 */
fun TextView.setTextWithDrawable(text: String, @DrawableRes drawableRes: Int, startPosition: Int, endPosition: Int, iconWidthDp: Int? = null, iconHeightDp: Int? = null) {
    val iconMetrics =
            (iconWidthDp?.toPx(context)?.roundToInt() ?: 0) to (iconHeightDp?.toPx(context)?.roundToInt() ?: 0)

    val drawable = ContextCompat.getDrawable(context, drawableRes)
    // If the resource yields no drawable, the method returns and the text is left unchanged.
    drawable?.mutate() ?: return

    // Bounds are set from the given sizes only when both are positive. Otherwise the drawable's
    // intrinsic size is used.
    if (iconMetrics.first > 0 && iconMetrics.second > 0) {
        drawable.setBounds(0, 0, iconMetrics.first, iconMetrics.second)
    } else {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    val spannableStringBuilder = SpannableStringBuilder(text)
    val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
    // The image is drawn in place of the characters from startPosition up to endPosition, so those
    // indices must fall within text.
    spannableStringBuilder.setSpan(imageSpan, startPosition, endPosition, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

    setText(spannableStringBuilder)
}

/**
 * The trimming runs on a later layout change, when the view's width is known, and not at the time
 * of this call.
 */
fun TextView.setEllipsizedSuffix(maxLines: Int, suffix: String) {

    val listener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            var text = this@setEllipsizedSuffix.text.toString()

            val measuredWidth = this@setEllipsizedSuffix.width
            val textSize = this@setEllipsizedSuffix.textSize

            // If the text already fits, the method returns while the listener is still registered,
            // so the check runs again on the next layout change.
            if (!TextUtils.textHasEllipsized(text, measuredWidth, textSize, maxLines)) {
                return
            }

            // drop characters until the text fits in the allowed lines
            while (TextUtils.textHasEllipsized(text, measuredWidth, textSize, maxLines)) {
                // One character is dropped per pass, and trim removes any whitespace exposed at
                // the end.
                text = text.substring(0, text.length - 1).trim()
            }

            // Space is kept for the suffix plus one character. For example, fitting text of 20
            // characters with suffix "..." keeps 16 characters and appends the suffix, giving 19.
            // If the fitting text is too short for that, it is set without a suffix.
            val textLengthWithoutSuffix = text.length - suffix.length - 1
            if (textLengthWithoutSuffix > 0) {

                text = text.substring(0, textLengthWithoutSuffix).trim() + suffix
            }
            this@setEllipsizedSuffix.text = text
            // The listener removes itself so that setting the trimmed text does not trigger
            // another pass.
            this@setEllipsizedSuffix.removeOnLayoutChangeListener(this)
        }
    }
    addOnLayoutChangeListener(listener)
}

/**
 * Only clickable, color and underline spans are applied. Any other TextViewSpan type is skipped.
 */
fun TextView.setTextWithSpans(completeText: String, vararg spans: TextViewSpan) {
    val spannableString = SpannableString(completeText)
    spans.forEach { span ->
        val startSpan = spannableString.indexOf(span.spannedText)
        val endSpan = startSpan + span.spannedText.length

        if (span is TextViewClickableSpan) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    span.onClick.invoke()
                }

                // super applies the default link styling. The link color and the text color are
                // then both set to colorPrimary.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.linkColor = ContextCompat.getColor(this@setTextWithSpans.context, R.color.colorPrimary)
                    ds.color = ds.linkColor
                }
            }
            spannableString.setSpan(clickableSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        } else if (span is TextViewColorSpan) {
            val color = ContextCompat.getColor(context, span.textColor)
            spannableString.setSpan(ForegroundColorSpan(color), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        } else if (span is TextViewUnderlineSpan) {
            spannableString.setSpan(UnderlineSpan(), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Without LinkMovementMethod, touches on the text never reach ClickableSpan.onClick.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * getIdentifier returns 0 when no string resource has this name. In that case, and for any string
 * where isNumber is true, the string itself is returned.
 */
fun String.toStringResource(context: Context): String {
    val stringResource = context.resources.getIdentifier(this, "string", context.packageName)
    return if (stringResource != 0 && !this.isNumber())
        context.getString(stringResource)
    else
        this
}

/**
 * The color resource id is resolved to a color int first, because setTextColor expects a color
 * value, not a resource id.
 */
fun TextView.textColor(@ColorRes textColor: Int) {
    setTextColor(ContextCompat.getColor(context, textColor))
}
