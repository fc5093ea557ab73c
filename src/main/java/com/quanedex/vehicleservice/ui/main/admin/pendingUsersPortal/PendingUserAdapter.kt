/*
 * Lists pending users in a RecyclerView using the users screen's ViewHolder, so the rows share
 * that screen's layout and three text views. Rows are drawn from the adapter's own copy of the
 * list.
 */
package com.quanedex.vehicleservice.ui.main.admin.pendingUsersPortal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.ui.main.admin.usersPortal.UsersAdapter.ViewHolder

/**
 * One row (single_user_layout) per user awaiting approval; a tap hands the user to clickListener.
 */
class PendingUserAdapter(userList: List<User>, private val clickListener: (User) -> Unit) :
    RecyclerView.Adapter<ViewHolder>() {

    val userList: MutableList<User> = userList.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_user_layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = userList[position]
        holder.userName.text = user.userName
        holder.userPhone.text = user.phone
        holder.userAddress.text = user.address
        // The listener is replaced on every bind, so a recycled row reports the user it currently
        // shows and not the one it held before.
        holder.itemView.setOnClickListener { clickListener(user) }
    }

    override fun getItemCount() = userList.size
}
