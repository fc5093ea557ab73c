/*
 * Binds the drivers portal layout, made of a floating add button, a recycler list and a loading
 * container, to typed fields. `inflate` builds the tree from `R.layout.fragment_drivers_portal`,
 * and `bind` resolves the three ids in order. `bind` constructs the holder only when all three are
 * present, and otherwise throws naming the first missing id.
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

public final class FragmentDriversPortalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addBtn;

  @NonNull
  public final RecyclerView driversRecyclerView;

  @NonNull
  public final RelativeLayout progressBar;

  private FragmentDriversPortalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addBtn, @NonNull RecyclerView driversRecyclerView,
      @NonNull RelativeLayout progressBar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.driversRecyclerView = driversRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriversPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriversPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that `bind` expects;
    // with `attachToParent` true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_drivers_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriversPortalBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, skipping construction; `id` keeps the failing id for the
    // message.
    missingId: {
      id = R.id.addBtn;
      FloatingActionButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.driversRecyclerView;
      RecyclerView driversRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (driversRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`; a layout with another top element fails at this
      // cast.
      return new FragmentDriversPortalBinding((ConstraintLayout) rootView, addBtn,
          driversRecyclerView, progressBar);
    }
    // The error names the first missing view, such as `...:id/driversRecyclerView`, even if later
    // ids are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
