/*
 * Declares the Dagger component tree that supplies objects to the app's activities, fragments,
 * views, view models and services. SingletonC is the root. Each small builder module declares one
 * subcomponent as a child and binds its Builder to the matching Hilt builder type, so a lifecycle
 * manager can ask the parent for that builder through an entry-point interface the parent
 * implements. The chain runs SingletonC, ActivityRetainedC, ActivityC, FragmentC,
 * ViewWithFragmentC, with ViewModelC under ActivityRetainedC, ViewC under ActivityC and ServiceC
 * under SingletonC. A child sees every binding of its ancestors but none of its siblings' or
 * descendants', and a child can only be built from a parent that already exists.
 */
package com.quanedex.vehicleservice;

import com.quanedex.vehicleservice.di.HiltModule;
import com.quanedex.vehicleservice.di.SingletonModule;
import com.quanedex.vehicleservice.ui.InitialFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.MainActivity_GeneratedInjector;
import com.quanedex.vehicleservice.ui.SplashActivity_GeneratedInjector;
import com.quanedex.vehicleservice.ui.auth.OtpVerifyActivity_GeneratedInjector;
import com.quanedex.vehicleservice.ui.auth.ResetPasswordActivity_GeneratedInjector;
import com.quanedex.vehicleservice.ui.auth.forgotpassword.ForgotPasswordFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.auth.signin.AdminSignInFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.auth.signin.DriverSignInFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.auth.signin.UserSignInFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.auth.signup.SignUpFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.AdminActivity_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.driversPortal.CreateDriverFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.driversPortal.DriversPortalFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.googleMap.AdminMapsActivity_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.home.AdminHomeFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.pendingUsersPortal.PendingUsersPortalFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.profile.AdminGetOtpFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.profile.AdminProfileFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.profile.AdminResetPasswordFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.routePortal.CreateRouteFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.routePortal.EditRouteFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.routePortal.RoutesPortalFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.usersPortal.CreateUserFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.admin.usersPortal.UsersPortalFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.driver.home.DriverActivity_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.driver.home.ProfileDialogFragment_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.user.UserActivity_GeneratedInjector;
import com.quanedex.vehicleservice.ui.main.user.home.UserHomeFragment_GeneratedInjector;
import com.quanedex.vehicleservice.viewmodels.AdminViewModel_HiltModules;
import com.quanedex.vehicleservice.viewmodels.AuthViewModel_HiltModules;
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel_HiltModules;
import com.quanedex.vehicleservice.viewmodels.DriverViewModel_HiltModules;
import com.quanedex.vehicleservice.viewmodels.RouteViewModel_HiltModules;
import com.quanedex.vehicleservice.viewmodels.UserViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Holder that only groups the nested component and module types. Their scopes and module lists
 * decide where each binding lives and how long a scoped instance is kept.
 */
public final class HiltApplication_HiltComponents {
    /**
     * Private constructor keeps the holder from being instantiated; only its nested types are
     * used.
     */
    private HiltApplication_HiltComponents() {
    }

    /**
     * Installed in SingletonC, which makes ServiceC a child of the root. DisableInstallInCheck
     * lifts Hilt's demand for an InstallIn annotation, since this module is named directly in a
     * component's module list.
     */
    @Module(
            subcomponents = HiltApplication_HiltComponents.ServiceC.class
    )
    @DisableInstallInCheck
    public interface ServiceCBuilderModule {
        /**
         * Code that asks for the framework's ServiceComponentBuilder receives ServiceC.Builder.
         * The binding is only an alias, so no extra object is made.
         */
        @Binds
        ServiceComponentBuilder bind(HiltApplication_HiltComponents.ServiceC.Builder builder);
    }

    /**
     * Installed in SingletonC. The ActivityRetainedC built from it outlives configuration changes
     * of one activity, so its scoped instances outlast any single ActivityC.
     */
    @Module(
            subcomponents = HiltApplication_HiltComponents.ActivityRetainedC.class
    )
    @DisableInstallInCheck
    public interface ActivityRetainedCBuilderModule {
        /**
         * SingletonC exposes this builder through the retained-component builder entry point it
         * implements, which is how an activity's retained component is first created.
         */
        @Binds
        ActivityRetainedComponentBuilder bind(HiltApplication_HiltComponents.ActivityRetainedC.Builder builder);
    }

