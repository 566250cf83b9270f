/*
 * Builds and wires the app's Hilt dependency graph. A Builder collects three modules, and the
 * resulting singleton component creates eleven shared services (Core, Session, Payment,
 * NumberUtils, Retrofit, AnalyticsInterface, Voice, Recents, Mgm, Analytics, Mat) lazily, each
 * once per component. Child components form a tree that passes parent references downward:
 * singleton to activity-retained and service, activity-retained to activity and view-model,
 * activity to fragment and view, and fragment to view-with-fragment. Activities and fragments get
 * their fields through inject methods that pull from the singleton providers. View models are
 * constructed fresh on each request through a map keyed by class name.
 */
package com.melrizo.whitelabelng;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixrara.callingcard.di.module.AppDataModule;
import com.ixrara.callingcard.di.module.AppDataModule_ProvideBaseUrlFactory;
import com.ixrara.callingcard.di.module.AppDataModule_ProvidesAppDisplayNameFactory;
import com.ixrara.callingcard.di.module.AppDataModule_ProvidesAppHDCFactory;
import com.ixrara.callingcard.di.module.AppDataModule_ProvidesAppIdFactory;
import com.ixrara.callingcard.di.module.AppDataModule_ProvidesAppInternalNameFactory;
import com.ixrara.callingcard.di.module.AppDataModule_ProvidesAppTenantFactory;
import com.ixrara.callingcard.di.module.AppDataModule_ProvidesAppVersionFactory;
import com.ixrara.callingcard.di.module.AppDataModule_ProvidesPOpIdFactory;
import com.ixrara.callingcard.di.module.MelrizoModule;
import com.ixrara.callingcard.di.module.MelrizoModule_ProvideCoreFactory;
import com.ixrara.callingcard.di.module.MelrizoModule_ProvidesAnalyticsFactory;
import com.ixrara.callingcard.di.module.MelrizoModule_ProvidesAnalyticsInterfaceFactory;
import com.ixrara.callingcard.di.module.MelrizoModule_ProvidesAuthenticatedRetrofitFactory;
import com.ixrara.callingcard.di.module.MelrizoModule_ProvidesMatFactory;
import com.ixrara.callingcard.di.module.MelrizoModule_ProvidesMgmFactory;
import com.ixrara.callingcard.di.module.MelrizoModule_ProvidesNumberUtilsFactory;
import com.ixrara.callingcard.di.module.MelrizoModule_ProvidesPaymentFactory;
import com.ixrara.callingcard.di.module.MelrizoModule_ProvidesRecentsFactory;
import com.ixrara.callingcard.di.module.MelrizoModule_ProvidesSessionFactory;
import com.ixrara.callingcard.di.module.MelrizoModule_ProvidesVoiceFactory;
import com.melrizo.analytics.module_interface.Analytics;
import com.melrizo.analytics_interface.AnalyticsInterface;
import com.melrizo.contacts.NumberUtils;
import com.melrizo.core.module_interface.Core;
import com.melrizo.mat.module_interface.Mat;
import com.melrizo.mgm.module_interface.Mgm;
import com.melrizo.payment.module_interface.Payment;
import com.melrizo.recents.module_interface.Recents;
import com.melrizo.session.module_interface.Session;
import com.melrizo.voice.module_interface.Voice;
import com.melrizo.whitelabelng.ui.call.CallActivity;
import com.melrizo.whitelabelng.ui.call.CallActivity_MembersInjector;
import com.melrizo.whitelabelng.ui.call.CallViewModel;
import com.melrizo.whitelabelng.ui.call.CallViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.calltype.ChangeCallTypeActivity;
import com.melrizo.whitelabelng.ui.contactdetails.ContactDetailsActivity;
import com.melrizo.whitelabelng.ui.contactdetails.ContactDetailsActivity_MembersInjector;
import com.melrizo.whitelabelng.ui.contactdetails.ContactDetailsViewModel;
import com.melrizo.whitelabelng.ui.contactdetails.ContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.deleteacc.DeleteAccDialogFragment;
import com.melrizo.whitelabelng.ui.first.FirstActivity;
import com.melrizo.whitelabelng.ui.first.FirstActivity_MembersInjector;
import com.melrizo.whitelabelng.ui.fragments.contacts.ContactsFragment;
import com.melrizo.whitelabelng.ui.fragments.contacts.keypad.KeypadFragment;
import com.melrizo.whitelabelng.ui.fragments.contacts.keypad.KeypadViewModel;
import com.melrizo.whitelabelng.ui.fragments.contacts.keypad.KeypadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.fragments.contacts.list.ContactsListFragment;
import com.melrizo.whitelabelng.ui.fragments.contacts.list.ContactsListFragment_MembersInjector;
import com.melrizo.whitelabelng.ui.fragments.contacts.list.ContactsListViewModel;
import com.melrizo.whitelabelng.ui.fragments.contacts.list.ContactsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.fragments.home.HomeFragment;
import com.melrizo.whitelabelng.ui.fragments.home.HomeFragment_MembersInjector;
import com.melrizo.whitelabelng.ui.fragments.home.HomeViewModel;
import com.melrizo.whitelabelng.ui.fragments.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.fragments.profile.EditProfileDialogFragment;
import com.melrizo.whitelabelng.ui.fragments.profile.ProfileFragment;
import com.melrizo.whitelabelng.ui.fragments.profile.ProfileFragment_MembersInjector;
import com.melrizo.whitelabelng.ui.fragments.profile.ProfileViewModel;
import com.melrizo.whitelabelng.ui.fragments.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.fragments.recents.RecentsFragment;
import com.melrizo.whitelabelng.ui.fragments.recents.RecentsFragment_MembersInjector;
import com.melrizo.whitelabelng.ui.fragments.recents.RecentsViewModel;
import com.melrizo.whitelabelng.ui.fragments.recents.RecentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.fragments.send.SendFragment;
import com.melrizo.whitelabelng.ui.freecredit.FreeCreditRewardDialogFragment;
import com.melrizo.whitelabelng.ui.getstarted.GetStartedActivity;
import com.melrizo.whitelabelng.ui.helpsupport.HelpSupportDialog;
import com.melrizo.whitelabelng.ui.helpsupport.HelpSupportDialog_MembersInjector;
import com.melrizo.whitelabelng.ui.helpsupport.HelpSupportViewModel;
import com.melrizo.whitelabelng.ui.helpsupport.HelpSupportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.marketing.MarketingOptInActivity;
import com.melrizo.whitelabelng.ui.marketing.MarketingViewModel;
import com.melrizo.whitelabelng.ui.marketing.MarketingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.mat.MatActivity;
import com.melrizo.whitelabelng.ui.mat.MatActivity_MembersInjector;
import com.melrizo.whitelabelng.ui.mat.MatViewModel;
import com.melrizo.whitelabelng.ui.mat.MatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.mat.fragments.InsufficientBalancePopUp;
import com.melrizo.whitelabelng.ui.mat.fragments.MatFragmentProductSummary;
import com.melrizo.whitelabelng.ui.mat.fragments.MatFragmentSelectDestination;
import com.melrizo.whitelabelng.ui.mat.fragments.MatFragmentSelectDestination_MembersInjector;
import com.melrizo.whitelabelng.ui.mat.fragments.MatFragmentSelectProduct;
import com.melrizo.whitelabelng.ui.mat.fragments.MatFragmentSelectProduct_MembersInjector;
import com.melrizo.whitelabelng.ui.mat.fragments.MatFragmentSelectProvider;
import com.melrizo.whitelabelng.ui.mat.fragments.MatResultDialogFragment;
import com.melrizo.whitelabelng.ui.mat.fragments.MatResultDialogFragment_MembersInjector;
import com.melrizo.whitelabelng.ui.mgm.MgmActivity;
import com.melrizo.whitelabelng.ui.mgm.MgmActivity_MembersInjector;
import com.melrizo.whitelabelng.ui.mgm.MgmIntroActivity;
import com.melrizo.whitelabelng.ui.mgm.MgmIntroActivity_MembersInjector;
import com.melrizo.whitelabelng.ui.mgm.MgmViewModel;
import com.melrizo.whitelabelng.ui.mgm.MgmViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.modulesetup.ModuleSetupActivity;
import com.melrizo.whitelabelng.ui.modulesetup.ModuleSetupActivity_MembersInjector;
import com.melrizo.whitelabelng.ui.navigation.NavActivity;
import com.melrizo.whitelabelng.ui.navigation.NavActivity_MembersInjector;
import com.melrizo.whitelabelng.ui.payment.PaymentViewModel;
import com.melrizo.whitelabelng.ui.payment.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.payment.addpaymentmethod.AddPaymentMethodActivity;
import com.melrizo.whitelabelng.ui.payment.paymentoptions.PaymentOptionsActivity;
import com.melrizo.whitelabelng.ui.payment.paymentoptions.PaymentOptionsActivity_MembersInjector;
import com.melrizo.whitelabelng.ui.payment.paymenttransaction.AddCreditActivity;
import com.melrizo.whitelabelng.ui.payment.paymenttransaction.AddCreditActivity_MembersInjector;
import com.melrizo.whitelabelng.ui.settings.SettingsDialogFragment;
import com.melrizo.whitelabelng.ui.settings.SettingsViewModel;
import com.melrizo.whitelabelng.ui.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.setup.SetUpActivity;
import com.melrizo.whitelabelng.ui.setup.SetUpActivity_MembersInjector;
import com.melrizo.whitelabelng.ui.setup.SetUpViewModel;
import com.melrizo.whitelabelng.ui.setup.SetUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.setup.country_select.CountrySelectDialog;
import com.melrizo.whitelabelng.ui.setup.country_select.CountrySelectDialog_MembersInjector;
import com.melrizo.whitelabelng.ui.termsprivacy.TermsPrivacyViewModel;
import com.melrizo.whitelabelng.ui.termsprivacy.TermsPrivacyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melrizo.whitelabelng.ui.termsprivacy.WebViewDialog;
import com.melrizo.whitelabelng.ui.verify.VerifyActivity;
import com.melrizo.whitelabelng.ui.verify.VerifyViewModel;
import com.melrizo.whitelabelng.ui.verify.VerifyViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The outer constructor and every component constructor are private, so callers can only get a
 * graph through builder() and Builder.build().
 */
