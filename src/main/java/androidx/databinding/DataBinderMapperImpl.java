package androidx.databinding;

/**
 * The app's merged mapper that DataBindingUtil creates. Adding the app's mapper also adds the
 * library mappers it lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.wellarix.lecai.DataBinderMapperImpl());
  }
}
