/*
 * Binds a drop card with its name, image and click listener, and shows a live countdown to the
 * drop's date. Each bind compares the drop date with the current UTC time. A past date cancels any
 * running timer and hides the card. Otherwise any earlier timer is cancelled and a new one-second
 * CountDownTimer rewrites the countdown text on each tick. The single countDownTimer field is
 * reused across binds, so a recycled holder does not keep two timers running.
 */
package com.evdedex.agoraimages.presentation.wall.adapter.viewholder

import android.content.Context
import android.os.CountDownTimer
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evdedex.agoraimages.databinding.ViewHolderDropItemBinding
import com.evdedex.agoraimages.entitites.wall.DropEntity
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

import java.util.Calendar
import java.util.TimeZone

class DropsViewHolder(
    val context: Context,
    val binding: ViewHolderDropItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the timer from the latest bind. It stays null until a bind with a future date.
     */
    private var countDownTimer: CountDownTimer? = null

    fun bind(data: DropEntity, listener: View.OnClickListener) {
        binding.apply {
            titleTv.text = "#${data.name}"
            ImageLoader.loadImage(data.imageUrl, backgroundIv)
            container.setOnClickListener(listener)
        }

        startTimer(data)
    }

    private fun startTimer(data: DropEntity) {
        val currentTime = Calendar
            .getInstance(TimeZone.getTimeZone("UTC"))
            .timeInMillis
        // The date is treated as epoch milliseconds. A result of exactly zero takes the visible
        // branch and starts a zero-length timer.
        val countDownMillis = data.date - currentTime

        if (countDownMillis < 0) {
            countDownTimer?.cancel()
            binding.container.gone()
            return
        } else binding.container.visible()

        if (countDownTimer == null) {
            runTimer(countDownMillis)
        } else {
            countDownTimer!!.cancel()
            runTimer(countDownMillis)
        }
    }

    private fun runTimer(countDownMillis: Long) {
        initializeCountDownTimer(countDownMillis)
        countDownTimer!!.start()
    }

    private fun initializeCountDownTimer(countDownMillis: Long) {
        countDownTimer = object : CountDownTimer(countDownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val dayMillis: Long = 24 * 3600 * 1000
                val hourMillis: Long = 3600 * 1000
                val minuteMillis: Long = 60 * 1000

                // Worked example: 90,061,000 ms gives 1 day with 3,661,000 left, then 1 hour with
                // 61,000 left, then 1 minute with 1 second left.
                val day: Long = millisUntilFinished / dayMillis
                val dayRemainder: Long = millisUntilFinished % dayMillis
                val hour: Long = dayRemainder / hourMillis
                val hourRemainder: Long = dayRemainder % hourMillis
                val minutes: Long = hourRemainder / minuteMillis
                val seconds: Long = hourRemainder % minuteMillis / 1000

                // Leading units are not zero-padded once they are zero. With no days and 5 hours
                // left, the text reads "0d  05h  …", and only the first nonzero unit onward gets
                // two digits.
                val text = when {
                    day > 0 -> String.format("%02dd  %02dh  %02dm  %02ds", day, hour, minutes, seconds)
                    hour > 0 -> String.format("%dd  %02dh  %02dm  %02ds", day, hour, minutes, seconds)
                    minutes > 0 -> String.format("%dd  %dh  %02dm  %02ds", day, hour, minutes, seconds)
                    else -> String.format("%dd  %dh  %dm  %02ds", day, hour, minutes, seconds)
                }

                binding.countdownTv.text = text
            }

            // Nothing happens when the timer finishes, so the text keeps its last tick value until
            // the next bind.
            override fun onFinish() { }
        }
    }
}
