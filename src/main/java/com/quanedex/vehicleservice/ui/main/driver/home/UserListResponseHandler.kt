/*
 * Splits a user-list response into going and not-going users and shows each group in its own
 * RecyclerView with a count heading. The two lists are passed in and changed in place, so the
 * caller's lists hold the last response's users. A failure empties both groups and shows zero
 * counts, and loading changes nothing.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.models.UserListInfoResponse
import com.quanedex.vehicleservice.ui.main.driver.adapter.UserAvailabilityAdapter

class UserListResponseHandler(
    private val avUser: ArrayList<User>,
    private val uavUser: ArrayList<User>,
    private val goingRecyclerView: RecyclerView,
    private val goingText: TextView,
    private val notGoingRecyclerView: RecyclerView,
    private val notGoingText: TextView
) :
    Function1<ApiResponse<UserListInfoResponse>, Unit> {
    override fun invoke(response: ApiResponse<UserListInfoResponse>) {
        when (response) {
            is ApiResponse.Success -> {
                // Clearing first keeps users from an earlier response from being listed twice.
                avUser.clear()
                uavUser.clear()
                for (i in response.data.userListInfo.indices) {
                    // For example, three users with goingStatus true, false, true give "Going(2)"
                    // and "Not Going(1)".
                    if (response.data.userListInfo[i].goingStatus) {
                        avUser.add(response.data.userListInfo[i])
                    } else {
                        uavUser.add(response.data.userListInfo[i])
                    }
                }

                // A new adapter is set on each response instead of notifying the old one of
                // changes.
                goingRecyclerView.adapter = UserAvailabilityAdapter(avUser)
                goingText.text = "Going(${avUser.size})"
                notGoingRecyclerView.adapter = UserAvailabilityAdapter(uavUser)
                notGoingText.text =
                    "Not Going(${uavUser.size})"
            }
            is ApiResponse.Failure<UserListInfoResponse> -> {
                // On failure both lists end empty, so the headings read "Going(0)" and "Not
                // Going(0)".
                avUser.clear()
                uavUser.clear()
                goingRecyclerView.adapter = UserAvailabilityAdapter(avUser)
                goingText.text = "Going(${avUser.size})"

                notGoingRecyclerView.adapter = UserAvailabilityAdapter(uavUser)
                notGoingText.text =
                    "Not Going(${uavUser.size})"
            }
            ApiResponse.Loading -> {}
        }

    }
}
