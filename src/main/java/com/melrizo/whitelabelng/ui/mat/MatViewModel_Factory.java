/*
 * Builds MatViewModel instances. Nothing is resolved when the factory is made, because create and
 * the constructor only store the four Providers. Each get() then asks every Provider for a value
 * in the order Mat, NumberUtils, Recents, Payment, and passes them to newInstance, which calls the
 * constructor.
 */
package com.melrizo.whitelabelng.ui.mat;

import com.melrizo.contacts.NumberUtils;
import com.melrizo.mat.module_interface.Mat;
import com.melrizo.payment.module_interface.Payment;
import com.melrizo.recents.module_interface.Recents;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatViewModel_Factory implements Factory<MatViewModel> {
  private final Provider<Mat> matProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  private final Provider<Recents> recentsProvider;

  private final Provider<Payment> paymentProvider;

  public MatViewModel_Factory(Provider<Mat> matProvider,
      Provider<NumberUtils> numberUtilsProvider, Provider<Recents> recentsProvider,
      Provider<Payment> paymentProvider) {
    this.matProvider = matProvider;
    this.numberUtilsProvider = numberUtilsProvider;
    this.recentsProvider = recentsProvider;
    this.paymentProvider = paymentProvider;
  }

  @Override
  public MatViewModel get() {
    // Returns a new MatViewModel on each call. Whether its dependencies are shared with earlier
    // ViewModels depends on how each Provider is scoped.
    return newInstance(matProvider.get(), numberUtilsProvider.get(), recentsProvider.get(), paymentProvider.get());
  }

  public static MatViewModel_Factory create(Provider<Mat> matProvider,
      Provider<NumberUtils> numberUtilsProvider, Provider<Recents> recentsProvider,
      Provider<Payment> paymentProvider) {
    return new MatViewModel_Factory(matProvider, numberUtilsProvider, recentsProvider, paymentProvider);
  }

  // Lets callers that already hold all four dependencies build the ViewModel directly. The
  // argument order must match the MatViewModel constructor.
  public static MatViewModel newInstance(Mat mat, NumberUtils numberUtils, Recents recents,
      Payment payment) {
    return new MatViewModel(mat, numberUtils, recents, payment);
  }
}
