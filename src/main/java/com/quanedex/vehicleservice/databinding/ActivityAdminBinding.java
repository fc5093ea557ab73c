/*
 * Holds typed references to the activity_admin layout's views: a LinearLayout root, a
 * FragmentContainerView and a Toolbar. inflate builds the view tree and hands it to bind. bind
 * looks up each child by id and throws if any is absent, so an instance always has every field
 * set.
 */
package com.quanedex.vehicleservice.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quanedex.vehicleservice.R;
public final class ActivityAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FragmentContainerView adminFragmentContainerView;
  @NonNull
  public final Toolbar toolbar;
  private ActivityAdminBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView adminFragmentContainerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adminFragmentContainerView = adminFragmentContainerView;
    this.toolbar = toolbar;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root itself. A non-null parent still supplies layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // a missing toolbar gives a message ending in :id/toolbar.
    missingId: {
      id = R.id.adminFragmentContainerView;
      FragmentContainerView adminFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adminFragmentContainerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new ActivityAdminBinding((LinearLayout) rootView, adminFragmentContainerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
