/*
 * Binds a fixed list of routes by position; the adapter never changes the list, so showing other
 * routes needs a new adapter. Each bind sets the row's name and a click listener that parks the
 * tapped Route in a SavedStateHandle and then navigates.
 */
package com.quanedex.vehicleservice.ui.main.admin.routePortal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.models.Route

/**
 * One row (single_route_layout) per route; a tap opens EditRouteFragment, which reads the route
 * from the saved state under "route".
 */
class RoutesAdapter(private val routeList: List<Route>) : RecyclerView.Adapter<RoutesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val routeName: TextView = itemView.findViewById(R.id.routeName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_route_layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val route = routeList[position]
        holder.routeName.text = route.routeName
        holder.itemView.setOnClickListener {
            val navController = it.findNavController()
            // This runs before navigate, while the current entry is still the list screen's, so
            // the route is stored on that entry. If there is no entry or handle, the ?. chain
            // skips the store, but navigation still happens.
            navController.currentBackStackEntry?.savedStateHandle?.set("route", route)
            navController.navigate(R.id.editRouteFragment)
        }
    }

    override fun getItemCount() = routeList.size
}
