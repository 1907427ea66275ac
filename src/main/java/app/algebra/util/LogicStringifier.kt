/*
 * Turns implicant bit patterns into Boolean expression text over the names in variables. The
 * result is either a sum of products joined by "+" or a product of sums joined by ".", as
 * sumOfProducts chooses. format and formatColored pick formatProduct or formatPos per term, and
 * formatColored also colors each term and adds a numbered label.
 */
package app.algebra.util

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.kmap.Implicant

class LogicStringifier {
    var sumOfProducts = false
    /**
     * Indexed by bit position; must be set before any formatting and hold a name for every bit.
     */
    lateinit var variables: Array<String>

    /**
     * Expects at least one term, since the trailing separator is removed by dropping the last
     * character.
     */
    fun format(terms: ArrayList<Implicant>): String {
        if (sumOfProducts) return formatSop(terms)
        val sb = StringBuilder()
        for (term in terms) {
            sb.append(formatPos(term)).append(".")
        }
        sb.deleteCharAt(sb.length - 1)
        return sb.toString()
    }

    /**
     * index is zero-based and shown as index + 1. Term k takes colors[k % 1024], so colors needs
     * an entry at every index reached.
     */
    fun formatColored(
        terms: ArrayList<Implicant>,
        colors: IntArray,
        index: Int
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val separator = if (sumOfProducts) "+" else "."
        spannableStringBuilder.append("Logic ")
            .append((index + 1).toString())
            .append(" : ")
        var colorIndex = 0
        for (term in terms) {
            val text = if (sumOfProducts) formatProduct(term) else formatPos(term)
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                ForegroundColorSpan(colors[colorIndex % 1024]), 0, text.length,
                0
            )
            spannableStringBuilder.append(spannableString).append(separator)
            colorIndex++
        }
        spannableStringBuilder.delete(spannableStringBuilder.length - 1, spannableStringBuilder.length)
        return spannableStringBuilder
    }

    fun formatSop(terms: ArrayList<Implicant>): String {
        val sb = StringBuilder()
        for (term in terms) {
            sb.append(formatProduct(term)).append("+")
        }
        sb.setLength(sb.length - 1)
        return sb.toString()
    }

    /**
     * In a sum, bit 0 stands for the plain variable and 1 for its complement, the reverse of
     * formatProduct, and don't-care positions are skipped. E.g. "102" over A, B, C gives (A'+B).
     */
    fun formatPos(term: Implicant?): String {
        val sb = StringBuilder("(")
        for (i in term!!.binary!!.indices) {
            if (term.binary!![i] == '0') {
                sb.append(variables[i])
            } else if (term.binary!![i] == '1') {
                sb.append(variables[i]).append("'")
            } else {
                continue
            }
            sb.append("+")
        }
        sb.setLength(sb.length - 1)
        return sb.append(")").toString()
    }

    /**
     * Concatenates literals without separators, so "102" over A, B, C gives AB'; binary must be at
     * least as long as variables.
     */
    private fun formatProduct(term: Implicant): String {
        val array = term.binary!!.toCharArray()
        val sb = StringBuilder()
        for (i in variables.indices) {
            if (array[i] == '1') {
                sb.append(variables[i])
            } else if (array[i] == '0') {
                sb.append(variables[i]).append("'")
            }
        }
        return sb.toString()
    }
}
