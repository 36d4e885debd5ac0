/*
 * Declares the message thread screen's binding: final fields for five views, bindable slots for a
 * MessageThreadViewModel and a parent MainViewModel whose setters a subclass implements, and
 * static factories that inflate or bind R.layout.fragment_message_thread. Each overload without a
 * component argument passes DataBindingUtil's default component.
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
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel;
import com.pribevia.twitter_style_memo.presentation.viewmodel.MessageThreadViewModel;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;

public abstract class FragmentMessageThreadBinding extends ViewDataBinding {


    // bindable
    @Bindable
    protected MessageThreadViewModel mViewModel;
    @Bindable
    protected MainViewModel mParentViewModel;
    // bindable methods
    public abstract void setParentViewModel(@Nullable MainViewModel ParentViewModel);
    public abstract void setViewModel(@Nullable MessageThreadViewModel ViewModel);

    // getters
    public MessageThreadViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before any call.
        return mViewModel;
    }
    public MainViewModel getParentViewModel() {
        return mParentViewModel;
    }

    /**
     * localFieldCount is how many observable fields the subclass may register; the views arrive
     * already found, so the fields can be final.
     */
    protected FragmentMessageThreadBinding(@Nullable Object bindingComponent, @NonNull View root,
        int localFieldCount, CircleImageView avatar,
        android.widget.ImageView icFilter, com.airbnb.epoxy.EpoxyRecyclerView recyclerview,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh,
        androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.icFilter = icFilter;
        this.recyclerview = recyclerview;
        this.refresh = refresh;
        this.toolbar = toolbar;
    }

    // static methods
    public static FragmentMessageThreadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot work as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageThreadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMessageThreadBinding>inflateInternal(inflater, R.layout.fragment_message_thread, root, attachToRoot, bindingComponent);
    }

    public static FragmentMessageThreadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageThreadBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy.
        return ViewDataBinding.<FragmentMessageThreadBinding>inflateInternal(inflater, R.layout.fragment_message_thread, null, false, bindingComponent);
    }

    public static FragmentMessageThreadBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageThreadBinding bind(View root, @Nullable java.lang.Object bindingComponent) {
        // root must be the top view of an inflated fragment_message_thread layout, since the
        // layout id is passed to bind.
        return (FragmentMessageThreadBinding)bind(bindingComponent, root, R.layout.fragment_message_thread);
    }

    /**
     * Set once in the constructor and never reassigned.
     */
    public final CircleImageView avatar;
    public final android.widget.ImageView icFilter;
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerview;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    public final androidx.appcompat.widget.Toolbar toolbar;
}
