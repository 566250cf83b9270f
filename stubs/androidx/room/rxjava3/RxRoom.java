// Stand-in for androidx.room:room-rxjava3 (not served): the one member the DAO implementations
// call. Each subscription runs the query callable on the subscribing thread and emits its row, or
// the exception the callable throws (EmptyResultSetException for a Single with no row).
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {
  }

  public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
    return Single.fromCallable(callable);
  }
}
