/*
 * Defines the tree of injection components for this app, and which modules and injectors each one
 * holds. SingletonC is the root and holds MelrizoModule and AppDataModule, so the factories for
 * Mat, Voice, Payment and the rest resolve there. It builds ActivityRetainedC and ServiceC;
 * ActivityRetainedC builds ActivityC and ViewModelC; ActivityC builds FragmentC and ViewC;
 * FragmentC builds ViewWithFragmentC. Each parent learns of a child through a builder module in
 * its modules list. Its entry-point interfaces let Hilt's component managers ask it for that
 * child's builder at runtime.
 */
package com.melrizo.whitelabelng;

import com.ixrara.callingcard.di.module.AppDataModule;
import com.ixrara.callingcard.di.module.MelrizoModule;
import com.melrizo.whitelabelng.ui.utils.Utils;
import com.melrizo.whitelabelng.ui.call.CallActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.call.CallViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.calltype.ChangeCallTypeActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.contactdetails.ContactDetailsActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.contactdetails.ContactDetailsViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.deleteacc.DeleteAccDialogFragment_GeneratedInjector;
import com.melrizo.whitelabelng.ui.first.FirstActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.fragments.contacts.ContactsFragment_GeneratedInjector;
import com.melrizo.whitelabelng.ui.fragments.contacts.keypad.KeypadFragment_GeneratedInjector;
import com.melrizo.whitelabelng.ui.fragments.contacts.keypad.KeypadViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.fragments.contacts.list.ContactsListFragment_GeneratedInjector;
import com.melrizo.whitelabelng.ui.fragments.contacts.list.ContactsListViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.fragments.home.HomeFragment_GeneratedInjector;
import com.melrizo.whitelabelng.ui.fragments.home.HomeViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.fragments.profile.EditProfileDialogFragment_GeneratedInjector;
import com.melrizo.whitelabelng.ui.fragments.profile.ProfileFragment_GeneratedInjector;
import com.melrizo.whitelabelng.ui.fragments.profile.ProfileViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.fragments.recents.RecentsFragment_GeneratedInjector;
import com.melrizo.whitelabelng.ui.fragments.recents.RecentsViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.fragments.send.SendFragment_GeneratedInjector;
import com.melrizo.whitelabelng.ui.freecredit.FreeCreditRewardDialogFragment_GeneratedInjector;
import com.melrizo.whitelabelng.ui.getstarted.GetStartedActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.helpsupport.HelpSupportDialog_GeneratedInjector;
import com.melrizo.whitelabelng.ui.helpsupport.HelpSupportViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.marketing.MarketingOptInActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.marketing.MarketingViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.mat.MatActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.mat.MatViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.mat.fragments.InsufficientBalancePopUp_GeneratedInjector;
import com.melrizo.whitelabelng.ui.mat.fragments.MatFragmentProductSummary_GeneratedInjector;
import com.melrizo.whitelabelng.ui.mat.fragments.MatFragmentSelectDestination_GeneratedInjector;
import com.melrizo.whitelabelng.ui.mat.fragments.MatFragmentSelectProduct_GeneratedInjector;
import com.melrizo.whitelabelng.ui.mat.fragments.MatFragmentSelectProvider_GeneratedInjector;
import com.melrizo.whitelabelng.ui.mat.fragments.MatResultDialogFragment_GeneratedInjector;
import com.melrizo.whitelabelng.ui.mgm.MgmActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.mgm.MgmIntroActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.mgm.MgmViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.modulesetup.ModuleSetupActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.navigation.NavActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.payment.PaymentViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.payment.addpaymentmethod.AddPaymentMethodActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.payment.paymentoptions.PaymentOptionsActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.payment.paymenttransaction.AddCreditActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.settings.SettingsDialogFragment_GeneratedInjector;
import com.melrizo.whitelabelng.ui.settings.SettingsViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.setup.SetUpActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.setup.SetUpViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.setup.country_select.CountrySelectDialog_GeneratedInjector;
import com.melrizo.whitelabelng.ui.termsprivacy.TermsPrivacyViewModel_HiltModules;
import com.melrizo.whitelabelng.ui.termsprivacy.WebViewDialog_GeneratedInjector;
import com.melrizo.whitelabelng.ui.verify.VerifyActivity_GeneratedInjector;
import com.melrizo.whitelabelng.ui.verify.VerifyViewModel_HiltModules;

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
 * A holder for the nested component and module types; nothing here is instantiated directly.
 */
