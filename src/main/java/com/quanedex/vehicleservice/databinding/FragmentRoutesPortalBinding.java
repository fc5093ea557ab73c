/*
 * Binds the routes portal layout to typed references for its add button, progress overlay and
 * route list, under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind
 * checks each required child by id in turn and builds the holder only when all three are present;
 * otherwise it throws with the missing resource name. The holder keeps no state beyond these final
 * view references.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentRoutesPortalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addBtn;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView routesRecyclerView;

  private FragmentRoutesPortalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addBtn, @NonNull RelativeLayout progressBar,
      @NonNull RecyclerView routesRecyclerView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.progressBar = progressBar;
    this.routesRecyclerView = routesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutesPortalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the XML, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutesPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand, so bind sees the same root either
    // way. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.fragment_routes_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutesPortalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The checks stop at the first missing view. For example, if addBtn and progress_bar are
      // both absent, the error names addBtn.
      id = R.id.addBtn;
      FloatingActionButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.routesRecyclerView;
      RecyclerView routesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routesRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentRoutesPortalBinding((ConstraintLayout) rootView, addBtn, progressBar,
          routesRecyclerView);
    }
    // Reached only through break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
