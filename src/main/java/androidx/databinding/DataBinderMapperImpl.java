/*
 * Registers the app module's mapper as its only delegate, so that mapper answers every layout
 * lookup.
 */
package androidx.databinding;

/**
 * The app-level mapper the data-binding compiler generates: DataBindingUtil loads it by name and
 * it hands every layout to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melrizo.whitelabelng.DataBinderMapperImpl());
  }
}
