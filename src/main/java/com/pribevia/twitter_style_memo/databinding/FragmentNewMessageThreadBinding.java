/*
 * Declares the new message thread screen's binding: final fields for eight views, among them an ad
 * view container, title and description text, a back arrow icon, a next button text, a
 * swipe-refresh layout and an Epoxy recycler view, plus one bindable NewMessageThreadViewModel
 * whose setter a subclass implements. Static factories inflate or bind
 * R.layout.fragment_new_message_thread, using DataBindingUtil's default component when none is
 * given. Unlike the message thread binding it has no parent view model.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.NewMessageThreadViewModel;

public abstract class FragmentNewMessageThreadBinding extends ViewDataBinding {


    // bindable
    @Bindable
    protected NewMessageThreadViewModel mViewModel;
    // bindable methods
    public abstract void setViewModel(@Nullable NewMessageThreadViewModel ViewModel);

    // getters
    public NewMessageThreadViewModel getViewModel() {
        // Returns the model last passed to setViewModel, or null if none has been.
        return mViewModel;
    }

    /**
     * localFieldCount tells the base class how many observable slots to keep; the views arrive
     * already located, so the fields can be final.
     */
    protected FragmentNewMessageThreadBinding(@Nullable Object bindingComponent, @NonNull View root,
        int localFieldCount, android.widget.LinearLayout adViewContainer,
        android.widget.TextView description, android.widget.ImageView icArrowLeft,
        android.widget.TextView next, com.airbnb.epoxy.EpoxyRecyclerView recyclerview,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh, android.widget.TextView title,
        androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.adViewContainer = adViewContainer;
        this.description = description;
        this.icArrowLeft = icArrowLeft;
        this.next = next;
        this.recyclerview = recyclerview;
        this.refresh = refresh;
        this.title = title;
        this.toolbar = toolbar;
    }

    // static methods
    public static FragmentNewMessageThreadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot act as in LayoutInflater.inflate; the layout id is fixed.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewMessageThreadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentNewMessageThreadBinding>inflateInternal(inflater, R.layout.fragment_new_message_thread, root, attachToRoot, bindingComponent);
    }

    public static FragmentNewMessageThreadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewMessageThreadBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the caller must attach getRoot() itself.
        return ViewDataBinding.<FragmentNewMessageThreadBinding>inflateInternal(inflater, R.layout.fragment_new_message_thread, null, false, bindingComponent);
    }

    public static FragmentNewMessageThreadBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewMessageThreadBinding bind(View root, @Nullable java.lang.Object bindingComponent) {
        // root must come from this same layout, since that layout id is what bind receives.
        return (FragmentNewMessageThreadBinding)bind(bindingComponent, root, R.layout.fragment_new_message_thread);
    }

    /**
     * Set once in the constructor and never reassigned.
     */
    public final android.widget.LinearLayout adViewContainer;
    public final android.widget.TextView description;
    public final android.widget.ImageView icArrowLeft;
    public final android.widget.TextView next;
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerview;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    public final android.widget.TextView title;
    public final androidx.appcompat.widget.Toolbar toolbar;
}
