/*
 * Abstract base for the home-screen binding. It holds final references to seven views of
 * R.layout.fragment_home and one bindable String, the balance. The static inflate and bind
 * factories pass the layout id to the data binding library, which returns the concrete subclass.
 * That subclass must implement setBalance to store the value and refresh the balance text.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrizo.whitelabelng.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddCredit;

  @NonNull
  public final TextView pulsateFullFeed;

  @NonNull
  public final RecyclerView rcvItems;

  @NonNull
  public final RelativeLayout relBalance;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtLblTitle;

  /**
   * Written by the subclass's setBalance and read back by getBalance. It stays null until it is
   * set.
   */
  @Bindable
  protected String mBalance;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The view arguments
   * are assigned to the public fields in the order they are received.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddCredit, TextView pulsateFullFeed, RecyclerView rcvItems, RelativeLayout relBalance,
      SwipeRefreshLayout swipeRefreshLayout, TextView txtBalance, TextView txtLblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCredit = btnAddCredit;
    this.pulsateFullFeed = pulsateFullFeed;
    this.rcvItems = rcvItems;
    this.relBalance = relBalance;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtBalance = txtBalance;
    this.txtLblTitle = txtLblTitle;
  }

  /**
   * An implementation must store the value in mBalance and schedule a rebind; otherwise txtBalance
   * keeps showing stale text.
   */
  public abstract void setBalance(@Nullable String Balance);

  @Nullable
  public String getBalance() {
    return mBalance;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @org.jetbrains.annotations.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @org.jetbrains.annotations.Nullable ViewGroup root, boolean attachToRoot,
      @org.jetbrains.annotations.Nullable Object component) {
    // inflateInternal inflates fragment_home and returns its binding. It adds the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @org.jetbrains.annotations.Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @org.jetbrains.annotations.Nullable Object component) {
    // Wraps a view that is already inflated. The cast succeeds only if that view came from
    // fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
