/*
 * Binds the activity_user layout: a LinearLayout root with a Toolbar and a FragmentContainerView.
 * bind looks up the toolbar first, then the container, and throws naming the first one absent.
 * inflate builds the tree and defers to bind.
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
public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final FragmentContainerView userFragmentContainerView;
  private ActivityUserBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FragmentContainerView userFragmentContainerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userFragmentContainerView = userFragmentContainerView;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching happens afterwards via
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: with both views absent, the exception names toolbar, since
    // the lookup stops there.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.userFragmentContainerView;
      FragmentContainerView userFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (userFragmentContainerView == null) {
        break missingId;
      }
      // The cast needs the layout root to be a LinearLayout.
      return new ActivityUserBinding((LinearLayout) rootView, toolbar, userFragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
