package com.quanedex.vehicleservice.ui.auth;

import android.app.Dialog;
import android.view.View;

import com.quanedex.vehicleservice.databinding.ActivityResetPasswordBinding;
import com.quanedex.vehicleservice.databinding.FragmentAdminResetPasswordBinding;
import com.quanedex.vehicleservice.databinding.FragmentAdminSignInBinding;
import com.quanedex.vehicleservice.databinding.FragmentCreateDriverBinding;
import com.quanedex.vehicleservice.databinding.FragmentCreateRouteBinding;
import com.quanedex.vehicleservice.databinding.FragmentCreateUserBinding;
import com.quanedex.vehicleservice.databinding.FragmentDriverSignInBinding;
import com.quanedex.vehicleservice.databinding.FragmentEditRouteBinding;
import com.quanedex.vehicleservice.databinding.FragmentForgotPasswordBinding;
import com.quanedex.vehicleservice.databinding.FragmentProfileAdminBinding;
import com.quanedex.vehicleservice.databinding.FragmentSignUpBinding;
import com.quanedex.vehicleservice.databinding.FragmentUserSignInBinding;
import com.quanedex.vehicleservice.models.Driver;
import com.quanedex.vehicleservice.models.Stoppage;
import com.quanedex.vehicleservice.models.User;
import com.quanedex.vehicleservice.ui.auth.forgotpassword.ForgotPasswordFragment;
import com.quanedex.vehicleservice.ui.auth.signin.AdminSignInFragment;
import com.quanedex.vehicleservice.ui.auth.signin.DriverSignInFragment;
import com.quanedex.vehicleservice.ui.auth.signin.UserSignInFragment;
import com.quanedex.vehicleservice.ui.auth.signup.SignUpFragment;
import com.quanedex.vehicleservice.ui.main.admin.driversPortal.CreateDriverFragment;
import com.quanedex.vehicleservice.ui.main.admin.driversPortal.DriversAdapter;
import com.quanedex.vehicleservice.ui.main.admin.driversPortal.DriversPortalFragment;
import com.quanedex.vehicleservice.ui.main.admin.pendingUsersPortal.PendingUserAdapter;
import com.quanedex.vehicleservice.ui.main.admin.pendingUsersPortal.PendingUsersPortalFragment;
import com.quanedex.vehicleservice.ui.main.admin.profile.AdminProfileFragment;
import com.quanedex.vehicleservice.ui.main.admin.profile.AdminResetPasswordFragment;
import com.quanedex.vehicleservice.ui.main.admin.routePortal.CreateRouteFragment;
import com.quanedex.vehicleservice.ui.main.admin.routePortal.EditRouteFragment;
import com.quanedex.vehicleservice.ui.main.admin.routePortal.StoppageAdapter;
import com.quanedex.vehicleservice.ui.main.admin.usersPortal.CreateUserFragment;
import com.quanedex.vehicleservice.ui.main.admin.usersPortal.UsersAdapter;
import com.quanedex.vehicleservice.ui.main.admin.usersPortal.UsersPortalFragment;
import com.quanedex.vehicleservice.ui.main.driver.adapter.UserAvailabilityAdapter;
import com.google.android.material.snackbar.Snackbar;

/**
 * Shared click listener for many screens and adapters. caseId fixes which handler runs and what
 * types target and argument must have. A mismatch throws ClassCastException only when the view is
 * clicked.
 */
public final class AuthClickDispatcher implements View.OnClickListener {
    public final int caseId;
    public final Object target;
    public final Object argument;

