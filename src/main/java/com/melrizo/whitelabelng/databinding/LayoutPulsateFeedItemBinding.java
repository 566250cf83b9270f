/*
 * Base type for a feed card binding. It holds the image and title views for callers, the three
 * bindable strings that the concrete subclass fills through its setters, and static factories that
 * inflate R.layout.layout_pulsate_feed_item or bind an existing view of it. Each getter returns
 * the last value a setter stored, or null before any setter has run. The factory overloads without
 * a component use DataBindingUtil.getDefaultComponent() and otherwise match the deprecated ones.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

/**
 * Binding for R.layout.layout_pulsate_feed_item: one feed card with its image, headline and text.
 */
public abstract class LayoutPulsateFeedItemBinding extends ViewDataBinding {
  /**
   * Public and final, set once in the constructor from the slots the subclass maps.
   */
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  /**
   * Only the subclass setters write these fields, and they also mark each one dirty so the next
   * pass re-applies it.
   */
  @Bindable
  protected String mImageUrl;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  /**
   * The two views arrive already cast by the subclass from its binding slots; this constructor
   * only stores them.
   */
  protected LayoutPulsateFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage,
      TextView cardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static LayoutPulsateFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPulsateFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPulsateFeedItemBinding>inflateInternal(inflater, R.layout.layout_pulsate_feed_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPulsateFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPulsateFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPulsateFeedItemBinding>inflateInternal(inflater, R.layout.layout_pulsate_feed_item, null, false, component);
  }

  @NonNull
  public static LayoutPulsateFeedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPulsateFeedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_pulsate_feed_item layout.
    return (LayoutPulsateFeedItemBinding)bind(component, view, R.layout.layout_pulsate_feed_item);
  }
}
