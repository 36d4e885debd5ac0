/*
 * Binds a Trend and a click listener onto the item_trend views through a dirty-flag cycle. The
 * setters store the value, set a bit and request a rebind. executeBindings copies and clears the
 * bits, then updates only the views whose inputs changed. The trend's text goes to the text view,
 * and its tweet count goes through ViewBindingAdapter.settrendCount to the count view. The same
 * listener is set on both the arrow icon and the container.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

public class ItemTrendBindingImpl extends ItemTrendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the location view is looked up by id, into slot 4; executeBindings never writes to it.
    sViewsWithIds.put(R.id.location, 4);
  }

  public ItemTrendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 the container, 1 the arrow icon, 2 the text, 3 the tweet count and 4 the
    // location.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemTrendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (android.widget.ImageView) bindings[1]
    , (android.widget.TextView) bindings[4]
    , (android.widget.TextView) bindings[2]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
    , (android.widget.TextView) bindings[3]
    );
    this.icArrowDown.setTag(null);
    this.text.setTag(null);
    this.trendContainer.setTag(null);
    this.tweetCount.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass applies the trend and the listener even if neither
    // setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes both the 0x5 and 0x6 masks in executeBindings, so every bound view is
        // refreshed on the next pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids match those passed to notifyPropertyChanged by setTrend and setItemClickListener;
    // any other id returns false and leaves state unchanged.
    if (29 == variableId) {
      setTrend((com.pribevia.twitter_style_memo.domain.model.Trend) variable);
    }
    else if (15 == variableId) {
      setItemClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTrend(@Nullable com.pribevia.twitter_style_memo.domain.model.Trend Trend) {
    this.mTrend = Trend;
    synchronized(this) {
        // The bit is set under the lock so that a concurrent executeBindings clearing the flags
        // cannot drop it.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public void setItemClickListener(@Nullable android.view.View.OnClickListener itemClickListener) {
    this.mItemClickListener = itemClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy-and-clear in one locked step, so a setter running during this pass marks the next
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pribevia.twitter_style_memo.domain.model.Trend trend = mTrend;
    // These defaults apply when trend is null, so a null trend sends null to setText and 0 to
    // settrendCount.
    long trendTweetCount = 0;
    android.view.View.OnClickListener itemClickListener = mItemClickListener;
    java.lang.String trendText = null;

    // Trend fields are read only on the trend bit or the full-invalidate bit, the same 0x5 mask
    // that later decides whether they are applied.
    if ((dirtyFlags & 0x5L) != 0) {
            if (trend != null) {
                // read trend.tweetCount
                trendTweetCount = trend.getTweetCount();
                // read trend.text
                trendText = trend.getText();
            }
    }
    // Example: after only setItemClickListener the flags are 0x2; 0x2 & 0x6 = 0x2 sets both
    // listeners, and 0x2 & 0x5 = 0 leaves the text and count untouched.
    if ((dirtyFlags & 0x6L) != 0) {
        this.icArrowDown.setOnClickListener(itemClickListener);
        this.trendContainer.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // This uses the same mask as the read above, so trendText and trendTweetCount always hold
        // freshly read values whenever they are applied.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, trendText);
        com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.settrendCount(this.tweetCount, trendTweetCount);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): trend
      flag 1 (0x2L): itemClickListener
      flag 2 (0x4L): null
    flag mapping end*/
}
