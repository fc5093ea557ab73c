/*
 * Binds a read-only user list by position, showing each user's name and phone. A tap on the call
 * view goes through dialPhone, which starts the dialer from the row's context.
 */
package com.quanedex.vehicleservice.ui.main.driver.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.models.User

/**
 * The users of a stoppage (single_user_availability), each with a call button that opens the
 * dialer on the user's phone.
 */
class UserAvailabilityAdapter(private val users: List<User>, private val status: String = "") :
    RecyclerView.Adapter<UserAvailabilityAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName: TextView = itemView.findViewById(R.id.user_name)
        val userPhone: TextView = itemView.findViewById(R.id.user_phone)
        val call: View = itemView.findViewById(R.id.call)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_user_availability, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        holder.userName.text = user.userName
        holder.userPhone.text = user.phone
        holder.call.setOnClickListener { dialPhone(user, holder, it) }
    }

    override fun getItemCount() = users.size

    companion object {
        @JvmStatic
        fun dialPhone(user: User, holder: ViewHolder, view: View) {
            // ACTION_DIAL only fills the number into the dialer, so no call permission is needed;
            // a phone of 123 becomes the URI tel:123. startActivity throws
            // ActivityNotFoundException when no app handles the intent.
            holder.itemView.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${user.phone}")))
        }
    }
}
