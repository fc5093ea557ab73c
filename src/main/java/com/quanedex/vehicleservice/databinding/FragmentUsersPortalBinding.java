/*
 * Binds the fragment_users_portal layout: a ConstraintLayout root holding a floating add button, a
 * progressBar container and a RecyclerView. inflate creates the tree and passes it to bind. bind
 * looks up the three IDs in order and builds the binding only if all of them exist; otherwise it
 * throws a NullPointerException that names the first one missing.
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
public final class FragmentUsersPortalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final FloatingActionButton addBtn;
  @NonNull
  public final RelativeLayout progressBar;
  @NonNull
  public final RecyclerView usersRecyclerView;
  /**
   * Only reachable from bind, so the three fields are never null.
   */
  private FragmentUsersPortalBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton addBtn, @NonNull RelativeLayout progressBar, @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.progressBar = progressBar;
    this.usersRecyclerView = usersRecyclerView;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static FragmentUsersPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The view is added by hand after inflating with
   * attachToRoot false, so that the layout root, not the parent, goes to bind.
   */
  @NonNull
  public static FragmentUsersPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_users_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersPortalBinding bind(@NonNull View rootView) {
    // After a failed lookup id still names that view; for example, it holds usersRecyclerView if
    // that view is absent while addBtn and progress_bar were found.
    int id;
    missingId: {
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
      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }
      // Casting the root fails with a ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentUsersPortalBinding((ConstraintLayout) rootView, addBtn, progressBar, usersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
