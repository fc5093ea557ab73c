/*
 * Maps the views of the fragment_create_route layout onto typed fields for a screen whose root is
 * a RelativeLayout. inflate produces the tree and delegates to bind. bind resolves twelve child
 * IDs one after another and builds the binding only when all are present, so the fields are never
 * null afterwards. A missing ID ends the lookup at once with a NullPointerException that carries
 * that ID's resource name.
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
public final class FragmentCreateRouteBinding implements ViewBinding {
  /**
   * The root is held as a RelativeLayout because bind casts to this type, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;
  /**
   * addStoppageMap is an AppCompatButton, unlike the MaterialButton fields, so the view under that
   * ID must be assignable to AppCompatButton or bind fails.
   */
  @NonNull
  public final AppCompatButton addStoppageMap;
  @NonNull
  public final TextView addStoppageText;
  @NonNull
  public final MaterialButton btnCreateRoute;
  @NonNull
  public final MaterialCardView cvFullName;
  @NonNull
  public final MaterialCardView cvStopage;
  @NonNull
  public final TextInputEditText etNickname;
  /**
   * l2 and linearLayout are plain containers that carry IDs, and like every other field they must
   * be present or bind throws.
   */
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
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentCreateRouteBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton addStoppageMap, @NonNull TextView addStoppageText, @NonNull MaterialButton btnCreateRoute, @NonNull MaterialCardView cvFullName, @NonNull MaterialCardView cvStopage, @NonNull TextInputEditText etNickname, @NonNull LinearLayout l2, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout progressBar, @NonNull MaterialButton reviewRoute, @NonNull RecyclerView stoppageRecyclerView, @NonNull TextInputLayout tilFullName) {
    this.rootView = rootView;
    this.addStoppageMap = addStoppageMap;
    this.addStoppageText = addStoppageText;
    this.btnCreateRoute = btnCreateRoute;
    this.cvFullName = cvFullName;
    this.cvStopage = cvStopage;
    this.etNickname = etNickname;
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
    return rootView;
  }
  @NonNull
  public static FragmentCreateRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout width and height attributes are not turned into
    // LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which is what bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_create_route, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRouteBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which view was absent.
    int id;
    // Breaking out of this block is the only route to the exception below, since the block itself
    // ends in a return.
    missingId: {
      id = R.id.addStoppageMap;
      // Searches rootView's descendants; a view found under this ID is cast to AppCompatButton, so
      // a different class there throws a ClassCastException.
      AppCompatButton addStoppageMap = ViewBindings.findChildViewById(rootView, id);
      if (addStoppageMap == null) {
        break missingId;
      }
      id = R.id.addStoppageText;
      TextView addStoppageText = ViewBindings.findChildViewById(rootView, id);
      if (addStoppageText == null) {
        break missingId;
      }
      id = R.id.btn_create_route;
      MaterialButton btnCreateRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRoute == null) {
        break missingId;
      }
      id = R.id.cv_fullName;
      MaterialCardView cvFullName = ViewBindings.findChildViewById(rootView, id);
      if (cvFullName == null) {
        break missingId;
      }
      id = R.id.cv_stopage;
      MaterialCardView cvStopage = ViewBindings.findChildViewById(rootView, id);
      if (cvStopage == null) {
        break missingId;
      }
      id = R.id.et_nickname;
      TextInputEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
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
      // The root must itself be a RelativeLayout: a tree whose top element is another type fails
      // here with a ClassCastException even though every child was found.
      return new FragmentCreateRouteBinding((RelativeLayout) rootView, addStoppageMap, addStoppageText, btnCreateRoute, cvFullName, cvStopage, etNickname, l2, linearLayout, progressBar, reviewRoute, stoppageRecyclerView, tilFullName);
    }
    // Turns the numeric ID into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