    public AuthClickDispatcher(Object obj, Object obj2, int i) {
        this.caseId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.argument;
        Object obj2 = this.target;
        // Argument order is not uniform across cases. For cases 1, 3, 4, 5, 6, 14 and 19 the
        // target slot holds the binding and argument holds the fragment, while cases 0, 2, 11, 12
        // and 16 put the screen in target. Constructors must follow each case's casts exactly.
        switch (i) {
            case 0:
                ResetPasswordActivity.onResetPasswordClick((ResetPasswordActivity) obj2, (ActivityResetPasswordBinding) obj, view);
                return;
            case 1:
                ForgotPasswordFragment.onSendClick((FragmentForgotPasswordBinding) obj2, (ForgotPasswordFragment) obj, view);
                return;
            case 2:
                AdminSignInFragment.onSignInClick((AdminSignInFragment) obj2, (FragmentAdminSignInBinding) obj, view);
                return;
            case 3:
                DriverSignInFragment.onSignInClick((FragmentDriverSignInBinding) obj2, (DriverSignInFragment) obj, view);
                return;
            case 4:
                UserSignInFragment.onSignInClick((FragmentUserSignInBinding) obj2, (UserSignInFragment) obj, view);
                return;
            case 5:
                SignUpFragment.onSignUpClicked((FragmentSignUpBinding) obj2, (SignUpFragment) obj, view);
                return;
            case 6:
                CreateDriverFragment.onCreateDriverClick((FragmentCreateDriverBinding) obj2, (CreateDriverFragment) obj, view);
                return;
            case 7:
                DriversAdapter.onDriverClicked((DriversAdapter) obj2, (Driver) obj, view);
                return;
            case 8:
                DriversPortalFragment.onDeleteClicked((DriversPortalFragment) obj2, (Driver) obj, view);
                return;
            case 9:
                PendingUserAdapter.onUserClicked((PendingUserAdapter) obj2, (User) obj, view);
                return;
            case 10:
                PendingUsersPortalFragment.onDeclineButtonClick((PendingUsersPortalFragment) obj2, (User) obj, view);
                return;
            case 11:
                AdminProfileFragment.onResetPasswordClick((AdminProfileFragment) obj2, (FragmentProfileAdminBinding) obj, view);
                return;
            case 12:
                AdminResetPasswordFragment.onResetPasswordClick((AdminResetPasswordFragment) obj2, (FragmentAdminResetPasswordBinding) obj, view);
                return;
            case 13:
                CreateRouteFragment.showRoutePreview((CreateRouteFragment) obj2, (Dialog) obj, view);
                return;
            case 14:
                CreateRouteFragment.onCreateRouteClicked((CreateRouteFragment) obj2, (FragmentCreateRouteBinding) obj, view);
                return;
            case 15:
                EditRouteFragment.showRouteOnMap((EditRouteFragment) obj2, (Dialog) obj, view);
                return;
            case 16:
                EditRouteFragment.updateRouteFromForm((EditRouteFragment) obj2, (FragmentEditRouteBinding) obj, view);
                return;
            case 17:
                StoppageAdapter.ItemViewHolder.onStoppageClicked((StoppageAdapter) obj2, (Stoppage) obj, view);
                return;
            // Here target is a View rather than an adapter, unlike case 17.
            case 18:
                StoppageAdapter.ItemViewHolder.onItemViewClicked((View) obj2, (Stoppage) obj, view);
                return;
            case 19:
                CreateUserFragment.onCreateButtonClick((FragmentCreateUserBinding) obj2, (CreateUserFragment) obj, view);
                return;
            case 20:
                UsersAdapter.invokeUserCallback((UsersAdapter) obj2, (User) obj, view);
                return;
            case 21:
                UsersPortalFragment.onDeleteClick((UsersPortalFragment) obj2, (User) obj, view);
                return;
            // Here target is the User and argument is the view holder.
            case 22:
                UserAvailabilityAdapter.dialPhone((User) obj2, (UserAvailabilityAdapter.ViewHolder) obj, view);
                return;
            // Any id from 23 upward reaches this branch. It expects a Snackbar target and a
            // View.OnClickListener argument.
            default:
                Snackbar.a((Snackbar) obj2, (View.OnClickListener) obj, view);
                return;
        }
    }
}
