/*
 * Minimizes a Boolean function on a background thread. The terms' bit strings are merged into
 * prime implicants, and each implicant is expanded back into the minterms it covers. A
 * backtracking search then picks the smallest sets of implicants that still cover every selected
 * minterm. run drives the whole sequence, while combineImplicants and expandDontCares supply the
 * implicants. During the search, SolutionCollector and the SelectionTracker in searchState share a
 * per-minterm cover count and a one-element best-size array; setting cancelled makes run return at
 * its next check without posting a result.
 */
package app.algebra.util

import android.util.SparseIntArray
import app.kmap.Implicant
import app.kmap.SolverResult
import app.kmap.TermGroup
import androidx.fragment.app.FragmentActivity
import java.util.regex.Pattern
import kotlin.math.pow

class LogicMinimizer(
    private val funcInput: TermGroup,
    activity: FragmentActivity?
) :
    Runnable {
    /**
     * Bit width of every term pattern, taken from funcInput.order when run starts.
     */
    private var variableCount: Int = 0
    /**
     * Seeded with the selected terms' bit strings in run. combineImplicants then removes each pair
     * that merges and adds the merged pattern, so only patterns never absorbed remain.
     */
    private val primeImplicants: MutableSet<String> = HashSet()
    @JvmField
    var listener: MinimizerListener? = null
    var searchState: SelectionTracker? = null
    var activity: FragmentActivity? = activity
    /**
     * Checked between the stages of run and inside combineImplicants; once true, run returns
     * without posting a result.
     */
    var cancelled = false

    /**
     * Orders implicants by how many minterms they cover, fewest first, so the search meets the
     * narrowest implicants at the lowest indices.
     */
    private object TermComparator : Comparator<Implicant> {
        override fun compare(o1: Implicant, o2: Implicant): Int {
            return o1.includes.size - o2.includes.size
        }
    }

    /**
     * Shares state with run: counts maps each selected minterm to how many remaining implicants
     * cover it, bestSize[0] holds the smallest set size seen, and solutions is the same list
     * stored as the result's groups.
     */
    private class SolutionCollector(
        private val terms: ArrayList<Implicant>,
        private val counts: SparseIntArray,
        private val bestSize: IntArray,
        private val solutions: ArrayList<ArrayList<Implicant>>
    ) : SelectionTracker.SelectionListener {
        /**
         * Collects the implicants whose removed flag is false. A set is kept when its size is not
         * above the best so far, which also lowers the best, so ties are all recorded while
         * earlier larger sets are pruned later in run; at most 500 sets are stored.
         */
        override fun update(removed: BooleanArray) {
            val result = ArrayList<Implicant>()
            var i = 0
            val size = removed.size
            while (i < size) {
                if (!removed[i]) {
                    result.add(terms[i])
                }
                i++
            }
            if (bestSize[0] >= result.size) {
                bestSize[0] = result.size
                if (solutions.size < 500)
                    solutions.add(result)
            }
        }

        /**
         * Adds one cover for each minterm of term i; minterms absent from counts read -1 and are
         * skipped.
         */
        override fun add(i: Int) {
            for (v in terms[i].includes) {
                val t = counts[v, -1]
                if (t != -1) {
                    counts.put(v, t + 1)
                }
            }
        }

        /**
         * True only when every selected minterm of term i has a cover count other than 1; a count
         * of exactly 1 means this term is its last cover. Unselected minterms read -1 and never
         * block.
         */
        override operator fun contains(i: Int): Boolean {
            for (v in terms[i].includes) {
                val j: Int = counts.get(v, -1)
                if (j == 1) return false
            }
            return true
        }

        /**
         * Inverse of add: one fewer cover for each selected minterm of term i.
         */
        override fun remove(i: Int) {
            for (v in terms[i].includes) {
                val t = counts[v, -1]
                if (t != -1) {
                    counts.put(v, t - 1)
                }
            }
        }
    }

    override fun run() {
        // Posts a CompletionNotifier to the UI thread before any work; a failure here is printed
        // and the run carries on.
        try {
            if (activity != null && !activity!!.isFinishing) {
                activity!!.runOnUiThread(CompletionNotifier(this))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        val terms = funcInput.terms
        variableCount = funcInput.order

        // Cover count per selected minterm, keyed by the term's first included value. Only keys
        // put here are counted later, so unselected minterms stay absent.
        val bits = SparseIntArray()
        if (cancelled)
            return

        // Every term's bit string enters this set once, selected or not, but only selected terms
        // must be covered by the result.
        val tempFilteredBinary = HashSet<String>()
        for (t in terms) {
            t.padBinary(variableCount)
            tempFilteredBinary.add(t.binary)
            if (t.selected) {
                bits.put(t.includes[0], 0)
                primeImplicants.add(t.binary)
            }
        }

        val filteredBinary = ArrayList<String>(tempFilteredBinary)
        // Empties the input's term list; implicants are rebuilt from the merged patterns below.
        terms.clear()

        val output = SolverResult()

        // No selected term gives the constant 0. If all 2^variableCount patterns appear among the
        // terms, e.g. all 8 for three variables, the result is the constant 1.
        if (primeImplicants.size == 0) {
            output.constant = true
            output.constantValue = 0
        } else if (filteredBinary.size.toDouble() == 2.0.pow(
                variableCount.toDouble()
            )
        ) {
            output.constant = true
            output.constantValue = 1
        } else {
            if (cancelled)
                return

            val QMResult = combineImplicants(filteredBinary)

            if (cancelled) return

            val finalTerms = ArrayList<Implicant>()

            // Each prime pattern becomes an implicant whose includes are its expanded minterm
            // numbers, and each selected minterm it covers gets one more cover in bits.
            for (sa in QMResult) {
                val temp = Implicant()
                temp.binary = sa
                temp.selected = true
                val ary: Array<String?> =
                    expandDontCares(sa, 0).split(",".toRegex()).toTypedArray()
                temp.includes =
                    IntArray(ary.size)
                for (i in ary.indices) temp.includes[i] = ary[i]!!.toInt()
                finalTerms.add(temp)

                for (v in temp.includes) {
                    val t = bits.get(v, -1)
                    if (t != -1) {
                        bits.put(v, bits[v, -1] + 1)
                    }
                }
            }
            QMResult.clear()

            if (cancelled) return

            if (finalTerms.size > 1)
                finalTerms.sortWith(TermComparator)

            val solutions = ArrayList<ArrayList<Implicant>>()
            output.groups = solutions

            // One-element array so SolutionCollector can lower the best size and run can read it
            // after the search; it starts at the count of all implicants.
            val bestSize = intArrayOf(finalTerms.size)

            searchState = SelectionTracker(
                SolutionCollector(finalTerms, bits, bestSize, solutions),
                -1, finalTerms.size
            )

            // Backtracking search over the implicants for the smallest covering selections
            while (!searchState!!.isDirty) {
                // While the cursor is inside the list, each implicant that
                // SolutionCollector.contains reports as droppable without uncovering a minterm is
                // passed to select; the cursor advances either way.
                if (searchState!!.cursor < searchState!!.size) {
                    if (searchState!!.contains(searchState!!.cursor)) {
                        searchState!!.select(searchState!!.cursor)
                        searchState!!.cursor = searchState!!.cursor + 1
                    } else {
                        searchState!!.cursor = searchState!!.cursor + 1
                    }
                } else if (searchState!!.cursor == searchState!!.size) {
                    // At the end of the list, update hands the current selection to the collector.
                    // The search stops once the tracker is empty; otherwise the cursor restarts
                    // just past the index that reverse returns.
                    searchState!!.update()
                    if (searchState!!.isEmpty) break
                    searchState!!.cursor = searchState!!.reverse() + 1
                }
            }

            // Drops sets recorded before the best size fell, e.g. with sizes [4, 3, 3] and a best
            // of 3 the first goes; i-- rechecks the element that shifted into slot i.
            var i = 0
            while (i < solutions.size) {
                if (bestSize[0] < solutions[i].size) {
                    solutions.removeAt(i)
                    i--
                }
                i++
            }
        }

        if (cancelled) return

        // The result is posted only if the run was not cancelled and the activity is not
        // finishing.
        try {
            if (activity != null && !activity!!.isFinishing) {
                activity!!.runOnUiThread(ResultNotifier(this, output))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Replaces each don't-care '2' with both 0 and 1 and returns the comma-separated decimal values
    private fun expandDontCares(string: String, i: Int): String {
        // replaceFirst hits position i because every earlier '2' was already replaced on this
        // branch; e.g. "102" gives "4,5", the lower value first.
        return if (i == string.length) {
            "" + string.toInt(2)
        } else if (string[i] == '2') {
            expandDontCares(
                Pattern.compile("2").matcher(string).replaceFirst("0"),
                i + 1
            ) + "," +
                    expandDontCares(
                Pattern.compile("2").matcher(string).replaceFirst("1"),
                i + 1
            )
        } else {
            expandDontCares(string, i + 1)
        }
    }

    // Merges terms differing in exactly one bit (marked '2') and recurses until nothing merges
    private fun combineImplicants(bTerms: ArrayList<String>): MutableSet<String> {
        val output = HashSet<String>()
        if (cancelled) return output

        var combined = false
        var newPI: String
        var differCount: Int
        val newPat = HashSet<String>()
        for (i in bTerms.indices) {
            if (cancelled) {
                return output
            }

            var termCombined = false
            for (j in i + 1 until bTerms.size) {
                newPI = ""
                differCount = 0

                // Earlier '2' positions must match too, since they are compared like bits, and the
                // scan stops at the second difference. E.g. 0101 and 0111 give 0121, but 0101 and
                // 1110 do not merge.
                for (ck in 0 until bTerms[i].length) {
                    if (bTerms[i][ck] == bTerms[j][ck]) {
                        newPI += bTerms[i][ck]
                    } else {
                        newPI += "2"
                        differCount++
                        if (differCount == 2) {
                            break
                        }
                    }
                }
                // Both parents stop being prime, and the merged pattern becomes a candidate for
                // the next round.
                if (differCount == 1) {
                    primeImplicants.remove(bTerms[i])
                    primeImplicants.remove(bTerms[j])
                    combined = true
                    termCombined = true
                    primeImplicants.add(newPI)
                    output.add(newPI)
                }
            }
            // A term that merged as the second partner of an earlier pair is already gone from
            // primeImplicants, so the contains check keeps it out. Unselected terms never entered
            // primeImplicants and survive only through a merge.
            if (!termCombined && primeImplicants.contains(bTerms[i])) {
                newPat.add(bTerms[i])
            }
        }

        var lastTermPatterns: MutableSet<String>
        lastTermPatterns = newPat

        // Merged patterns go through another round, and the patterns that stayed prime at this
        // level are added to that round's result.
        if (combined) {
            lastTermPatterns = combineImplicants(ArrayList(output))
            lastTermPatterns.addAll(newPat)
        }
        return lastTermPatterns
    }

    /**
     * Receives the finished SolverResult together with the minimizer that produced it.
     */
    interface MinimizerListener {
        fun onFinished(result: SolverResult?, logicMinimizer: LogicMinimizer?)
        fun onStarted()
    }
}
