/*
 * Shows one guess option, with its cost, prize and a selection switch, backed by a
 * GuessOptionEntity that is kept in step with the switch. Every constructor chains to the
 * four-argument one. That constructor inflates the layout, builds an initial entity from XML
 * attributes and then draws it. setData swaps in a new entity and redraws it. updateSelectedState
 * and the switch listener copy the entity with the new selected flag, so getData reflects what the
 * switch shows.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiGuessViewBinding
import com.evdedex.agoraimages.entitites.guess.GuessOptionEntity

class AIGuessView : BaseCustomView, IAIGuessView {

    private lateinit var binding: CustomAiGuessViewBinding

    /**
     * Null for views built in code without attributes until setData is called, and every method
     * then skips the entity work.
     */
    private var guessEntity: GuessOptionEntity? = null


    constructor(context: Context) :
            this(context, null)

    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        // initialize must run first, because it assigns the lateinit binding that initializeViews
        // reads.
        this.initialize(context, attrs, defStyleAttr, defStyleRes)
        this.initializeViews()
    }

    fun getData(): GuessOptionEntity?{
        return guessEntity
    }

    fun setData(entity: GuessOptionEntity){
        this.guessEntity = entity
        this.initializeViews()
    }

    fun updateSelectedState(selected: Boolean){
        // Setting isChecked to a different state fires any listener added through
        // setOnSelectionChangedListener, so a programmatic change also notifies that listener.
        this.guessEntity = this.guessEntity?.copy(selected = selected)
        this.binding.aiGuessViewSwitch.isChecked = selected
    }

    /**
     * The switch holds a single listener, so each call replaces the previous one.
     */
    fun setOnSelectionChangedListener(listener: (GuessOptionEntity, Boolean) -> Unit){
        this.binding.aiGuessViewSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            this.guessEntity = this.guessEntity?.copy(selected = isChecked)
            // With no entity, the switch still toggles but the listener is not called.
            this.guessEntity?.let {
                listener(it, isChecked)
            }
        }
    }

    fun disableSwitch(){
        this.binding.aiGuessViewSwitch.isEnabled = false
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_ai_guess_view, this, true)

        // Missing attributes fall back to cost 0, prize 0 and unselected, which renders as a free
        // guess.
        attrs?.let { it ->
            val attributes = context.obtainStyledAttributes(it, R.styleable.AIGuessView, 0, 0)
            val guessCost = attributes.getInt(R.styleable.AIGuessView_guessQuantity, 0)
            val guessPrize = attributes.getInt(R.styleable.AIGuessView_guessPrize, 0)
            val selected = attributes.getBoolean(R.styleable.AIGuessView_selected, false)
            this.guessEntity = GuessOptionEntity(guessCost, guessPrize, selected)
            attributes.recycle()
        }
    }

    private fun initializeViews(){
            guessEntity.apply {
                this?.let { guess ->
                    binding.aiGuessViewQuantity.apply {
                        // A cost of 0 shows the free-guess text and clears the icons. A cost of 3
                        // is formatted into Guess_GuessQuantity instead.
                        if(guess.guessCost == 0){
                            this.setText(R.string.Guess_FreeGuess)
                            this.setCompoundDrawables(null, null, null, null)
                        }else {
                            val quantity = context.getString(R.string.Guess_GuessQuantity, guess.guessCost)
                            this.setText(quantity)
                        }

                    }
                    binding.aiGuessViewPrize.setText(context.getString(R.string.Guess_Win, guess.guessPrize))
                    // This can fire the selection listener when the new entity's flag differs from
                    // the switch.
                    binding.aiGuessViewSwitch.isChecked = guess.selected
                }
            }
    }
}
