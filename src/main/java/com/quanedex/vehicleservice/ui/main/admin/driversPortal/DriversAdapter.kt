/*
 * Feeds drivers to a RecyclerView through the users screen's ViewHolder class, so both lists share
 * the row layout and its three text fields. Rows are read from the adapter's own copy of the
 * constructor's list.
 */
package com.quanedex.vehicleservice.ui.main.admin.driversPortal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.models.Driver
import com.quanedex.vehicleservice.ui.main.admin.usersPortal.UsersAdapter

/**
 * One row (single_user_layout, as for users) per driver; a tap hands the driver to clickListener.
 */
class DriversAdapter(driverList: List<Driver>, private val clickListener: (Driver) -> Unit) :
    RecyclerView.Adapter<UsersAdapter.ViewHolder>() {

    /**
     * toMutableList copies the input, so later changes to the caller's list do not reach the
     * adapter; code that edits this public list must notify the adapter itself.
     */
    val driverList: MutableList<Driver> = driverList.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UsersAdapter.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_user_layout, parent, false))

    override fun onBindViewHolder(holder: UsersAdapter.ViewHolder, position: Int) {
        val driver = driverList[position]
        holder.userName.text = driver.driverName
        holder.userPhone.text = driver.phone
        holder.userAddress.text = driver.address
        holder.itemView.setOnClickListener { clickListener(driver) }
    }

    override fun getItemCount() = driverList.size
}
