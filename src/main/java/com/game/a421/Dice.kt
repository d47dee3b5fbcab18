package com.game.a421

import android.graphics.Color
import android.widget.TextView
import java.util.Random

class Dice (val textView: TextView){
    private val numberOfFace : Int = 6
    var value = 0
    var locked = false
    private var hided = false

    init { visual() }
    fun reroll() {
        // nextInt(6) yields 0 to 5, so values run 1 to 6; a locked die keeps its value.
        if (!locked) this.value = Random().nextInt(numberOfFace) + 1
        visual()
    }

    fun lockSwitch() {
        // permet de changer l'état de lock d'un dé
        //  Le dé ne peut être bloqué que si il est dévoilé
        if (this.value == 0) this.locked = false
        else  this.locked = !(this.locked)
        visual()
    }

    fun lock() {
        // verrouille le dé
        this.locked = true
        visual()
    }

    private fun visual() {
        if (this.locked) {
            textView.setTextColor(Color.BLUE)
            textView.setBackgroundColor(Color.YELLOW)
        } else {
            textView.setTextColor(Color.argb(255,64,128,255))
            textView.setBackgroundColor(Color.argb(255,255,64,255))
        }
        textView.text = this.value.toString()
    }
}