public final class ApplicationWL_HiltComponents {
  private ApplicationWL_HiltComponents() {
  }

  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Same pattern for ActivityRetainedC, listed in SingletonC, so the singleton component can start
   * a retained component for each activity.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, so a fragment's component has its activity's component
   * as parent.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ServiceC a child of SingletonC.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC, so view models can use retained-scoped bindings
   * and outlive an activity's configuration changes.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    /**
     * Requests for ViewModelComponentBuilder resolve to ViewModelC.Builder, which
     * HiltViewModelFactory uses to open one component per view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppDataModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MelrizoModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ApplicationWL_GeneratedInjector,
      ApplicationEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      Utils.UtilsEPInterface {
  }

  /**
   * One per service. It has no modules of its own and no injector interfaces, so it only passes on
   * bindings from SingletonC.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Hilt's ServiceComponentManager gets this builder through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Survives an activity's configuration changes and is the parent of both ActivityC and
   * ViewModelC. Each KeyModule here marks one view model class as built by Hilt, while the
   * matching BindsModule in ViewModelC supplies the view model itself, so each view model class
   * appears in both lists. The lifecycle module and entry point give the component manager the
   * retained lifecycle, which is cleared when this scope ends.
   */
  @Subcomponent(
      modules = {
          CallViewModel_HiltModules.KeyModule.class,
          ContactDetailsViewModel_HiltModules.KeyModule.class,
          ContactsListViewModel_HiltModules.KeyModule.class,
          HelpSupportViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          KeypadViewModel_HiltModules.KeyModule.class,
          MarketingViewModel_HiltModules.KeyModule.class,
          MatViewModel_HiltModules.KeyModule.class,
          MgmViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RecentsViewModel_HiltModules.KeyModule.class,
          SetUpViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          TermsPrivacyViewModel_HiltModules.KeyModule.class,
          VerifyViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedComponentManager reaches this builder through SingletonC's entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity, created from ActivityRetainedC and parent of FragmentC and ViewC. Each
   * _GeneratedInjector interface lets one activity class have its fields injected, and an activity
   * class is injected here only if its injector is in this list. HiltWrapper_ActivityModule binds
   * the current activity. The default view model factory entry points give activities a factory
   * that can build the view models marked in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AddCreditActivity_GeneratedInjector,
      AddPaymentMethodActivity_GeneratedInjector,
      CallActivity_GeneratedInjector,
      ChangeCallTypeActivity_GeneratedInjector,
      ContactDetailsActivity_GeneratedInjector,
      FirstActivity_GeneratedInjector,
      GetStartedActivity_GeneratedInjector,
      MarketingOptInActivity_GeneratedInjector,
      MatActivity_GeneratedInjector,
      MgmActivity_GeneratedInjector,
      MgmIntroActivity_GeneratedInjector,
      ModuleSetupActivity_GeneratedInjector,
      NavActivity_GeneratedInjector,
      PaymentOptionsActivity_GeneratedInjector,
      SetUpActivity_GeneratedInjector,
      VerifyActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager obtains this builder through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          CallViewModel_HiltModules.BindsModule.class,
          ContactDetailsViewModel_HiltModules.BindsModule.class,
          ContactsListViewModel_HiltModules.BindsModule.class,
          HelpSupportViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          KeypadViewModel_HiltModules.BindsModule.class,
          MarketingViewModel_HiltModules.BindsModule.class,
          MatViewModel_HiltModules.BindsModule.class,
          MgmViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RecentsViewModel_HiltModules.BindsModule.class,
          SetUpViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          TermsPrivacyViewModel_HiltModules.BindsModule.class,
          VerifyViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Reached from ViewModelCBuilderModule's binding in ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component for views in an activity. With no modules or injectors listed, it only passes on
   * ActivityC's bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Reached through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One per fragment, created from ActivityC, so a fragment sees activity-scoped and wider
   * bindings. The listed injector interfaces cover the fragments and dialog fragments that take
   * fields by injection. The default view model factory entry point gives them Hilt's view model
   * factory. The view-with-fragment builder entry point lets views inside these fragments get
   * ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements ContactsFragment_GeneratedInjector,
      ContactsListFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      KeypadFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      RecentsFragment_GeneratedInjector,
      SendFragment_GeneratedInjector,
      DeleteAccDialogFragment_GeneratedInjector,
      EditProfileDialogFragment_GeneratedInjector,
      FreeCreditRewardDialogFragment_GeneratedInjector,
      HelpSupportDialog_GeneratedInjector,
      InsufficientBalancePopUp_GeneratedInjector,
      MatFragmentProductSummary_GeneratedInjector,
      MatFragmentSelectDestination_GeneratedInjector,
      MatFragmentSelectProduct_GeneratedInjector,
      MatFragmentSelectProvider_GeneratedInjector,
      MatResultDialogFragment_GeneratedInjector,
      SettingsDialogFragment_GeneratedInjector,
      WebViewDialog_GeneratedInjector,
      CountrySelectDialog_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentComponentManager reaches this builder through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
