/*
 * Takes a typed Boolean expression, checks and normalizes it, encodes its product terms and hands
 * them to a background minimizer. A row of symbol buttons inserts operators and brackets at the
 * cursor through onClick. The Minimize button validates the text and fades itself out. After the
 * fade it encodes the terms on Dispatchers.Default and submits a TermGroup to jobHandler with this
 * fragment as listener. onFinished either stores the groups in the MinimizerState taken from the
 * host in onAttach and navigates on, or toasts a constant result, and in both cases fades the
 * button back in.
 */
package com.cyrovex.booleanalgebra.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.algebra.nav.FunctionMinimizerToLogicAction
import app.algebra.nav.HiltFunctionMinimizerFragment
import app.algebra.util.BooleanSimplifier
import app.algebra.util.LogicMinimizer
import app.util.AdHelper
import app.util.BitUtils
import app.util.JobHandler
import app.kmap.Implicant
import app.kmap.SolverResult
import app.kmap.TermGroup
import app.model.MinimizerState
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyrovex.booleanalgebra.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.regex.Pattern

/**
 * Serves as click listener for the symbol buttons and as the MinimizerListener that receives the
 * solver result.
 */
class FunctionMinimizerFragment : HiltFunctionMinimizerFragment(), View.OnClickListener, LogicMinimizer.MinimizerListener {
    var functionInput: EditText? = null
    var minimizeButton: TextView? = null

