/*
 * Binds the campaign response screen: a CoordinatorLayout root with an app bar, toolbar parts, and
 * an included content section that gets its own ActivityCampaignResponseContentBinding. bind finds
 * the included view, binds it through that nested class, and then resolves the remaining views in
 * order, throwing a NullPointerException that names the first id it cannot find. inflate always
 * creates a detached root and adds it to parent only when asked.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obvora.R;

public final class ActivityCampaignResponseFragmentBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This is a nested binding rather than a view, built from the view that carries the
     * activity_campaign_response_content id; its fields reach the children of the included layout.
     */
    @NonNull
    public final ActivityCampaignResponseContentBinding activityCampaignResponseContent;
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * Same object as rootView, because bind fills it by casting the root rather than by a lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarBackButton;
    @NonNull
    public final ConstraintLayout toolbarConstraint;
    @NonNull
    public final TextView toolbarTitle;

    private ActivityCampaignResponseFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ActivityCampaignResponseContentBinding activityCampaignResponseContent,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull Toolbar toolbar,
            @NonNull ImageView toolbarBackButton,
            @NonNull ConstraintLayout toolbarConstraint,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.activityCampaignResponseContent = activityCampaignResponseContent;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.toolbarBackButton = toolbarBackButton;
        this.toolbarConstraint = toolbarConstraint;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCampaignResponseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCampaignResponseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_campaign_response_fragment, parent, false);
        // The inflater never attaches, so this is the only attach step, and parent must be
        // non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCampaignResponseFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activity_campaign_response_content;
            View activityCampaignResponseContent = ViewBindings.findChildViewById(rootView, id);
            if (activityCampaignResponseContent == null) {
                break missingId;
            }
            // The nested bind runs before the app bar lookup. A view missing inside the included
            // layout is therefore reported by that class's own NullPointerException, naming an id
            // from the included layout rather than one checked in this method.
            ActivityCampaignResponseContentBinding binding_activityCampaignResponseContent = ActivityCampaignResponseContentBinding.bind(activityCampaignResponseContent);

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The coordinator layout is the root itself, so it cannot be missing. A root of
            // another class throws ClassCastException here, before the toolbar lookups run.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_back_button;
            ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackButton == null) {
                break missingId;
            }

            id = R.id.toolbar_constraint;
            ConstraintLayout toolbarConstraint = ViewBindings.findChildViewById(rootView, id);
            if (toolbarConstraint == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new ActivityCampaignResponseFragmentBinding((CoordinatorLayout) rootView, binding_activityCampaignResponseContent, appBarLayout,
                    coordinatorLayout, toolbar, toolbarBackButton, toolbarConstraint, toolbarTitle);
        }
        // Example: if toolbar_title is absent, every earlier lookup succeeds, id is left at
        // R.id.toolbar_title, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
