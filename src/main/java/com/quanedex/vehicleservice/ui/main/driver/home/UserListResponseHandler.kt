package com.quanedex.vehicleservice.ui.main.driver.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.models.UserListInfoResponse
import com.quanedex.vehicleservice.ui.main.driver.adapter.UserAvailabilityAdapter
import kotlin.jvm.internal.Ref

/**
 * Splits the user list into going and not going, rebuilding both adapters and the counts in the
 * headers.
 */
class UserListResponseHandler(
    private val avUser: ArrayList<User>,
    private val uavUser: ArrayList<User>,
    private val availableUserAdapter: Ref.ObjectRef<UserAvailabilityAdapter>,
    private val recyclerView1: RecyclerView,
    private val goingText: TextView,
    private val unAvailableUserAdapter: Ref.ObjectRef<UserAvailabilityAdapter>,
    private val recyclerView2: RecyclerView,
    private val notGoingText: TextView
) :
    Function1<ApiResponse<UserListInfoResponse>, Unit> {
    override fun invoke(user: ApiResponse<UserListInfoResponse>) {
        when (user) {
            is ApiResponse.Success -> {
                // The lists are cleared first so a repeated response replaces the old entries
                // instead of appending to them.
                avUser.clear()
                uavUser.clear()
                for (i in user.data.userListInfo.indices) {
                    if (user.data.userListInfo[i].goingStatus) {
                        avUser.add(user.data.userListInfo[i])
                    } else {
                        uavUser.add(user.data.userListInfo[i])
                    }
                }

                // A fresh adapter is stored in the Ref so code outside this handler sees the
                // current one.
                availableUserAdapter.element = UserAvailabilityAdapter(avUser)
                recyclerView1.adapter = availableUserAdapter.element
                // The header count follows the list size, e.g. three going users give "Going(3)".
                goingText.text = "Going(${avUser.size})"
                unAvailableUserAdapter.element = UserAvailabilityAdapter(uavUser)
                recyclerView2.adapter = unAvailableUserAdapter.element
                notGoingText.text =
                    "Not Going(${uavUser.size})"
            }
            is ApiResponse.Failure<UserListInfoResponse> -> {
                // On failure both lists are emptied and shown, so the headers read "Going(0)" and
                // "Not Going(0)" rather than stale data.
                avUser.clear()
                uavUser.clear()
                availableUserAdapter.element = UserAvailabilityAdapter(avUser)
                recyclerView1.adapter = availableUserAdapter.element
                goingText.text = "Going(${avUser.size})"

                unAvailableUserAdapter.element = UserAvailabilityAdapter(uavUser)
                recyclerView2.adapter = unAvailableUserAdapter.element
                notGoingText.text =
                    "Not Going(${uavUser.size})"
            }
            ApiResponse.Loading -> {}
        }

    }
}
