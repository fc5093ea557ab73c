/*
 * Binds the edit-route screen's layout to fourteen typed view fields so callers don't need their
 * own id lookups. Callers get an instance from one of the two inflate methods, which inflate
 * fragment_edit_route and pass its root to bind, or by calling bind on a root they already have.
 * bind looks up each child by id in a fixed order and fails fast, naming the first id it cannot
 * find, so a returned instance has every field set. All fields are final and set once in the
 * private constructor.
 */
package com.quanedex.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanedex.vehicleservice.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditRouteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addStoppage;

  @NonNull
  public final TextView addStoppageText;

  @NonNull
  public final MaterialButton btnDeleteRoute;

  @NonNull
  public final MaterialButton btnUpdateRoute;

  @NonNull
  public final MaterialCardView cvFullName;

  @NonNull
  public final MaterialCardView cvStopage;

  @NonNull
  public final RelativeLayout editRouteFragment;

  @NonNull
  public final TextInputEditText etRouteName;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final MaterialButton reviewRoute;

  @NonNull
  public final RecyclerView stoppageRecyclerView;

  @NonNull
  public final TextInputLayout tilFullName;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why each argument can be
   * marked non-null.
   */
  private FragmentEditRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton addStoppage, @NonNull TextView addStoppageText,
      @NonNull MaterialButton btnDeleteRoute, @NonNull MaterialButton btnUpdateRoute,
      @NonNull MaterialCardView cvFullName, @NonNull MaterialCardView cvStopage,
      @NonNull RelativeLayout editRouteFragment, @NonNull TextInputEditText etRouteName,
      @NonNull LinearLayout l2, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout progressBar, @NonNull MaterialButton reviewRoute,
      @NonNull RecyclerView stoppageRecyclerView, @NonNull TextInputLayout tilFullName) {
    this.rootView = rootView;
    this.addStoppage = addStoppage;
    this.addStoppageText = addStoppageText;
    this.btnDeleteRoute = btnDeleteRoute;
    this.btnUpdateRoute = btnUpdateRoute;
    this.cvFullName = cvFullName;
    this.cvStopage = cvStopage;
    this.editRouteFragment = editRouteFragment;
    this.etRouteName = etRouteName;
    this.l2 = l2;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.reviewRoute = reviewRoute;
    this.stoppageRecyclerView = stoppageRecyclerView;
    this.tilFullName = tilFullName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same layout that was passed to bind, so with attachToParent true this is the
    // view that was added to the parent.
    return rootView;
  }

  @NonNull
  public static FragmentEditRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even with a parent, so the returned view is the layout's own
    // root rather than the parent, and any attaching happens in the step below.
    View root = inflater.inflate(R.layout.fragment_edit_route, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentEditRouteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the id of the first view
      // that was not found.
      id = R.id.addStoppage;
      AppCompatButton addStoppage = ViewBindings.findChildViewById(rootView, id);
      if (addStoppage == null) {
        break missingId;
      }

      id = R.id.addStoppageText;
      TextView addStoppageText = ViewBindings.findChildViewById(rootView, id);
      if (addStoppageText == null) {
        break missingId;
      }

      id = R.id.btn_delete_route;
      MaterialButton btnDeleteRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRoute == null) {
        break missingId;
      }

      id = R.id.btn_update_route;
      MaterialButton btnUpdateRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateRoute == null) {
        break missingId;
      }

      id = R.id.cv_fullName;
      MaterialCardView cvFullName = ViewBindings.findChildViewById(rootView, id);
      if (cvFullName == null) {
        break missingId;
      }

      // Example: if cv_stopage is absent, the five views above are found, id becomes
      // R.id.cv_stopage, the lookup returns null, and the message names cv_stopage; nothing after
      // it is searched.
      id = R.id.cv_stopage;
      MaterialCardView cvStopage = ViewBindings.findChildViewById(rootView, id);
      if (cvStopage == null) {
        break missingId;
      }

      id = R.id.editRouteFragment;
      RelativeLayout editRouteFragment = ViewBindings.findChildViewById(rootView, id);
      if (editRouteFragment == null) {
        break missingId;
      }

      id = R.id.et_routeName;
      TextInputEditText etRouteName = ViewBindings.findChildViewById(rootView, id);
      if (etRouteName == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.review_route;
      MaterialButton reviewRoute = ViewBindings.findChildViewById(rootView, id);
      if (reviewRoute == null) {
        break missingId;
      }

      id = R.id.stoppageRecyclerView;
      RecyclerView stoppageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stoppageRecyclerView == null) {
        break missingId;
      }

      id = R.id.til_fullName;
      TextInputLayout tilFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilFullName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new FragmentEditRouteBinding((RelativeLayout) rootView, addStoppage, addStoppageText,
          btnDeleteRoute, btnUpdateRoute, cvFullName, cvStopage, editRouteFragment, etRouteName, l2,
          linearLayout, progressBar, reviewRoute, stoppageRecyclerView, tilFullName);
    }
    // Turns the int id into its full resource name so the message is readable rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
