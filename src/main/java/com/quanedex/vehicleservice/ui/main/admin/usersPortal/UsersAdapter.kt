/*
 * Keeps its own mutable copy of the users and binds three text fields per row. The click listener
 * receives the User object captured when the row was bound.
 */
package com.quanedex.vehicleservice.ui.main.admin.usersPortal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.models.User

/**
 * One row (single_user_layout) per user; a tap hands the user to clickListener.
 */
class UsersAdapter(userList: List<User>, private val clickListener: (User) -> Unit) :
    RecyclerView.Adapter<UsersAdapter.ViewHolder>() {

    /**
     * A copy, so later changes to the caller's list don't show here. Changes made through this
     * public list need a notify call on the adapter before the rows update.
     */
    val userList: MutableList<User> = userList.toMutableList()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName: TextView = itemView.findViewById(R.id.userName)
        val userPhone: TextView = itemView.findViewById(R.id.userPhone)
        val userAddress: TextView = itemView.findViewById(R.id.userAddress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_user_layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = userList[position]
        holder.userName.text = user.userName
        holder.userPhone.text = user.phone
        holder.userAddress.text = user.address
        holder.itemView.setOnClickListener { clickListener(user) }
    }

    override fun getItemCount() = userList.size
}
