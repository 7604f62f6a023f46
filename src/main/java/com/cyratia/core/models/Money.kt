/*
 * Wraps a BigDecimal amount for currency arithmetic, setting its scale with half-up rounding on
 * construction. Each operator returns a new Money at the default two-place scale, and equality and
 * hashing ignore scale.
 */
package com.cyratia.core.models

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * A representation of money
 */
class Money : Serializable {

    companion object {
        const val SCALE_CENTS = 2
        const val SCALE_DOLLARS = 0
    }

    val amount: BigDecimal

    constructor(amount: BigDecimal, scale: Int = SCALE_CENTS) {
        // Half-up rounding: 2.345 becomes 2.35, and 2.50 at dollar scale becomes 3.
        this.amount = amount.setScale(scale, RoundingMode.HALF_UP)
    }

    operator fun plus(money: Money): Money {
        return Money(amount.add(money.amount))
    }

    operator fun minus(money: Money): Money {
        return Money(amount.minus(money.amount))
    }

    operator fun times(money: Money): Money {
        return Money(amount.times(money.amount))
    }

    operator fun times(multiplicand: Int): Money {
        return Money(amount.times(BigDecimal(multiplicand)))
    }

    operator fun div(money: Money): Money {
        // Keeps this amount's scale with half-even rounding, then rounds to cents, so 10.00 / 3.00
        // gives 3.33; a zero divisor throws.
        return Money(amount.divide(money.amount, RoundingMode.HALF_EVEN))
    }

    operator fun div(divisor: Int): Money {
        return Money(amount.divide(BigDecimal(divisor), RoundingMode.HALF_EVEN))
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Money -> amount.compareTo(other.amount) == 0
            else -> false
        }
    }

    /**
     * Zero maps to 0 and other amounts drop trailing zeros, so 3 and 3.00 hash alike, matching
     * equals.
     */
    override fun hashCode(): Int = if (amount.signum() == 0) 0 else amount.stripTrailingZeros().hashCode()

    override fun toString(): String {
        val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US)
        // Fraction digits follow the scale, so dollar amounts print without cents.
        currencyFormatter.minimumFractionDigits = amount.scale()
        currencyFormatter.maximumFractionDigits = amount.scale()
        return currencyFormatter.format(amount)
    }

    fun toNearestDollar(): Money {
        return Money(amount, SCALE_DOLLARS)
    }
}