    /**
     * Installed in ActivityRetainedC, so each ActivityC sits under the retained component of its
     * own activity and can reach its ActivityRetainedScoped bindings.
     */
    @Module(
            subcomponents = HiltApplication_HiltComponents.ActivityC.class
    )
    @DisableInstallInCheck
    public interface ActivityCBuilderModule {
        /**
         * Reached through ActivityComponentManager's entry point on ActivityRetainedC; a new
         * ActivityC is built for each activity instance.
         */
        @Binds
        ActivityComponentBuilder bind(HiltApplication_HiltComponents.ActivityC.Builder builder);
    }

    /**
     * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC. View
     * models therefore cannot receive activity-scoped or fragment-scoped objects.
     */
    @Module(
            subcomponents = HiltApplication_HiltComponents.ViewModelC.class
    )
    @DisableInstallInCheck
    public interface ViewModelCBuilderModule {
        /**
         * The view model factory gets this builder from ActivityRetainedC and builds a fresh
         * ViewModelC for each view model it creates.
         */
        @Binds
        ViewModelComponentBuilder bind(HiltApplication_HiltComponents.ViewModelC.Builder builder);
    }

    /**
     * Installed in ActivityC. ViewC serves views attached directly to an activity and gets
     * activity bindings but no fragment bindings.
     */
    @Module(
            subcomponents = HiltApplication_HiltComponents.ViewC.class
    )
    @DisableInstallInCheck
    public interface ViewCBuilderModule {
        /**
         * ActivityC implements ViewComponentManager's builder entry point, so a view can fetch
         * this builder from its host activity's component.
         */
        @Binds
        ViewComponentBuilder bind(HiltApplication_HiltComponents.ViewC.Builder builder);
    }

    /**
     * Installed in ActivityC, so each fragment's component sees the bindings of the activity that
     * hosts it.
     */
    @Module(
            subcomponents = HiltApplication_HiltComponents.FragmentC.class
    )
    @DisableInstallInCheck
    public interface FragmentCBuilderModule {
        /**
         * ActivityC exposes this builder through FragmentComponentManager's entry point; a
         * FragmentC is built for each fragment instance.
         */
        @Binds
        FragmentComponentBuilder bind(HiltApplication_HiltComponents.FragmentC.Builder builder);
    }

    /**
     * Installed in FragmentC, which gives views inside a fragment a component that sees fragment,
     * activity and higher bindings.
     */
    @Module(
            subcomponents = HiltApplication_HiltComponents.ViewWithFragmentC.class
    )
    @DisableInstallInCheck
    public interface ViewWithFragmentCBuilderModule {
        /**
         * FragmentC implements ViewComponentManager's view-with-fragment entry point, so such a
         * view can fetch this builder.
         */
        @Binds
        ViewWithFragmentComponentBuilder bind(HiltApplication_HiltComponents.ViewWithFragmentC.Builder builder);
    }

