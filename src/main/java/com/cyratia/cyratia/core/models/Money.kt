/*
 * Holds an amount rounded half up to a fixed scale when built. Each operator wraps its raw
 * BigDecimal result in a new default-scale Money, so results return to cents.
 */
package com.cyratia.cyratia.core.models

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class Money(amount: BigDecimal, scale: Int = SCALE_CENTS): Serializable {

    /**
     * The amount is initialized at the time of construction to handle any normalization so
     * that the "plus/minus/times/div" methods don't have to.
     */
    private val scaledAmount: BigDecimal = amount.setScale(scale, RoundingMode.HALF_UP)

    val amount: BigDecimal
        get() = scaledAmount

    operator fun plus(money: Money) = Money(scaledAmount.add(money.scaledAmount))

    operator fun minus(money: Money): Money {
        return Money(scaledAmount.subtract(money.scaledAmount))
    }

    /**
     * 1.50 times 2.00 gives 3.0000, which the constructor rounds back to 3.00.
     */
    operator fun times(money: Money) = Money(scaledAmount.multiply(money.scaledAmount))

    operator fun times(multiplicand: Int) = Money(scaledAmount.multiply(BigDecimal(multiplicand)))

    operator fun div(money: Money): Money {
        // divide keeps this amount's scale, so 10.00 / 3.00 gives 3.33; a zero divisor throws
        // ArithmeticException.
        return Money(scaledAmount.divide(money.scaledAmount, RoundingMode.HALF_EVEN))
    }

    operator fun div(divisor: Int): Money {
        return Money(scaledAmount.divide(BigDecimal(divisor), RoundingMode.HALF_EVEN))
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Money) {
            return false
        }
        // compareTo ignores scale, so a dollar-scale 5 equals a cents-scale 5.00.
        return scaledAmount.compareTo(other.scaledAmount) == 0
    }

    override fun hashCode(): Int {
        // equals ignores scale, so the hash must too
        return scaledAmount.stripTrailingZeros().hashCode()
    }

    override fun toString(): String {
        val currencyInstance = NumberFormat.getCurrencyInstance(Locale.US).apply {
            // Digits follow the scale, so 3.33 prints $3.33 and a dollar-scale 3 prints $3.
            minimumFractionDigits = scaledAmount.scale()
            maximumFractionDigits = scaledAmount.scale()
        }
        return currencyInstance.format(scaledAmount)
    }

    /**
     * Rounds half up, so 2.50 becomes 3; arithmetic on the result returns to cents.
     */
    fun toNearestDollar() = Money(scaledAmount, SCALE_DOLLARS)

    companion object {
        const val SCALE_CENTS = 2
        const val SCALE_DOLLARS = 0
    }
}
