// A stand-in for the data binding mapper of the aspectratiorecyclerviewlib module of Croppy (the image cropping library),
// because Croppy is not served on Maven Central; the stand-in crop screen has no data binding layouts,
// so this mapper maps nothing.
package com.lyrebirdstudio.aspectratiorecyclerviewlib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
