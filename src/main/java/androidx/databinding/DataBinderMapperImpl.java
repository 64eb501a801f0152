/*
 * The app's top-level data-binding mapper, which DataBindingUtil instantiates by this name. It
 * merges the mapper of the app module, com.norleria.imamma, whose dependencies bring in every
 * other module's mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norleria.imamma.DataBinderMapperImpl());
  }
}
