/*
 * Fills five fields of a ProfileFragment from Dagger providers: session, mgm, voice, payment and
 * core. injectMembers pulls one value from each provider in that fixed order and passes it to the
 * matching static setter, so each field is written once per call. The setters are public and
 * static, which lets callers inject a single field with a value they already have.
 */
package com.melrizo.whitelabelng.ui.fragments.profile;

import com.melrizo.core.module_interface.Core;
import com.melrizo.mgm.module_interface.Mgm;
import com.melrizo.payment.module_interface.Payment;
import com.melrizo.session.module_interface.Session;
import com.melrizo.voice.module_interface.Voice;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Mgm> mgmProvider;

  private final Provider<Voice> voiceProvider;

  private final Provider<Payment> paymentProvider;

  private final Provider<Core> coreProvider;

  // All five providers are stored exactly as given, and none of them is called until injectMembers
  // runs.
  public ProfileFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Mgm> mgmProvider, Provider<Voice> voiceProvider, Provider<Payment> paymentProvider,
      Provider<Core> coreProvider) {
    this.sessionProvider = sessionProvider;
    this.mgmProvider = mgmProvider;
    this.voiceProvider = voiceProvider;
    this.paymentProvider = paymentProvider;
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<Session> sessionProvider,
      Provider<Mgm> mgmProvider, Provider<Voice> voiceProvider, Provider<Payment> paymentProvider,
      Provider<Core> coreProvider) {
    return new ProfileFragment_MembersInjector(sessionProvider, mgmProvider, voiceProvider, paymentProvider, coreProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Order matters on failure: if a provider throws, the earlier fields are already written and
    // the later ones stay unset. For example, if the voice provider fails, session and mgm are set
    // but payment and core are not.
    injectSession(instance, sessionProvider.get());
    injectMgm(instance, mgmProvider.get());
    injectVoice(instance, voiceProvider.get());
    injectPayment(instance, paymentProvider.get());
    injectCore(instance, coreProvider.get());
  }

  // Each setter is a bare field assignment with no null check, so the fragment's fields must be
  // visible from this package.
  public static void injectSession(ProfileFragment instance, Session session) {
    instance.session = session;
  }

  public static void injectMgm(ProfileFragment instance, Mgm mgm) {
    instance.mgm = mgm;
  }

  public static void injectVoice(ProfileFragment instance, Voice voice) {
    instance.voice = voice;
  }

  public static void injectPayment(ProfileFragment instance, Payment payment) {
    instance.payment = payment;
  }

  public static void injectCore(ProfileFragment instance, Core core) {
    instance.core = core;
  }
}