public final class DaggerApplicationWL_HiltComponents_SingletonC {
  private DaggerApplicationWL_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call. Separate builders yield independent SingletonCImpl objects
   * with separate caches, so two built graphs would hold two distinct Core, Session and so on.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the module instances before build(). Setters may be called in any order and more than
   * once, and the last non-null value wins. A null argument fails immediately in
   * Preconditions.checkNotNull with a NullPointerException rather than later in build().
   */
  public static final class Builder {
    /**
     * Stays null until set; build() then substitutes a newly constructed AppDataModule, so
     * supplying it is optional.
     */
    private AppDataModule appDataModule;

    /**
     * The one required module. build() rejects a builder where it was never set, because Core,
     * NumberUtils, AnalyticsInterface and Voice all read the application context it supplies.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional like appDataModule; build() supplies new MelrizoModule() when nothing was set.
     */
    private MelrizoModule melrizoModule;

    private Builder() {
    }

    public Builder appDataModule(AppDataModule appDataModule) {
      this.appDataModule = Preconditions.checkNotNull(appDataModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The argument is only checked for null and then dropped, so calling this has no effect on
      // the built component beyond rejecting null.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder melrizoModule(MelrizoModule melrizoModule) {
      this.melrizoModule = Preconditions.checkNotNull(melrizoModule);
      return this;
    }

    /**
     * Fills in defaults, checks the required module, then hands all three to SingletonCImpl.
     * Example: builder().applicationContextModule(m).build() yields a component using new
     * AppDataModule() and new MelrizoModule(). Leaving out applicationContextModule makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public ApplicationWL_HiltComponents.SingletonC build() {
      if (appDataModule == null) {
        this.appDataModule = new AppDataModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (melrizoModule == null) {
        this.melrizoModule = new MelrizoModule();
      }
      // No service is constructed here, because SingletonCImpl only installs lazy providers.
      // Building the component is therefore cheap, and the first real construction happens on the
      // first get() of a service.
      return new SingletonCImpl(appDataModule, applicationContextModule, melrizoModule);
    }
  }

  /**
   * Creates the activity-retained layer, which needs no seed object. Each build() makes a new
   * ActivityRetainedCImpl with its own lifecycle provider, so two built instances never share a
   * lifecycle.
   */
  private static final class ActivityRetainedCBuilder implements ApplicationWL_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ApplicationWL_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builds the layer for a view inside a fragment. It keeps the singleton, activity and fragment
   * components it came from, and the view must be supplied before build().
   */
  private static final class ViewWithFragmentCBuilder implements ApplicationWL_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ApplicationWL_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view() was never called, so this component cannot exist
      // without its view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Same contract as ViewWithFragmentCBuilder, but for a view directly under an activity, so it
   * carries no fragment component.
   */
  private static final class ViewCBuilder implements ApplicationWL_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ApplicationWL_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityCImpl, view);
    }
  }

  /**
   * Seeds a view-model component with a SavedStateHandle and a ViewModelLifecycle. ActivityCImpl
   * hands out a fresh builder on each request, so one builder object is not shared between two
   * factory requests.
   */
  private static final class ViewModelCBuilder implements ApplicationWL_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ApplicationWL_HiltComponents.ViewModelC build() {
      // Both seeds are required. savedStateHandle is checked before viewModelLifecycle, so when
      // both are missing the error names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates a per-activity component with a required Activity seed. The retained component it came
   * from is passed down, so fragments and view models created later under this activity share that
   * retained parent.
   */
  private static final class ActivityCBuilder implements ApplicationWL_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ApplicationWL_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Creates a per-fragment component under a given activity component; build() rejects it unless
   * fragment() was called with a non-null Fragment.
   */
  private static final class FragmentCBuilder implements ApplicationWL_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ApplicationWL_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Creates a service component directly under the singleton layer, skipping the activity layers.
   * A Service must be supplied before build().
   */
  private static final class ServiceCBuilder implements ApplicationWL_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ApplicationWL_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component for a view inside a fragment. It adds no bindings of its own and keeps
   * references to its parent components.
   */
  private static final class ViewWithFragmentCImpl extends ApplicationWL_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Per-fragment component with two jobs. It passes view-model factory requests to its activity
   * component, and it sets injected fields on the fragment and dialog types below using objects
   * from the singleton layer.
   */
  private static final class FragmentCImpl extends ApplicationWL_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the enclosing activity component, so a fragment sees exactly the activity's
     * view-model key set. Each call still returns a new factory object with its own
     * ViewModelCBuilder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * The child builder captures this fragment component, so views created through it stay tied to
     * this fragment and its activity.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * No field is set on this type here and the method returns at once. The same holds for every
     * other empty inject method in this class.
     */
    @Override
    public void injectContactsFragment(ContactsFragment contactsFragment) {
    }

    @Override
    public void injectContactsListFragment(ContactsListFragment arg0) {
      injectContactsListFragment2(arg0);
    }

    @Override
    public void injectHomeFragment(HomeFragment arg0) {
      injectHomeFragment2(arg0);
    }

    @Override
    public void injectKeypadFragment(KeypadFragment keypadFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment arg0) {
      injectProfileFragment2(arg0);
    }

    @Override
    public void injectRecentsFragment(RecentsFragment arg0) {
      injectRecentsFragment2(arg0);
    }

    @Override
    public void injectSendFragment(SendFragment sendFragment) {
    }

    @Override
    public void injectDeleteAccDialogFragment(DeleteAccDialogFragment deleteAccDialogFragment) {
    }

    @Override
    public void injectEditProfileDialogFragment(EditProfileDialogFragment editProfileDialogFragment) {
    }

    @Override
    public void injectFreeCreditRewardDialogFragment(FreeCreditRewardDialogFragment freeCreditRewardDialogFragment) {
    }

    @Override
    public void injectHelpSupportDialog(HelpSupportDialog arg0) {
      injectHelpSupportDialog2(arg0);
    }

    @Override
    public void injectInsufficientBalancePopUp(InsufficientBalancePopUp insufficientBalancePopUp) {
    }

    @Override
    public void injectMatFragmentProductSummary(MatFragmentProductSummary matFragmentProductSummary) {
    }

    @Override
    public void injectMatFragmentSelectDestination(MatFragmentSelectDestination arg0) {
      injectMatFragmentSelectDestination2(arg0);
    }

    @Override
    public void injectMatFragmentSelectProduct(MatFragmentSelectProduct arg0) {
      injectMatFragmentSelectProduct2(arg0);
    }

    @Override
    public void injectMatFragmentSelectProvider(MatFragmentSelectProvider matFragmentSelectProvider) {
    }

    @Override
    public void injectMatResultDialogFragment(MatResultDialogFragment arg0) {
      injectMatResultDialogFragment2(arg0);
    }

    @Override
    public void injectSettingsDialogFragment(SettingsDialogFragment settingsDialogFragment) {
    }

    @Override
    public void injectWebViewDialog(WebViewDialog webViewDialog) {
    }

    @Override
    public void injectCountrySelectDialog(CountrySelectDialog arg0) {
      injectCountrySelectDialog2(arg0);
    }

    @CanIgnoreReturnValue
    private ContactsListFragment injectContactsListFragment2(ContactsListFragment instance) {
      // Sets NumberUtils from the singleton provider. On a fresh graph this call builds Core, then
      // Session, then NumberUtils; later fragments receive the cached object.
      ContactsListFragment_MembersInjector.injectNumberUtils(instance, singletonCImpl.providesNumberUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      // Session is fetched before Analytics. The first call builds Core and Session, then
      // Analytics pulls AnalyticsInterface, whose Retrofit rests on that same Session.
      HomeFragment_MembersInjector.injectSession(instance, singletonCImpl.providesSessionProvider.get());
      HomeFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.providesAnalyticsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      // Five services are set in this order. On a fresh graph, Session builds Core; Mgm then
      // builds Retrofit and AnalyticsInterface; Voice adds Payment, Recents and NumberUtils. By
      // the time Payment and Core are fetched on the last two lines, both are already cached.
      ProfileFragment_MembersInjector.injectSession(instance, singletonCImpl.providesSessionProvider.get());
      ProfileFragment_MembersInjector.injectMgm(instance, singletonCImpl.providesMgmProvider.get());
      ProfileFragment_MembersInjector.injectVoice(instance, singletonCImpl.providesVoiceProvider.get());
      ProfileFragment_MembersInjector.injectPayment(instance, singletonCImpl.providesPaymentProvider.get());
      ProfileFragment_MembersInjector.injectCore(instance, singletonCImpl.provideCoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RecentsFragment injectRecentsFragment2(RecentsFragment instance) {
      // Core and NumberUtils here are the same instances every other screen receives, because both
      // providers are DoubleCheck-wrapped.
      RecentsFragment_MembersInjector.injectCore(instance, singletonCImpl.provideCoreProvider.get());
      RecentsFragment_MembersInjector.injectNumberUtils(instance, singletonCImpl.providesNumberUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HelpSupportDialog injectHelpSupportDialog2(HelpSupportDialog instance) {
      // Only Core is set, and the dialog receives the app-wide instance held by the singleton
      // provider.
      HelpSupportDialog_MembersInjector.injectCore(instance, singletonCImpl.provideCoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MatFragmentSelectDestination injectMatFragmentSelectDestination2(
        MatFragmentSelectDestination instance) {
      // NumberUtils is requested first, so on a fresh graph it triggers Core and Session. The two
      // later gets in this method then return cached objects.
      MatFragmentSelectDestination_MembersInjector.injectNumberUtils(instance, singletonCImpl.providesNumberUtilsProvider.get());
      MatFragmentSelectDestination_MembersInjector.injectCore(instance, singletonCImpl.provideCoreProvider.get());
      MatFragmentSelectDestination_MembersInjector.injectSession(instance, singletonCImpl.providesSessionProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MatFragmentSelectProduct injectMatFragmentSelectProduct2(
        MatFragmentSelectProduct instance) {
      MatFragmentSelectProduct_MembersInjector.injectSession(instance, singletonCImpl.providesSessionProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MatResultDialogFragment injectMatResultDialogFragment2(MatResultDialogFragment instance) {
      MatResultDialogFragment_MembersInjector.injectCore(instance, singletonCImpl.provideCoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CountrySelectDialog injectCountrySelectDialog2(CountrySelectDialog instance) {
      CountrySelectDialog_MembersInjector.injectCore(instance, singletonCImpl.provideCoreProvider.get());
      return instance;
    }
  }

  /**
   * Component for a view directly under an activity. Like the view-with-fragment layer, it adds no
   * bindings and keeps only its parents.
   */
  private static final class ViewCImpl extends ApplicationWL_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component. It supplies inputs for the view-model factory, creates fragment and
   * view child builders, and sets injected fields on the activity types below from the singleton
   * layer.
   */
  private static final class ActivityCImpl extends ApplicationWL_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key set with a new ViewModelCBuilder bound to this activity's retained
      // component. View models created through the factory therefore hang under the retained
      // layer, not under this activity component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Lists sixteen keys, one for each entry in the map built by
      // ViewModelCImpl.getHiltViewModelMap. The two lists are kept in step, each view model
      // appearing once in both.
      return ImmutableSet.of(CallViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContactsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HelpSupportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KeypadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MgmViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RecentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SetUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TermsPrivacyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VerifyViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a fresh builder on each call. The view-model component it leads to shares this
      // activity's retained component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component down, so every fragment component made here reaches the
      // same activity and retained parents.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityCImpl);
    }

    /**
     * Leaves the activity untouched. As with the other empty inject methods in this class, no
     * field is set.
     */
    @Override
    public void injectAddPaymentMethodActivity(AddPaymentMethodActivity addPaymentMethodActivity) {
    }

    @Override
    public void injectAddCreditActivity(AddCreditActivity arg0) {
      injectAddCreditActivity2(arg0);
    }

    @Override
    public void injectCallActivity(CallActivity arg0) {
      injectCallActivity2(arg0);
    }

    @Override
    public void injectChangeCallTypeActivity(ChangeCallTypeActivity changeCallTypeActivity) {
    }

    @Override
    public void injectContactDetailsActivity(ContactDetailsActivity arg0) {
      injectContactDetailsActivity2(arg0);
    }

    @Override
    public void injectFirstActivity(FirstActivity arg0) {
      injectFirstActivity2(arg0);
    }

    @Override
    public void injectGetStartedActivity(GetStartedActivity getStartedActivity) {
    }

    @Override
    public void injectMarketingOptInActivity(MarketingOptInActivity marketingOptInActivity) {
    }

    @Override
    public void injectMatActivity(MatActivity arg0) {
      injectMatActivity2(arg0);
    }

    @Override
    public void injectMgmActivity(MgmActivity arg0) {
      injectMgmActivity2(arg0);
    }

    @Override
    public void injectMgmIntroActivity(MgmIntroActivity arg0) {
      injectMgmIntroActivity2(arg0);
    }

    @Override
    public void injectModuleSetupActivity(ModuleSetupActivity arg0) {
      injectModuleSetupActivity2(arg0);
    }

    @Override
    public void injectNavActivity(NavActivity arg0) {
      injectNavActivity2(arg0);
    }

    @Override
    public void injectPaymentOptionsActivity(PaymentOptionsActivity arg0) {
      injectPaymentOptionsActivity2(arg0);
    }

    @Override
    public void injectSetUpActivity(SetUpActivity arg0) {
      injectSetUpActivity2(arg0);
    }

    @Override
    public void injectVerifyActivity(VerifyActivity verifyActivity) {
    }

    @CanIgnoreReturnValue
    private AddCreditActivity injectAddCreditActivity2(AddCreditActivity instance) {
      // Only Session is set. On a fresh graph this also builds Core, which Session is made from.
      AddCreditActivity_MembersInjector.injectSession(instance, singletonCImpl.providesSessionProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CallActivity injectCallActivity2(CallActivity instance) {
      // Voice is fetched first and, on a fresh graph, creates most of the singleton set,
      // NumberUtils included. The next line's NumberUtils is therefore a cache hit.
      CallActivity_MembersInjector.injectVoice(instance, singletonCImpl.providesVoiceProvider.get());
      CallActivity_MembersInjector.injectNumberUtils(instance, singletonCImpl.providesNumberUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ContactDetailsActivity injectContactDetailsActivity2(ContactDetailsActivity instance) {
      // On a fresh graph, Mgm comes first and builds Retrofit, Session, Core and
      // AnalyticsInterface along the way. Core is then served from cache, and NumberUtils is built
      // only if no earlier caller did so.
      ContactDetailsActivity_MembersInjector.injectMgm(instance, singletonCImpl.providesMgmProvider.get());
      ContactDetailsActivity_MembersInjector.injectCore(instance, singletonCImpl.provideCoreProvider.get());
      ContactDetailsActivity_MembersInjector.injectNumberUtils(instance, singletonCImpl.providesNumberUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FirstActivity injectFirstActivity2(FirstActivity instance) {
      FirstActivity_MembersInjector.injectSession(instance, singletonCImpl.providesSessionProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MatActivity injectMatActivity2(MatActivity instance) {
      MatActivity_MembersInjector.injectNumberUtils(instance, singletonCImpl.providesNumberUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MgmActivity injectMgmActivity2(MgmActivity instance) {
      // Analytics is made from the shared AnalyticsInterface and is itself cached, so this
      // activity and HomeFragment receive the same Analytics object.
      MgmActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.providesAnalyticsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MgmIntroActivity injectMgmIntroActivity2(MgmIntroActivity instance) {
      // On a fresh graph Payment first needs Retrofit, AnalyticsInterface, Core and Session, so
      // this single field can create five objects.
      MgmIntroActivity_MembersInjector.injectPayment(instance, singletonCImpl.providesPaymentProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ModuleSetupActivity injectModuleSetupActivity2(ModuleSetupActivity instance) {
      ModuleSetupActivity_MembersInjector.injectSession(instance, singletonCImpl.providesSessionProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NavActivity injectNavActivity2(NavActivity instance) {
      // Core is built first, then Payment. Payment's chain creates Session, so the NumberUtils
      // fetched last finds both of its inputs already cached.
      NavActivity_MembersInjector.injectCore(instance, singletonCImpl.provideCoreProvider.get());
      NavActivity_MembersInjector.injectPayment(instance, singletonCImpl.providesPaymentProvider.get());
      NavActivity_MembersInjector.injectNumberUtils(instance, singletonCImpl.providesNumberUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PaymentOptionsActivity injectPaymentOptionsActivity2(PaymentOptionsActivity instance) {
      PaymentOptionsActivity_MembersInjector.injectSession(instance, singletonCImpl.providesSessionProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SetUpActivity injectSetUpActivity2(SetUpActivity instance) {
      SetUpActivity_MembersInjector.injectNumberUtils(instance, singletonCImpl.providesNumberUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Per-view-model component. Its providers are not wrapped in DoubleCheck, so every get()
   * constructs a new view model. The services handed to those constructors are still the shared
   * singleton instances.
   */
  private static final class ViewModelCImpl extends ApplicationWL_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * One provider per view model. Each is a SwitchingProvider whose id selects the constructor in
     * SwitchingProvider.get().
     */
    private Provider<CallViewModel> callViewModelProvider;

    private Provider<ContactDetailsViewModel> contactDetailsViewModelProvider;

    private Provider<ContactsListViewModel> contactsListViewModelProvider;

    private Provider<HelpSupportViewModel> helpSupportViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<KeypadViewModel> keypadViewModelProvider;

    private Provider<MarketingViewModel> marketingViewModelProvider;

    private Provider<MatViewModel> matViewModelProvider;

    private Provider<MgmViewModel> mgmViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RecentsViewModel> recentsViewModelProvider;

    private Provider<SetUpViewModel> setUpViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<TermsPrivacyViewModel> termsPrivacyViewModelProvider;

    private Provider<VerifyViewModel> verifyViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // All sixteen providers are installed before the constructor returns, so getHiltViewModelMap
      // never reads a null field.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 15 match the case numbers in SwitchingProvider.get(). Giving a field another id
      // would build a different view model class for that key, and an id outside that range would
      // throw AssertionError on get().
      this.callViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.contactDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.contactsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.helpSupportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.keypadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.marketingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.matViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.mgmViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.recentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.setUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.termsPrivacyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.verifyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each view model's fully qualified class name to its provider. The raw Provider casts
      // let a provider of a concrete type sit under Provider<ViewModel>. A new ImmutableMap is
      // built on every call, and a repeated key would make build() throw IllegalArgumentException.
      // Example: the key com.melrizo.whitelabelng.ui.mgm.MgmViewModel leads to
      // mgmViewModelProvider, id 8, which returns new MgmViewModel(Mgm).
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(16).put("com.melrizo.whitelabelng.ui.call.CallViewModel", ((Provider) callViewModelProvider)).put("com.melrizo.whitelabelng.ui.contactdetails.ContactDetailsViewModel", ((Provider) contactDetailsViewModelProvider)).put("com.melrizo.whitelabelng.ui.fragments.contacts.list.ContactsListViewModel", ((Provider) contactsListViewModelProvider)).put("com.melrizo.whitelabelng.ui.helpsupport.HelpSupportViewModel", ((Provider) helpSupportViewModelProvider)).put("com.melrizo.whitelabelng.ui.fragments.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.melrizo.whitelabelng.ui.fragments.contacts.keypad.KeypadViewModel", ((Provider) keypadViewModelProvider)).put("com.melrizo.whitelabelng.ui.marketing.MarketingViewModel", ((Provider) marketingViewModelProvider)).put("com.melrizo.whitelabelng.ui.mat.MatViewModel", ((Provider) matViewModelProvider)).put("com.melrizo.whitelabelng.ui.mgm.MgmViewModel", ((Provider) mgmViewModelProvider)).put("com.melrizo.whitelabelng.ui.payment.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("com.melrizo.whitelabelng.ui.fragments.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.melrizo.whitelabelng.ui.fragments.recents.RecentsViewModel", ((Provider) recentsViewModelProvider)).put("com.melrizo.whitelabelng.ui.setup.SetUpViewModel", ((Provider) setUpViewModelProvider)).put("com.melrizo.whitelabelng.ui.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.melrizo.whitelabelng.ui.termsprivacy.TermsPrivacyViewModel", ((Provider) termsPrivacyViewModelProvider)).put("com.melrizo.whitelabelng.ui.verify.VerifyViewModel", ((Provider) verifyViewModelProvider)).build();
    }

    /**
     * One Provider class serves all sixteen view models. It stores only parent references and an
     * id, and reads the singleton providers only when get() runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case constructs a new instance. Two calls with id 8 yield two MgmViewModel objects
        // that share one Mgm.
        switch (id) {
          case 0: // com.melrizo.whitelabelng.ui.call.CallViewModel
          // Voice comes through its DoubleCheck provider, so this may be the call that first
          // builds Voice and everything it depends on.
          return (T) new CallViewModel(singletonCImpl.providesVoiceProvider.get());

          case 1: // com.melrizo.whitelabelng.ui.contactdetails.ContactDetailsViewModel
          // Recents is fetched before Voice. On a fresh graph Recents builds Retrofit, Session,
          // Core and NumberUtils, and Voice then adds AnalyticsInterface and Payment.
          return (T) new ContactDetailsViewModel(singletonCImpl.providesRecentsProvider.get(), singletonCImpl.providesVoiceProvider.get(), singletonCImpl.providesNumberUtilsProvider.get());

          case 2: // com.melrizo.whitelabelng.ui.fragments.contacts.list.ContactsListViewModel
          return (T) new ContactsListViewModel(singletonCImpl.providesNumberUtilsProvider.get(), singletonCImpl.providesRecentsProvider.get(), singletonCImpl.providesVoiceProvider.get());

          case 3: // com.melrizo.whitelabelng.ui.helpsupport.HelpSupportViewModel
          return (T) new HelpSupportViewModel(singletonCImpl.providesVoiceProvider.get());

          case 4: // com.melrizo.whitelabelng.ui.fragments.home.HomeViewModel
          // Payment is fetched before Analytics, so AnalyticsInterface is created inside Payment's
          // chain and then reused when Analytics is built.
          return (T) new HomeViewModel(singletonCImpl.providesPaymentProvider.get(), singletonCImpl.providesAnalyticsProvider.get());

          case 5: // com.melrizo.whitelabelng.ui.fragments.contacts.keypad.KeypadViewModel
          return (T) new KeypadViewModel(singletonCImpl.providesVoiceProvider.get(), singletonCImpl.providesNumberUtilsProvider.get());

          case 6: // com.melrizo.whitelabelng.ui.marketing.MarketingViewModel
          return (T) new MarketingViewModel(singletonCImpl.provideCoreProvider.get(), singletonCImpl.providesAnalyticsProvider.get());

          case 7: // com.melrizo.whitelabelng.ui.mat.MatViewModel
          // Fetching Mat first creates Retrofit, Recents, Payment, AnalyticsInterface and
          // NumberUtils within its own chain, so the remaining three gets are cache hits.
          return (T) new MatViewModel(singletonCImpl.providesMatProvider.get(), singletonCImpl.providesNumberUtilsProvider.get(), singletonCImpl.providesRecentsProvider.get(), singletonCImpl.providesPaymentProvider.get());

          case 8: // com.melrizo.whitelabelng.ui.mgm.MgmViewModel
          return (T) new MgmViewModel(singletonCImpl.providesMgmProvider.get());

          case 9: // com.melrizo.whitelabelng.ui.payment.PaymentViewModel
          return (T) new PaymentViewModel(singletonCImpl.providesPaymentProvider.get());

          case 10: // com.melrizo.whitelabelng.ui.fragments.profile.ProfileViewModel
          return (T) new ProfileViewModel(singletonCImpl.providesPaymentProvider.get(), singletonCImpl.providesSessionProvider.get());

          case 11: // com.melrizo.whitelabelng.ui.fragments.recents.RecentsViewModel
          return (T) new RecentsViewModel(singletonCImpl.providesNumberUtilsProvider.get(), singletonCImpl.providesRecentsProvider.get(), singletonCImpl.providesVoiceProvider.get());

          case 12: // com.melrizo.whitelabelng.ui.setup.SetUpViewModel
          return (T) new SetUpViewModel(singletonCImpl.provideCoreProvider.get(), singletonCImpl.providesSessionProvider.get());

          case 13: // com.melrizo.whitelabelng.ui.settings.SettingsViewModel
          // On a fresh graph, Analytics triggers AnalyticsInterface with Retrofit, Session and
          // Core. Voice then adds Payment, Recents and NumberUtils, leaving Core and Session as
          // cache hits.
          return (T) new SettingsViewModel(singletonCImpl.providesAnalyticsProvider.get(), singletonCImpl.providesVoiceProvider.get(), singletonCImpl.provideCoreProvider.get(), singletonCImpl.providesSessionProvider.get());

          case 14: // com.melrizo.whitelabelng.ui.termsprivacy.TermsPrivacyViewModel
          return (T) new TermsPrivacyViewModel(singletonCImpl.provideCoreProvider.get());

          case 15: // com.melrizo.whitelabelng.ui.verify.VerifyViewModel
          return (T) new VerifyViewModel(singletonCImpl.providesSessionProvider.get());

          // Reached only for an id outside 0 to 15; the id becomes the error's detail message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Sits between the singleton layer and each activity. It owns one ActivityRetainedLifecycle and
   * hands out activity builders that all point back to this instance.
   */
  private static final class ActivityRetainedCImpl extends ApplicationWL_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle lazy and unique per retained component. The first
      // getActivityRetainedLifecycle() call creates it, and every later call returns that same
      // object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built here shares this retained component, and through it the
      // same parent for view-model builders.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Follows the same id-switch pattern as the other SwitchingProvider classes, with a single
     * case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtains the lifecycle from Hilt's factory method. The DoubleCheck wrapper in
          // initialize() keeps this to at most one run per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component directly under the singleton layer. It keeps only that parent and adds no
   * bindings.
   */
  private static final class ServiceCImpl extends ApplicationWL_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component that holds the module instances and eleven lazily created singletons. Children
   * and providers reach every shared service through the fields of this one object.
   */
  private static final class SingletonCImpl extends ApplicationWL_HiltComponents.SingletonC {
    /**
     * The module fields are read by SwitchingProvider.get() when each service is first
     * constructed, not when the component is created.
     */
    private final MelrizoModule melrizoModule;

    private final AppDataModule appDataModule;

    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to every SwitchingProvider and child builder, so they read this
     * component's provider and module fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each of the eleven provider fields is a DoubleCheck around a SwitchingProvider. Each is
     * assigned once in initialize() and not reassigned afterwards.
     */
    private Provider<Core> provideCoreProvider;

    private Provider<Session> providesSessionProvider;

    private Provider<Payment> providesPaymentProvider;

    private Provider<NumberUtils> providesNumberUtilsProvider;

    private Provider<Retrofit> providesAuthenticatedRetrofitProvider;

    private Provider<AnalyticsInterface> providesAnalyticsInterfaceProvider;

    private Provider<Voice> providesVoiceProvider;

    private Provider<Recents> providesRecentsProvider;

    private Provider<Mgm> providesMgmProvider;

    private Provider<Analytics> providesAnalyticsProvider;

    private Provider<Mat> providesMatProvider;

    private SingletonCImpl(AppDataModule appDataModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        MelrizoModule melrizoModuleParam) {
      this.melrizoModule = melrizoModuleParam;
      this.appDataModule = appDataModuleParam;
      this.applicationContextModule = applicationContextModuleParam;

      // Installs all providers before the constructor returns. SwitchingProvider reads these
      // fields only inside get(), so assignment order within initialize() does not matter as long
      // as no get() runs during it.
      initialize(appDataModuleParam, applicationContextModuleParam, melrizoModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppDataModule appDataModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final MelrizoModule melrizoModuleParam) {
      this.provideCoreProvider = DoubleCheck.provider(new SwitchingProvider<Core>(singletonCImpl, 1));
      this.providesSessionProvider = DoubleCheck.provider(new SwitchingProvider<Session>(singletonCImpl, 2));
      this.providesPaymentProvider = DoubleCheck.provider(new SwitchingProvider<Payment>(singletonCImpl, 3));
      // NumberUtils has id 0 although it is assigned fourth, since ids only select switch cases.
      // Its case reads provideCoreProvider and providesSessionProvider, and both are set before
      // any get() can run.
      this.providesNumberUtilsProvider = DoubleCheck.provider(new SwitchingProvider<NumberUtils>(singletonCImpl, 0));
      this.providesAuthenticatedRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.providesAnalyticsInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsInterface>(singletonCImpl, 5));
      this.providesVoiceProvider = DoubleCheck.provider(new SwitchingProvider<Voice>(singletonCImpl, 6));
      this.providesRecentsProvider = DoubleCheck.provider(new SwitchingProvider<Recents>(singletonCImpl, 7));
      this.providesMgmProvider = DoubleCheck.provider(new SwitchingProvider<Mgm>(singletonCImpl, 8));
      this.providesAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<Analytics>(singletonCImpl, 9));
      this.providesMatProvider = DoubleCheck.provider(new SwitchingProvider<Mat>(singletonCImpl, 10));
    }

    private String namedString() {
      // Not cached: every call recomputes it. Its only caller is case 1, whose result DoubleCheck
      // keeps, so it runs at most once per component.
      return AppDataModule_ProvidesAppDisplayNameFactory.providesAppDisplayName(appDataModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * No fields are set on the application object.
     */
    @Override
    public void injectApplicationWL(ApplicationWL applicationWL) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No value is contributed to this set, so it is always empty.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder per call; each retained component built from it gets its own
      // lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * These entry-point methods return the very instances that injected fields and view models
     * receive. Code reaching Core, Session, Payment, Voice or NumberUtils this way therefore works
     * on the same objects as the screens.
     */
    @Override
    public Core core() {
      return provideCoreProvider.get();
    }

    @Override
    public Session session() {
      return providesSessionProvider.get();
    }

    @Override
    public Payment payment() {
      return providesPaymentProvider.get();
    }

    @Override
    public Voice voice() {
      return providesVoiceProvider.get();
    }

    @Override
    public NumberUtils numberUtils() {
      return providesNumberUtilsProvider.get();
    }

    /**
     * Dispatches on id to the matching module factory. It keeps no result itself, so caching comes
     * entirely from the DoubleCheck wrapper installed in initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependency order across cases: Core (1) needs only context and AppDataModule values,
        // Session (2) needs Core, and Retrofit (4) needs Session. The remaining cases build on
        // those, and no case reaches itself through the others, so nested get() calls always end.
        switch (id) {
          case 0: // com.melrizo.contacts.NumberUtils 
          // Needs Core and Session. On a fresh graph, asking for NumberUtils first builds Core,
          // then Session, then NumberUtils.
          return (T) MelrizoModule_ProvidesNumberUtilsFactory.providesNumberUtils(singletonCImpl.melrizoModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCoreProvider.get(), singletonCImpl.providesSessionProvider.get());

          case 1: // com.melrizo.core.module_interface.Core 
          // The only case that reads no other provider. It combines the application context, six
          // values from AppDataModule and the display name from namedString(), so Core is the root
          // of the singleton chain.
          return (T) MelrizoModule_ProvideCoreFactory.provideCore(singletonCImpl.melrizoModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), AppDataModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.appDataModule), AppDataModule_ProvidesAppInternalNameFactory.providesAppInternalName(singletonCImpl.appDataModule), singletonCImpl.namedString(), AppDataModule_ProvidesAppVersionFactory.providesAppVersion(singletonCImpl.appDataModule), AppDataModule_ProvidesAppHDCFactory.providesAppHDC(singletonCImpl.appDataModule), AppDataModule_ProvidesAppTenantFactory.providesAppTenant(singletonCImpl.appDataModule), AppDataModule_ProvidesAppIdFactory.providesAppId(singletonCImpl.appDataModule));

          case 2: // com.melrizo.session.module_interface.Session 
          // Built from Core alone. Every service that needs the authenticated Retrofit therefore
          // waits on Session, and Session waits on Core.
          return (T) MelrizoModule_ProvidesSessionFactory.providesSession(singletonCImpl.melrizoModule, singletonCImpl.provideCoreProvider.get());

          case 3: // com.melrizo.payment.module_interface.Payment 
          // Uses Retrofit, the Application object, the POpId value, AnalyticsInterface, Core and
          // Session. Arguments are evaluated left to right, so on a fresh graph Retrofit builds
          // Session and Core first, and AnalyticsInterface then reuses all three.
          return (T) MelrizoModule_ProvidesPaymentFactory.providesPayment(singletonCImpl.melrizoModule, singletonCImpl.providesAuthenticatedRetrofitProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), AppDataModule_ProvidesPOpIdFactory.providesPOpId(singletonCImpl.appDataModule), singletonCImpl.providesAnalyticsInterfaceProvider.get(), singletonCImpl.provideCoreProvider.get(), singletonCImpl.providesSessionProvider.get());

          case 4: // retrofit2.Retrofit 
          // Takes Session, so the Retrofit shared by Payment, AnalyticsInterface, Voice, Recents,
          // Mgm and Mat is built around the single Session instance.
          return (T) MelrizoModule_ProvidesAuthenticatedRetrofitFactory.providesAuthenticatedRetrofit(singletonCImpl.melrizoModule, singletonCImpl.providesSessionProvider.get());

          case 5: // com.melrizo.analytics_interface.AnalyticsInterface 
          // Needs Retrofit, the context, Core and Session. Payment, Voice, Mgm, Analytics and Mat
          // all receive this same instance.
          return (T) MelrizoModule_ProvidesAnalyticsInterfaceFactory.providesAnalyticsInterface(singletonCImpl.melrizoModule, singletonCImpl.providesAuthenticatedRetrofitProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCoreProvider.get(), singletonCImpl.providesSessionProvider.get());

          case 6: // com.melrizo.voice.module_interface.Voice 
          // Depends on eight providers. On a fresh graph, arguments run left to right: Retrofit
          // builds Session and Core, then AnalyticsInterface follows, Payment reuses those, and
          // Recents builds NumberUtils. The later NumberUtils, Session and Core arguments are
          // cache hits, so one voice() call can create eight objects including Voice itself.
          return (T) MelrizoModule_ProvidesVoiceFactory.providesVoice(singletonCImpl.melrizoModule, singletonCImpl.providesAuthenticatedRetrofitProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesAnalyticsInterfaceProvider.get(), singletonCImpl.providesPaymentProvider.get(), singletonCImpl.providesRecentsProvider.get(), singletonCImpl.providesNumberUtilsProvider.get(), singletonCImpl.providesSessionProvider.get(), singletonCImpl.provideCoreProvider.get());

          case 7: // com.melrizo.recents.module_interface.Recents 
          // Needs Retrofit and NumberUtils, and both of them rest on Session and Core.
          return (T) MelrizoModule_ProvidesRecentsFactory.providesRecents(singletonCImpl.melrizoModule, singletonCImpl.providesAuthenticatedRetrofitProvider.get(), singletonCImpl.providesNumberUtilsProvider.get());

          case 8: // com.melrizo.mgm.module_interface.Mgm 
          // Needs only Retrofit and AnalyticsInterface, so on a fresh graph it also creates
          // Session and Core through Retrofit.
          return (T) MelrizoModule_ProvidesMgmFactory.providesMgm(singletonCImpl.melrizoModule, singletonCImpl.providesAuthenticatedRetrofitProvider.get(), singletonCImpl.providesAnalyticsInterfaceProvider.get());

          case 9: // com.melrizo.analytics.module_interface.Analytics 
          // Its single dependency is AnalyticsInterface, yet asking for Analytics first still
          // builds Retrofit, Session and Core through that chain.
          return (T) MelrizoModule_ProvidesAnalyticsFactory.providesAnalytics(singletonCImpl.melrizoModule, singletonCImpl.providesAnalyticsInterfaceProvider.get());

          case 10: // com.melrizo.mat.module_interface.Mat 
          // Needs Retrofit, Recents, Payment, AnalyticsInterface and NumberUtils. Once Payment and
          // Recents exist, every one of these is already cached.
          return (T) MelrizoModule_ProvidesMatFactory.providesMat(singletonCImpl.melrizoModule, singletonCImpl.providesAuthenticatedRetrofitProvider.get(), singletonCImpl.providesRecentsProvider.get(), singletonCImpl.providesPaymentProvider.get(), singletonCImpl.providesAnalyticsInterfaceProvider.get(), singletonCImpl.providesNumberUtilsProvider.get());

          // Reached only for an id other than 0 to 10, and initialize() assigns none outside that
          // range.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
