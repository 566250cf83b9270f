/*
 * Supplies a Recents, which the Mat and Voice factories in this package consume. get() resolves a
 * Retrofit and a NumberUtils, in that order. It passes them with the MelrizoModule to the static
 * providesRecents, which calls the module method and rejects null.
 */
package com.ixrara.callingcard.di.module;

import com.melrizo.contacts.NumberUtils;
import com.melrizo.recents.module_interface.Recents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MelrizoModule_ProvidesRecentsFactory implements Factory<Recents> {
  private final MelrizoModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * A NumberUtils itself depends on a Context, a Core and a Session, so building a Recents needs
   * those bindings too.
   */
  private final Provider<NumberUtils> numberUtilsProvider;

  public MelrizoModule_ProvidesRecentsFactory(MelrizoModule module,
      Provider<Retrofit> retrofitProvider, Provider<NumberUtils> numberUtilsProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.numberUtilsProvider = numberUtilsProvider;
  }

  @Override
  @SuppressWarnings("null")
  public Recents get() {
    return providesRecents(module, retrofitProvider.get(), numberUtilsProvider.get());
  }

  public static MelrizoModule_ProvidesRecentsFactory create(MelrizoModule module,
      Provider<Retrofit> retrofitProvider, Provider<NumberUtils> numberUtilsProvider) {
    return new MelrizoModule_ProvidesRecentsFactory(module, retrofitProvider, numberUtilsProvider);
  }

  @SuppressWarnings("null")
  public static Recents providesRecents(MelrizoModule instance,
      Retrofit retrofit, NumberUtils numberUtils) {
    return Preconditions.checkNotNullFromProvides(instance.providesRecents(retrofit, numberUtils));
  }
}
