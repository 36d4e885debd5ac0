/*
 * Adds the app package's DataBinderMapperImpl to the merged mapper through this package-private
 * constructor.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pribevia.twitter_style_memo.DataBinderMapperImpl());
  }
}
