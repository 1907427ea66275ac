/*
 * Shows each minimized expression string as a numbered list row with a circuit button, plus test
 * and detail buttons when showActions is set. A long press on a row copies its text to the
 * clipboard. Binding attaches an IndexedClickListener to each active button, carrying a button
 * code, the row position and this adapter; Listener declares the three matching per-row callbacks.
 */
package app.injection.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.cyrovex.booleanalgebra.R
import unnamed.IndexedClickListener

class LogicListAdapter(
    private val showActions: Boolean,
    private val results: ArrayList<String>,
    @JvmField val listener: Listener
) :
    RecyclerView.Adapter<ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val h = holder as LogicViewHolder
        h.logicText.text = results[position]
        h.serialNoText.text = String.format("Logic %s", position + 1)
        // Codes 0, 1 and 2 tell the circuit, test and detail buttons apart for the same position.
        // New listeners are attached on every bind, so a recycled row reports its current
        // position.
        h.circuitButton.setOnClickListener(IndexedClickListener(0, position, this))
        if (showActions) {
            h.testButton.setOnClickListener(IndexedClickListener(1, position, this))
            h.detailButton.setOnClickListener(IndexedClickListener(2, position, this))
        } else {
            h.testButton.visibility = View.GONE
            h.detailButton.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.logic_list_item, parent, false)
        return LogicViewHolder(view)
    }

    override fun getItemCount(): Int {
        return results.size
    }

    interface Listener {
        fun onCircuitClick(i: Int)
        fun onTestClick(i: Int)
        fun onDetailClick(i: Int)
    }

    /**
     * Looks up its views once at creation, so binding only sets text and listeners.
     */
    class LogicViewHolder(itemView: View) : ViewHolder(itemView) {
        val logicText: TextView
        val serialNoText: TextView
        val testButton: ImageButton
        val detailButton: ImageButton
        val circuitButton: ImageButton


        init {
            logicText = itemView.findViewById(R.id.logic)
            serialNoText = itemView.findViewById(R.id.logicSerialNo)
            testButton = itemView.findViewById(R.id.btnTest)
            detailButton = itemView.findViewById(R.id.btnDetail)
            circuitButton = itemView.findViewById(R.id.btnCircuit)
            // Copies the text currently shown, so a recycled holder copies whatever was last
            // bound; returning true consumes the long press.
            itemView.setOnLongClickListener { v ->
                val context = v.context
                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("Logic", logicText.text.toString())
                manager.setPrimaryClip(clipData)
                Toast.makeText(context, "Logic copied to clipboard",
                    Toast.LENGTH_SHORT).show()
                true
            }
        }
    }
}
