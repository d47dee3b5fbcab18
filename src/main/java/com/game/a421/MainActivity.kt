/*
 * Runs a three-throw dice game on three Dice views and one roll button. All four click listeners
 * share the local counter numberOfThrow and the three Dice objects. Tapping a die toggles its
 * lock, while the button rerolls the unlocked dice and counts the throw. When all three dice end
 * up locked, by the player or after the third throw, the next button press resets the game.
 */
package com.game.a421

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // This counter lives only in onCreate and is captured by the listeners, so it starts again
        // at 0 if the activity is recreated.
        var numberOfThrow = 0
        val throwTextView = findViewById<TextView>(R.id.numberOfThrowTextView)
        val dice1 = Dice(findViewById<TextView>(R.id.dice1TextView))
        val dice2 = Dice(findViewById<TextView>(R.id.dice2TextView))
        val dice3 = Dice(findViewById<TextView>(R.id.dice3TextView))
        val rollButton = findViewById<Button>(R.id.rollButton)
        rollButton.text = "ROLL !!!"
        throwTextView.text = numberOfThrow.toString()
        dice1.textView.setOnClickListener {
            // Once three throws are used, taps are ignored, which keeps the forced locks from
            // lock() in place.
            if (numberOfThrow != 3) {
                dice1.lockSwitch()
                // Before the first roll every value is 0, so lockSwitch keeps each die unlocked
                // and this branch cannot fire.
                if (dice1.locked and dice2.locked and dice3.locked) rollButton.text = "Play Again"
                else {
                    rollButton.text = "ROLL !!!"
                    throwTextView.text = numberOfThrow.toString()
                }
            }
        }
        dice2.textView.setOnClickListener {
            if (numberOfThrow != 3) {
                dice2.lockSwitch()
                if (dice1.locked and dice2.locked and dice3.locked) rollButton.text = "Play Again"
                else {
                    rollButton.text = "ROLL !!!"
                    throwTextView.text = numberOfThrow.toString()
                }
            }
        }
        dice3.textView.setOnClickListener {
            if (numberOfThrow != 3) {
                dice3.lockSwitch()
                if (dice1.locked and dice2.locked and dice3.locked) rollButton.text = "Play Again"
                else {
                    rollButton.text = "ROLL !!!"
                    throwTextView.text = numberOfThrow.toString()
                }
            }
        }
        rollButton.setOnClickListener {
            if (dice1.locked and dice2.locked and dice3.locked) {
                //si les 3 dés sont vérrouillés ==> On recommence une nouvelle partie
                //réinitialisation complète
                numberOfThrow = 0
                rollButton.text = "ROLL !!!"
                throwTextView.text = numberOfThrow.toString()
                // Setting value to 0 first makes lockSwitch force locked to false and redraw the
                // die as 0.
                dice1.value = 0; dice1.lockSwitch()
                dice2.value = 0; dice2.lockSwitch()
                dice3.value = 0; dice3.lockSwitch()
            }
            else {
                //On lance la séquence classique ==> relance les dés puis on incréemente le nombre de lancés
                dice1.reroll()
                dice2.reroll()
                dice3.reroll()
                numberOfThrow += 1
                throwTextView.text = numberOfThrow.toString()
            }
            //Si on a atteint le nombre maximal de lancés, on bloque les dés
            if (numberOfThrow == 3) {
                rollButton.text = "Play Again"
                dice1.lock()
                dice2.lock()
                dice3.lock()
            }
        }
    }
}
