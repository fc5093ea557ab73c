/*
 * Binds the pending-users portal layout to typed references for its list and its progress overlay.
 * The root of that layout is a ConstraintLayout. inflate builds the view tree and hands the root
 * to bind. bind looks up each required child by id in a fixed order and either returns a holder of
 * final fields or throws, naming the first id it could not find. Callers then reach the views
 * through the public fields and getRoot.
 */
package com.quanedex.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanedex.vehicleservice.R;

public final class FragmentPendingUsersPortalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pendingUserRecycler;

  @NonNull
  public final RelativeLayout progressBar;

  private FragmentPendingUsersPortalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pendingUserRecycler, @NonNull RelativeLayout progressBar) {
    this.rootView = rootView;
    this.pendingUserRecycler = pendingUserRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingUsersPortalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingUsersPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the same bind step runs either way. A non-null
    // parent still supplies layout params to the root. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.fragment_pending_users_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingUsersPortalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pendingUserRecycler;
      RecyclerView pendingUserRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pendingUserRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when both children were found.
      return new FragmentPendingUsersPortalBinding((ConstraintLayout) rootView, pendingUserRecycler,
          progressBar);
    }
    // Reached only through break, so id holds the lookup that failed, and getResourceName turns it
    // into the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
