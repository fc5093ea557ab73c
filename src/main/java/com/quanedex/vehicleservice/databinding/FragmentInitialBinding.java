/*
 * Binds the initial screen's layout to three MaterialButtons (admin, driver, user) and a
 * RelativeLayout under progress_bar. The inflate methods inflate fragment_initial and pass the
 * root to bind, which finds each view by id in field order and either builds the binding or
 * throws, naming the first missing id. Fields are final and set once, so a built instance holds no
 * null view.
 */
package com.quanedex.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanedex.vehicleservice.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentInitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton admin;

  @NonNull
  public final MaterialButton driver;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final MaterialButton user;

  private FragmentInitialBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton admin,
      @NonNull MaterialButton driver, @NonNull RelativeLayout progressBar,
      @NonNull MaterialButton user) {
    this.rootView = rootView;
    this.admin = admin;
    this.driver = driver;
    this.progressBar = progressBar;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_initial, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentInitialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported below.
    int id;
    missingId: {
      // id is set before each lookup, so if, say, driver is missing, id holds R.id.driver when the
      // break runs and that name is reported.
      id = R.id.admin;
      MaterialButton admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.driver;
      MaterialButton driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.user;
      MaterialButton user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FragmentInitialBinding((ConstraintLayout) rootView, admin, driver, progressBar,
          user);
    }
    // Turns the failed id into its resource name for the exception thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