    /**
     * Child of FragmentC with no modules of its own. ViewScoped bindings get one instance per
     * component, and every other binding comes from ancestors.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Child of ActivityC that holds the member injectors of the listed fragments; a fragment
     * missing from the implements list gets no injection here. FragmentScoped objects are shared
     * within one fragment's component. The FragmentEntryPoint lets a fragment obtain the factory
     * for its view models.
     */
    @Subcomponent(
            modules = {HiltApplication_HiltComponents.ViewWithFragmentCBuilderModule.class}
    )
    @FragmentScoped
    public abstract static class FragmentC implements InitialFragment_GeneratedInjector, ForgotPasswordFragment_GeneratedInjector, AdminSignInFragment_GeneratedInjector, DriverSignInFragment_GeneratedInjector, UserSignInFragment_GeneratedInjector, SignUpFragment_GeneratedInjector, CreateDriverFragment_GeneratedInjector, DriversPortalFragment_GeneratedInjector, AdminHomeFragment_GeneratedInjector, PendingUsersPortalFragment_GeneratedInjector, AdminGetOtpFragment_GeneratedInjector, AdminProfileFragment_GeneratedInjector, AdminResetPasswordFragment_GeneratedInjector, CreateRouteFragment_GeneratedInjector, EditRouteFragment_GeneratedInjector, RoutesPortalFragment_GeneratedInjector, CreateUserFragment_GeneratedInjector, UsersPortalFragment_GeneratedInjector, ProfileDialogFragment_GeneratedInjector, UserHomeFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        // The fragment instance is handed to this builder before build.
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Child of ActivityC for views outside fragments. Like ViewWithFragmentC it adds no modules,
     * and each view component keeps its own ViewScoped instances.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * The view is handed to this builder before build.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Child of ActivityRetainedC in which view models are built. Each BindsModule adds its view
     * model's provider to the map that HiltViewModelFactory reads through
     * ViewModelFactoriesEntryPoint. Among the components here, only this one lists HiltModule.
     * ViewModelScoped objects are shared only among the dependencies of one view model.
     */
    @Subcomponent(
            modules = {AdminViewModel_HiltModules.BindsModule.class, AuthViewModel_HiltModules.BindsModule.class, DataStoreViewModel_HiltModules.BindsModule.class, DriverViewModel_HiltModules.BindsModule.class, HiltModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, RouteViewModel_HiltModules.BindsModule.class, UserViewModel_HiltModules.BindsModule.class}
    )
    @ViewModelScoped
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        // A SavedStateHandle and a view model lifecycle are supplied to this builder before build.
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Child of ActivityRetainedC that holds the member injectors of the listed activities.
     * HiltWrapper_ActivityModule supplies activity-level bindings, and the view model factory
     * module and entry points let an activity obtain Hilt's view model factory.
     */
    @Subcomponent(
            modules = {HiltApplication_HiltComponents.FragmentCBuilderModule.class, HiltApplication_HiltComponents.ViewCBuilderModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class}
    )
    @ActivityScoped
    public abstract static class ActivityC implements MainActivity_GeneratedInjector, SplashActivity_GeneratedInjector, OtpVerifyActivity_GeneratedInjector, ResetPasswordActivity_GeneratedInjector, AdminActivity_GeneratedInjector, AdminMapsActivity_GeneratedInjector, DriverActivity_GeneratedInjector, UserActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        // The activity instance is handed to this builder before build.
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Each KeyModule adds its view model class to the set the factory checks when deciding whether
     * to build a requested view model itself. The lifecycle module supplies the retained lifecycle
     * that these components and view models share.
     */
    @Subcomponent(
            modules = {AdminViewModel_HiltModules.KeyModule.class, AuthViewModel_HiltModules.KeyModule.class, DataStoreViewModel_HiltModules.KeyModule.class, DriverViewModel_HiltModules.KeyModule.class, HiltApplication_HiltComponents.ActivityCBuilderModule.class, HiltApplication_HiltComponents.ViewModelCBuilderModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, RouteViewModel_HiltModules.KeyModule.class, UserViewModel_HiltModules.KeyModule.class}
    )
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Child of SingletonC for services. It has no modules of its own, so a service sees singleton
     * bindings plus ServiceScoped instances kept per service.
     */
    @Subcomponent
    @ServiceScoped
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
        /**
         * The service instance is handed to this builder before build.
         */
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * Root component, one per application. It implements HiltApplication_GeneratedInjector so the
     * application object itself is member-injected. ApplicationContextModule supplies the
     * application Context, SingletonModule supplies app-wide bindings, and Singleton-scoped
     * objects live as long as this component.
     */
    @Component(
            modules = {ApplicationContextModule.class, HiltApplication_HiltComponents.ActivityRetainedCBuilderModule.class, HiltApplication_HiltComponents.ServiceCBuilderModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, SingletonModule.class}
    )
    @Singleton
    public abstract static class SingletonC implements HiltApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }
}
