/*
 * Binds the admin home layout to twelve typed view fields: five CardViews, six TextViews and a
 * RelativeLayout under progress_bar. The inflate methods inflate fragment_home_admin and hand its
 * root to bind. bind looks up each view by id in field order; if all are found it builds the
 * binding, otherwise it throws with the name of the first missing id. Fields are final and set
 * once in the private constructor, so a built instance never holds null.
 */
package com.quanedex.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanedex.vehicleservice.R;

public final class FragmentHomeAdminBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the RelativeLayout roots of the edit-route and
   * forgot-password bindings, so bind casts the root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allDrivers;

  @NonNull
  public final TextView allRoute;

  @NonNull
  public final TextView allUser;

  @NonNull
  public final CardView cAllDrivers;

  @NonNull
  public final CardView cAllRoute;

  @NonNull
  public final CardView cAllUsers;

  @NonNull
  public final CardView cPendingUser;

  @NonNull
  public final CardView cShowMap;

  @NonNull
  public final TextView dummy;

  @NonNull
  public final TextView pendingUser;

  /**
   * Looked up with the same progress_bar id that the other bindings here use, and typed as
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView showMap;

  private FragmentHomeAdminBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allDrivers,
      @NonNull TextView allRoute, @NonNull TextView allUser, @NonNull CardView cAllDrivers,
      @NonNull CardView cAllRoute, @NonNull CardView cAllUsers, @NonNull CardView cPendingUser,
      @NonNull CardView cShowMap, @NonNull TextView dummy, @NonNull TextView pendingUser,
      @NonNull RelativeLayout progressBar, @NonNull TextView showMap) {
    this.rootView = rootView;
    this.allDrivers = allDrivers;
    this.allRoute = allRoute;
    this.allUser = allUser;
    this.cAllDrivers = cAllDrivers;
    this.cAllRoute = cAllRoute;
    this.cAllUsers = cAllUsers;
    this.cPendingUser = cPendingUser;
    this.cShowMap = cShowMap;
    this.dummy = dummy;
    this.pendingUser = pendingUser;
    this.progressBar = progressBar;
    this.showMap = showMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root itself; the parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_home_admin, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeAdminBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported below.
    int id;
    missingId: {
      // Each lookup first stores its id, so a null result breaks out with id naming that view; the
      // order of these blocks decides which id is reported when several are missing.
      id = R.id.allDrivers;
      TextView allDrivers = ViewBindings.findChildViewById(rootView, id);
      if (allDrivers == null) {
        break missingId;
      }

      id = R.id.allRoute;
      TextView allRoute = ViewBindings.findChildViewById(rootView, id);
      if (allRoute == null) {
        break missingId;
      }

      id = R.id.allUser;
      TextView allUser = ViewBindings.findChildViewById(rootView, id);
      if (allUser == null) {
        break missingId;
      }

      // Example: if c_allDrivers is absent, the three TextViews above are found, id becomes
      // R.id.c_allDrivers, and the thrown message names that id.
      id = R.id.c_allDrivers;
      CardView cAllDrivers = ViewBindings.findChildViewById(rootView, id);
      if (cAllDrivers == null) {
        break missingId;
      }

      id = R.id.c_allRoute;
      CardView cAllRoute = ViewBindings.findChildViewById(rootView, id);
      if (cAllRoute == null) {
        break missingId;
      }

      id = R.id.c_allUsers;
      CardView cAllUsers = ViewBindings.findChildViewById(rootView, id);
      if (cAllUsers == null) {
        break missingId;
      }

      id = R.id.c_pendingUser;
      CardView cPendingUser = ViewBindings.findChildViewById(rootView, id);
      if (cPendingUser == null) {
        break missingId;
      }

      id = R.id.c_showMap;
      CardView cShowMap = ViewBindings.findChildViewById(rootView, id);
      if (cShowMap == null) {
        break missingId;
      }

      id = R.id.dummy;
      TextView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.pendingUser;
      TextView pendingUser = ViewBindings.findChildViewById(rootView, id);
      if (pendingUser == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.showMap;
      TextView showMap = ViewBindings.findChildViewById(rootView, id);
      if (showMap == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new FragmentHomeAdminBinding((ConstraintLayout) rootView, allDrivers, allRoute,
          allUser, cAllDrivers, cAllRoute, cAllUsers, cPendingUser, cShowMap, dummy, pendingUser,
          progressBar, showMap);
    }
    // Converts the failed id into its resource name for the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
