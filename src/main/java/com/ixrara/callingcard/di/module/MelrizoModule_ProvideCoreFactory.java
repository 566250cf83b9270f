/*
 * Builds the Core object by pulling a Context and seven string settings from their providers and
 * passing them, in a fixed order, to MelrizoModule.provideCore. All the string providers share the
 * type Provider<String>, so which binding feeds which slot depends only on the position of each
 * constructor argument. Each get() resolves all eight providers again and calls the module once,
 * with no caching.
 */
package com.ixrara.callingcard.di.module;

import android.content.Context;

import com.melrizo.core.module_interface.Core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MelrizoModule_ProvideCoreFactory implements Factory<Core> {
  private final MelrizoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<String> appInternalNameProvider;

  private final Provider<String> appDisplayNameProvider;

  private final Provider<String> appVersionProvider;

  private final Provider<String> appHdcProvider;

  private final Provider<String> appTenantProvider;

  private final Provider<String> appIdProvider;

  /**
   * Argument order matters here. Swapping any two of the seven string providers would still
   * compile but would send the wrong value to provideCore, for example the tenant in the app id
   * slot.
   */
  public MelrizoModule_ProvideCoreFactory(MelrizoModule module,
      Provider<Context> contextProvider, Provider<String> baseUrlProvider,
      Provider<String> appInternalNameProvider, Provider<String> appDisplayNameProvider,
      Provider<String> appVersionProvider, Provider<String> appHdcProvider,
      Provider<String> appTenantProvider, Provider<String> appIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.appInternalNameProvider = appInternalNameProvider;
    this.appDisplayNameProvider = appDisplayNameProvider;
    this.appVersionProvider = appVersionProvider;
    this.appHdcProvider = appHdcProvider;
    this.appTenantProvider = appTenantProvider;
    this.appIdProvider = appIdProvider;
  }

  @Override
  @SuppressWarnings("null")
  public Core get() {
    // The providers are resolved left to right, from Context to app id, before provideCore runs.
    // If any of them throws, the module is never called.
    return provideCore(module, contextProvider.get(), baseUrlProvider.get(), appInternalNameProvider.get(), appDisplayNameProvider.get(), appVersionProvider.get(), appHdcProvider.get(), appTenantProvider.get(), appIdProvider.get());
  }

  public static MelrizoModule_ProvideCoreFactory create(MelrizoModule module,
      Provider<Context> contextProvider, Provider<String> baseUrlProvider,
      Provider<String> appInternalNameProvider, Provider<String> appDisplayNameProvider,
      Provider<String> appVersionProvider, Provider<String> appHdcProvider,
      Provider<String> appTenantProvider, Provider<String> appIdProvider) {
    return new MelrizoModule_ProvideCoreFactory(module, contextProvider, baseUrlProvider, appInternalNameProvider, appDisplayNameProvider, appVersionProvider, appHdcProvider, appTenantProvider, appIdProvider);
  }

  @SuppressWarnings("null")
  public static Core provideCore(MelrizoModule instance, Context context, String baseUrl,
      String appInternalName, String appDisplayName, String appVersion, String appHdc,
      String appTenant, String appId) {
    // A null Core from the module throws a NullPointerException instead of being handed to
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideCore(context, baseUrl, appInternalName, appDisplayName, appVersion, appHdc, appTenant, appId));
  }
}
