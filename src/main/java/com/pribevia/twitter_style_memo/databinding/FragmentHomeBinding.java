/*
 * Declares the typed handle for the fragment_home layout. Static inflate and bind methods produce
 * an instance through ViewDataBinding, and the constructor stores the five views that a subclass
 * locates. The view model fields are set only through the abstract setters, which a concrete
 * subclass implements. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated twin, so every inflation reaches inflateInternal with
 * R.layout.fragment_home.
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
import com.pribevia.twitter_style_memo.presentation.viewmodel.HomeViewModel;
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;

/**
 * Base type for the home layout binding. It holds the views with ids and two bindable view
 * models, the home screen's own and the parent MainViewModel.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {


    // bindable
    @Bindable
    protected HomeViewModel mViewModel;
    @Bindable
    protected MainViewModel mParentViewModel;
    // bindable methods
    public abstract void setViewModel(@Nullable HomeViewModel ViewModel);
    /**
     * Abstract so the concrete subclass can mark which expressions need re-reading and request a
     * rebind, which assigning the protected fields directly would skip.
     */
    public abstract void setParentViewModel(@Nullable MainViewModel ParentViewModel);

    // getters
    public HomeViewModel getViewModel() {
        // Returns whatever mViewModel holds, which is null until a setter assigns it.
        return mViewModel;
    }
    public MainViewModel getParentViewModel() {
        return mParentViewModel;
    }

    /**
     * The subclass passes the views in this parameter order. localFieldCount is the number of
     * LiveData fields the subclass observes.
     */
    protected FragmentHomeBinding(@Nullable Object bindingComponent, @NonNull View root,
        int localFieldCount, CircleImageView avatar,
        android.widget.ImageView icFilter, android.widget.ImageView icTwitter,
        androidx.appcompat.widget.Toolbar toolbar, android.widget.FrameLayout tweetListContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        // The view fields are final, so they can only be filled here, from the arguments the
        // subclass found in the layout.
        this.avatar = avatar;
        this.icFilter = icFilter;
        this.icTwitter = icTwitter;
        this.toolbar = toolbar;
        this.tweetListContainer = tweetListContainer;
    }

    // static methods
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_home under root, attaching it only when attachToRoot
        // is true, and returns the binding created for it, cast to this type.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied
        // to the root.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }

    public static FragmentHomeBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(View root, @Nullable java.lang.Object bindingComponent) {
        // Binds a view already inflated from fragment_home; the layout id picks the binding, which
        // is then cast to this type.
        return (FragmentHomeBinding)bind(bindingComponent, root, R.layout.fragment_home);
    }

    public final CircleImageView avatar;
    public final android.widget.ImageView icFilter;
    public final android.widget.ImageView icTwitter;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.FrameLayout tweetListContainer;
}
