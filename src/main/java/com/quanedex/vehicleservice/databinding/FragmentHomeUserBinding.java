/*
 * Binds the user home layout to four typed views: three TextViews and a RelativeLayout under
 * progress_bar. The inflate methods inflate fragment_home_user and pass the root to bind, which
 * finds each view by id in field order and either builds the binding or throws, naming the first
 * missing id. All fields are final and non-null once built.
 */
package com.quanedex.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanedex.vehicleservice.R;

public final class FragmentHomeUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView driverStatus;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView remainingDistance;

  private FragmentHomeUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView arrivalTime,
      @NonNull TextView driverStatus, @NonNull RelativeLayout progressBar,
      @NonNull TextView remainingDistance) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.driverStatus = driverStatus;
    this.progressBar = progressBar;
    this.remainingDistance = remainingDistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_home_user, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since the return casts it to one.
   */
  @NonNull
  public static FragmentHomeUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported below.
    int id;
    missingId: {
      // id is updated before each lookup; for example, a missing driver_status leaves id at
      // R.id.driver_status and that name appears in the exception.
      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.driver_status;
      TextView driverStatus = ViewBindings.findChildViewById(rootView, id);
      if (driverStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remainingDistance;
      TextView remainingDistance = ViewBindings.findChildViewById(rootView, id);
      if (remainingDistance == null) {
        break missingId;
      }

      // Reached only if all four lookups returned views.
      return new FragmentHomeUserBinding((RelativeLayout) rootView, arrivalTime, driverStatus,
          progressBar, remainingDistance);
    }
    // Resolves the failed id to its resource name for the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
