/*
 * Shows whatever list was last handed to differ.submitList. The differ compares that list with the
 * current one off the main thread, then tells this adapter which rows to insert, remove or rebind.
 * The delete button only reports the stoppage; to remove it, the owner submits a new list without
 * it.
 */
package com.quanedex.vehicleservice.ui.main.admin.routePortal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.models.Stoppage

/**
 * The numbered stoppages of a route (single_stoppage_layout), as differ.currentList holds them;
 * the delete button hands its stoppage to onDelete.
 */
class StoppageAdapter(private val onDelete: (Stoppage) -> Unit) :
    RecyclerView.Adapter<StoppageAdapter.ItemViewHolder>() {

    /**
     * Public so the owner can submit lists. Submitting the very same list instance again is
     * ignored, so a changed list must be a new instance.
     */
    val differ: AsyncListDiffer<Stoppage> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Stoppage>() {
        // Identity, not equality: an equal copy of a stoppage in a new list counts as one item
        // removed and another inserted.
        override fun areItemsTheSame(oldItem: Stoppage, newItem: Stoppage) = oldItem === newItem

        // For items kept by identity, equals decides whether the row is rebound.
        override fun areContentsTheSame(oldItem: Stoppage, newItem: Stoppage) = oldItem == newItem
    })

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stoppageNumber: TextView = itemView.findViewById(R.id.stoppageNumber)
        val stoppageName: TextView = itemView.findViewById(R.id.stoppageName)
        val deleteButton: ImageView = itemView.findViewById(R.id.deleteButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_stoppage_layout, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val stoppage = differ.currentList[position]
        // One-based display number; for example, position 0 shows 1.
        holder.stoppageNumber.text = (position + 1).toString()
        holder.stoppageName.text = stoppage.name
        // Captures the stoppage object of this bind, not its position.
        holder.deleteButton.setOnClickListener { onDelete(stoppage) }
    }

    override fun getItemCount() = differ.currentList.size
}