    /**
     * Holds the normalized input; the Minimize handler sets it before the background work reads
     * it, so reading it earlier throws as an uninitialized lateinit.
     */
    lateinit var function: String
    var buttonContainer: LinearLayout? = null
    /**
     * buttons and buttonValues are index-aligned: onClick finds the tapped button's index and
     * inserts the value at that same index.
     */
    var buttons: ArrayList<Button>? = null
    var buttonValues: ArrayList<String>? = null
    var state: MinimizerState? = null
    /**
     * Must be initialized before the first accepted Minimize press, because the background work
     * submits through it.
     */
    lateinit var jobHandler: JobHandler
    /**
     * Inflates one button with the given text, margins, padding and rounded background, and
     * records s as the text it inserts; onViewCreated adds the buttons to the container later.
     */
    private fun addButton(s: String) {
        val inflate = LayoutInflater.from(hiltContext)
            .inflate(R.layout.button, buttonContainer, false) as Button
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(4, 1, 4, 1)
        inflate.text = s
        inflate.layoutParams = layoutParams
        inflate.isAllCaps = false
        inflate.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.round_rect
        )
        inflate.setPadding(20, 5, 20, 5)
        buttonValues?.add(s)
        buttons?.add(inflate)
    }

    override fun onStarted() {}

    /**
     * When constant is false, the groups are stored in state and navigation continues. Otherwise
     * the result is reported as a constant, LOW when constantValue is 0 and HIGH in all other cases.
     */
    override fun onFinished(result: SolverResult?, logicMinimizer: LogicMinimizer?) {
        if (!result!!.constant) {
            state!!.setSumOfProducts(true)
            state!!.setGroups(result.groups)
            NavHostFragment.findNavController(this).navigate(FunctionMinimizerToLogicAction())
        } else if (result.constantValue == 0) {
            Toast.makeText(hiltContext, "always LOW(0)", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(hiltContext, "always HIGH(1)", Toast.LENGTH_LONG).show()
        }
        // Runs in every branch and brings back the button hidden before solving, fading it from
        // transparent to opaque over 600 ms.
        minimizeButton?.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .setDuration(600)
                .alpha(1f)
                .setListener(AlphaAnimationListener())
        }
    }

    /**
     * Builds the symbol row, sets the Minimize handler, loads the ad and logs the screen event
     * each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        functionInput = view.findViewById(R.id.editTextFunction)
        minimizeButton = view.findViewById(R.id.btnMinimize)
        buttonContainer = view.findViewById(R.id.button_container)
        // New lists on every view creation, so no button from an earlier view is reused.
        buttons = ArrayList()
        buttonValues = ArrayList()
        addButton("OR")
        addButton("Bar")
        // The first two labels differ from what they insert: after clearing, OR maps to "+" and
        // Bar to "'", and each bracket button added next appends its own text, so the two lists
        // stay aligned.
        buttonValues!!.clear()
        buttonValues!!.add("+")
        buttonValues!!.add("'")
        addButton("(")
        addButton(")")
        addButton("{")
        addButton("}")
        addButton("]")
        addButton("[")
        // Buttons appear in creation order: OR, Bar, (, ), {, }, ], [.
        for (button in buttons!!) {
            buttonContainer!!.addView(button)
            button.setOnClickListener(this)
        }
        minimizeButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                function = functionInput!!.text.toString()
                function = function.replace(" ".toRegex(), "")
                // Curly and square brackets become round ones, empty "()" pairs and double primes
                // are removed, dots are dropped and letters lowercased; e.g. "[A.B']''+c" becomes
                // "(ab')+c". Each replace is a single pass, so "(())" still leaves "()".
                function = function
                    .replace("[{\\[]".toRegex(), "(")
                    .replace("[]}]".toRegex(), ")")
                    .replace("\\(\\)".toRegex(), "")
                    .replace("''".toRegex(), "")
                    .replace("\\.".toRegex(), "")
                    .lowercase(Locale.getDefault())
                // Text that empties out here, such as only spaces or "()", gets an error and
                // stops.
                if (function.isEmpty()) {
                    functionInput?.error = "expression require"
                    return
                }
                // Adds 1 per '(' and subtracts 1 per ')'; only the total is tested, so any string
                // with matching counts passes this step.
                var balancing = 0
                for (c in function.toCharArray()) {
                    if (c == '(') {
                        balancing++
                    } else if (c == ')') {
                        balancing--
                    }
                }
                var syntax = true
                if (balancing == 0) {
                    // A '+' fails when first or last, when directly before ')' or '+', or right
                    // after '('; e.g. "a++b" and "(+a)" fail. A prime fails when first or right
                    // after '+', '*' or '('; e.g. "a+'b" fails while "(a+b)'" passes.
                    for (i in function.toCharArray().indices) {
                        if (function.toCharArray()[i] == '+') {
                            if (i == 0 || i == function.toCharArray().size - 1) {
                                syntax = false
                                break
                            } else if (function.toCharArray()[i + 1] == ')'
                                || function.toCharArray()[i - 1] == '('
                                || function.toCharArray()[i + 1] == '+'
                            ) {
                                syntax = false
                                break
                            }
                        } else if (function.toCharArray()[i] == '\'') {
                            if (i == 0) {
                                syntax = false
                                break
                            } else if (function.toCharArray()[i - 1] != ')' && (function.toCharArray()[i - 1] == '+' || function.toCharArray()[i - 1] == '*' || function.toCharArray()[i - 1] == '(')
                            ) {
                                syntax = false
                                break
                            }
                        }
                    }
                }
                // Needs both a zero balance and a scan without failures; any other case shows the
                // syntax error below.
                if (balancing == 0 && syntax) {
                    // Digits 2 to 9 are refused here, while 0 and 1 go on as constants.
                    if (Pattern.compile("[2-9]").matcher(function).find()) {
                        functionInput ?.run {
                            error = "function should not contain digit except 0 and 1."
                        } ?: return
                    } else {
                        // Solving starts only after the fade-out ends, so the button stays hidden
                        // while the job runs and onFinished fades it back in.
                        minimizeButton?.animate()?.setDuration(600)?.alpha(0f)
                            ?.setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    minimizeButton?.visibility = View.GONE
                                    // This scope is not tied to the fragment, so the work keeps
                                    // running after detach; the isAdded check below guards the
                                    // hand-off.
                                    CoroutineScope(Dispatchers.Default).launch {
                                        // The simplifier gets the normalized text both in its
                                        // constructor and in simplify; its output is split on '+'
                                        // into product terms below.
                                        val expressionNormalizer = BooleanSimplifier(function)
                                        val expr = expressionNormalizer.simplify(function)
                                        // The map keys are the distinct variable names in the
                                        // simplified expression; operators, brackets, primes and
                                        // the constants 0 and 1 are skipped. Their HashMap order
                                        // fixes the bit position of each variable in every term.
                                        val map: MutableMap<Char, Int?> = HashMap()
                                        for (c in expr.toCharArray()) {
                                            if (c != ')' && c != '(' && c != '+' && c != '\'' && c != '*' && c != '0' && c != '1') {
                                                map[c] = 0
                                            }
                                        }
                                        // An expression of constants alone keeps "1" as its one
                                        // name, so its terms still encode and give a constant.
                                        if (map.isEmpty()) map['1'] = 0
                                        val set = map.entries
                                        val sb = StringBuilder()
                                        for ((key) in set) {
                                            sb.append(key)
                                            sb.append(",")
                                        }
                                        // The map is never empty at this point, so the joined
                                        // names always end in a comma, which this removes; e.g.
                                        // keys a and b give "a,b," and then "a,b".
                                        sb.setLength(sb.length - 1)
                                        // The simplifier's label takes the same comma-joined names
                                        // that are split back into label below.
                                        expressionNormalizer.label = sb.toString()
                                        // A set, so product terms that encode to the same pattern
                                        // are kept once.
                                        val foundPattern: MutableSet<String> = HashSet()
                                        val label = sb.toString().split(",".toRegex())
                                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                                        // encode each product term per variable: 0 = complemented, 1 = plain, 2 = absent
                                        for (monomial in expr.split("\\+".toRegex())
                                            .dropLastWhile { it.isEmpty() }
                                            .toTypedArray()) {
                                            var termBinary: StringBuilder? = StringBuilder()
                                            // Within one product, double primes cancel, 0' becomes
                                            // 1 and 1' becomes 0. A product still holding 0 is
                                            // dropped as always false; otherwise its 1s, neutral
                                            // in a product, are removed. E.g. "a1'b" becomes "a0b"
                                            // and is dropped, and "a0'b" becomes "ab".
                                            var modReduced: String? =
                                                monomial.replace("''".toRegex(), "")
                                                    .replace("0'".toRegex(), "1")
                                                    .replace("1'".toRegex(), "0")
                                            if (modReduced!!.contains("0")) {
                                                modReduced = null
                                            } else {
                                                modReduced = modReduced.replace("1".toRegex(), "")
                                            }
                                            if (modReduced != null) {
                                                // Each name adds one digit in label order. With
                                                // names a,b,c, "ab'" gives 1 for a, 0 for b (its
                                                // primed form is removed first so the plain check
                                                // misses it) and 2 for c, so "102". A name found
                                                // both primed and plain, as in "aa'", makes the
                                                // product always false and discards the term.
                                                for (j in label.indices) {
                                                    var exists = false
                                                    if (modReduced!!.contains(label[j] + "'")) {
                                                        termBinary?.append("0")
                                                        modReduced =
                                                            modReduced.replace((label[j] + "'").toRegex(), "")
                                                        exists = true
                                                    }
                                                    if (modReduced!!.contains(label[j])) {
                                                        termBinary?.append("1")
                                                        if (exists) {
                                                            termBinary = null
                                                            break
                                                        }
                                                    } else if (!exists) {
                                                        termBinary?.append("2")
                                                    }
                                                }
                                                if (termBinary != null) {
                                                    foundPattern.add(termBinary.toString())
                                                }
                                            }
                                        }
                                        // Each pattern goes to expandDigits with start index 0,
                                        // which collects its results in allTerms; the set keeps
                                        // each resulting string once.
                                        val allTerms: MutableSet<String> = HashSet()
                                        for (pattern in foundPattern) {
                                            expressionNormalizer.expandDigits(allTerms, pattern, 0)
                                        }
                                        val termss = ArrayList<Implicant>()
                                        // Each string becomes a selected Implicant whose includes
                                        // holds one value: the digit string read as a decimal
                                        // Long, e.g. "011" as 11, then passed to
                                        // BitUtils.fromBinaryDigits. A 20-digit string starting
                                        // with 1 exceeds Long's range and makes toLong throw.
                                        for (binary in allTerms) {
                                            val term = Implicant()
                                            term.binary = binary
                                            term.selected = true
                                            term.includes = (
                                                IntArray(1).apply {
                                                    this[0] = BitUtils.fromBinaryDigits(
                                                        binary.toLong()
                                                    )
                                                }
                                            )
                                            termss.add(term)
                                        }
                                        expressionNormalizer.terms = termss

                                        // launch the logic minimizer only while the fragment is attached

                                        if (isAdded) {
                                            // Names are stored in label order, the same order as
                                            // the digits of every term, and their count gives
                                            // TermGroup its width.
                                            state?.variableNames = expressionNormalizer.label.split(",").toTypedArray()
                                            // This is skipped when the fragment is detached,
                                            // because requireActivity() would throw and state is
                                            // cleared in onDetach.
                                            val termGroup = TermGroup(expressionNormalizer.terms, state!!.variableNames.size)
                                            // The activity and this fragment are passed along so
                                            // the result comes back through onFinished.
                                            jobHandler.submit(
                                                termGroup,
                                                requireActivity(),
                                                this@FunctionMinimizerFragment
                                            )
                                        }
                                    }
                                }
                            })
                    }
                } else {
                    functionInput ?.run {
                        error = "syntactic error!"
                    } ?: return
                }
            }
        })
        val adView = view.findViewById<AdView>(R.id.adView)
        AdHelper.loadAd(adView)
        // This also marks the screen completed on creation; it is reset to true on each navigation
        // in onFinished.
        state?.setSumOfProducts(true)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("FunctionMinimizer", null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement MinimizerState; otherwise this cast throws
        // ClassCastException during attach.
        state = context as MinimizerState
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_function_minimizer,
            container,
            false
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Work still running after the fragment is detached finds state null; onFinished would then
        // throw on the !! access.
        state = null
    }

    override fun onClick(v: View) {
        // Scans all buttons for the tapped one and inserts its value at the cursor.
        for (i in buttons!!.indices) {
            if (v == buttons!![i]) {
                val sb = StringBuilder(functionInput!!.text.toString())
                var point = functionInput!!.selectionStart
                sb.insert(functionInput!!.selectionStart, buttonValues!![i])
                functionInput?.setText(sb)
                functionInput ?.run {
                    // Every inserted value is one character, so one step puts the cursor just
                    // after it; e.g. "ab" with the cursor at 1 and OR tapped gives "a+b" with the
                    // cursor at 2. setText replaces the text, so the selection has to be set again
                    // afterwards.
                    point++
                    setSelection(point)
                } ?: continue
            }
        }
    }
}
