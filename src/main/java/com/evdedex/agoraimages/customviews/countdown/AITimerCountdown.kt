/*
 * Shows a countdown to an end time, drawn with Compose in a big or small style picked by the size
 * attribute. startTimer works out the time left and hides the view if the end has passed.
 * Otherwise it may start a blink and sets Compose content whose state a CountDownTimer updates
 * each second. When the timer finishes it publishes a refresh event on RxBus. Detaching cancels
 * the timer and attaching restarts it from the stored end date.
 */
package com.evdedex.agoraimages.customviews.countdown

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiTimerCountdownBinding
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible
import java.util.Calendar
import java.util.TimeZone
import android.view.animation.AnimationUtils

class AITimerCountdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var binding: CustomAiTimerCountdownBinding
    var countDownTimer: CountDownTimer? = null
    var size = TimerSize.BIG.value

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.custom_ai_timer_countdown,
            this, true);
        attrs?.run{
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.AITimerCountdown, 0, 0
            )
            // Index 0 is the first attribute of the AITimerCountdown styleable; when it is absent,
            // size stays at the big value.
            if(typedArray.hasValue(0)){
                size = typedArray.getString(0).toString()
            }
            typedArray.recycle()
        }
    }


    // The countdown's end date and whether detaching stopped it, so attaching starts it again.
    private var countdownDate: Long? = null
    private var restartOnAttach = false

    fun startTimer(date: Long, blink: Boolean = true){
        countdownDate = date
        // timeInMillis is epoch time whatever the zone, so date must be epoch millis too; for
        // example, a date 90,000 ms after now gives countDownMillis 90,000.
        val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val todayMillis = c.timeInMillis
        val countDownMillis = date - todayMillis
        // If countDownMillis < 0, countdown should not be shown
        if(countDownMillis < 0){
            gone()
            return
        }
        visible()
        if(blink) blinkCountdownView(countDownMillis)
        binding.aiTimerCountdownComposeView.setContent {
            // remember keeps one state across recompositions; each tick writes into it and the
            // chosen AICountDown variant reads it.
            val timer = remember { mutableLongStateOf(countDownMillis) }
            InitializeCountDownTimer(countDownMillis, timer)
            if(size == TimerSize.BIG.value) {
                AICountDown(
                    timer
                )
            }else{
                AICountDownSmall(
                    timer
                )
            }
        }
    }

    @Composable
    private fun InitializeCountDownTimer(countDownMillis: Long, timer: MutableState<Long>) {
        // Cancelling first leaves only the newest timer ticking through countDownTimer.
        countDownTimer?.cancel()
        countDownTimer = object: CountDownTimer(countDownMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                timer.value = millisUntilFinished
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                // Publishes a bare Any under the REFRESH_AWARD id once the time left reaches zero.
                RxBus.publish(Any(), EventIDs.REFRESH_AWARD.id)
            }
        }
        countDownTimer?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartOnAttach) {
            restartOnAttach = false
            // The time left is recomputed from the stored date, with no blink; if the end passed
            // while detached, startTimer hides the view.
            countdownDate?.let { startTimer(it, blink = false) }
        }
    }

    override fun onDetachedFromWindow() {
        // onFinish does not null the timer, so a finished countdown also sets restartOnAttach.
        restartOnAttach = countDownTimer != null
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    // If fewer than 10 hours remain, the countdown blinks
    private fun blinkCountdownView(countDownMillis: Long) {
        // 36,000,000 ms; for example, 2 hours (7,200,000 ms) left starts the blink and 12 hours
        // does not.
        if(countDownMillis < 36000000L) {
            val blink = AnimationUtils.loadAnimation(context, R.anim.blink)
            clearAnimation()
            startAnimation(blink)
        }
    }
}
