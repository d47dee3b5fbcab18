/*
 * Drives the dice screen of MainActivity under Robolectric by clicking views and reading back
 * their text and background colors. The screen and locked helpers turn the three dice, the throw
 * counter and the roll button into lists, so each test can compare whole states. The tests cover
 * rolling, locking dice by tapping, the label switching to "Play Again", and starting a new game.
 */
package com.game.a421

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts from a freshly
     * set-up activity with no earlier throws or locks.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val throwCount = activity.findViewById<TextView>(R.id.numberOfThrowTextView)
    private val dice = listOf(R.id.dice1TextView, R.id.dice2TextView, R.id.dice3TextView)
        .map { activity.findViewById<TextView>(it) }
    private val rollButton = activity.findViewById<TextView>(R.id.rollButton)

    /**
     * Returns five strings in order: the three die faces, then the throw count, then the button
     * label.
     */
    private fun screen() = dice.map { "${it.text}" } + "${throwCount.text}" + "${rollButton.text}"
    /**
     * A die counts as locked exactly when its background is solid yellow.
     */
    private fun locked() = dice.map { (it.background as ColorDrawable).color == Color.YELLOW }

    @Test
    fun opensWithDiceAtZeroAndNoThrow() {
        assertEquals(listOf("0", "0", "0", "0", "ROLL !!!"), screen())
    }

    @Test
    fun rollGivesEachDieAFaceAndCountsTheThrow() {
        rollButton.performClick()
        assertTrue(dice.all { "${it.text}".toInt() in 1..6 })
        assertEquals("1", "${throwCount.text}")
    }

    @Test
    fun tapLocksOnlyRolledDiceWhichKeepTheirFacesUntilTappedAgain() {
        // No throw has happened yet, so tapping a die must leave every die unlocked.
        dice[0].performClick()
        assertEquals(listOf(false, false, false), locked())
        rollButton.performClick()
        val faces = screen().take(2)
        dice.take(2).forEach { it.performClick() }
        assertEquals(listOf(true, true, false), locked())
        // This is the second throw, and the two locked dice must keep the faces captured before
        // it.
        rollButton.performClick()
        assertEquals(faces, screen().take(2))
        dice[0].performClick()
        assertEquals(listOf(false, true, false), locked())
    }

    @Test
    fun allThreeLockedOfferPlayAgainUntilOneIsUnlocked() {
        rollButton.performClick()
        dice.forEach { it.performClick() }
        assertEquals("Play Again", "${rollButton.text}")
        dice[1].performClick()
        assertEquals("ROLL !!!", "${rollButton.text}")
    }

    @Test
    fun thirdThrowLocksEveryDieAndTapsChangeNothing() {
        repeat(3) { rollButton.performClick() }
        // After the third throw every die is already locked, so this tap leaves all three locked.
        dice[0].performClick()
        assertEquals(listOf(true, true, true), locked())
        assertEquals("Play Again", "${rollButton.text}")
    }

    @Test
    fun playAgainStartsANewGame() {
        // Three throws end the game, so the fourth click is the "Play Again" press that resets the
        // screen.
        repeat(4) { rollButton.performClick() }
        assertEquals(listOf("0", "0", "0", "0", "ROLL !!!"), screen())
        assertEquals(listOf(false, false, false), locked())
    }
}
