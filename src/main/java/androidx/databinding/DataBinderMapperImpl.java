package androidx.databinding;

/**
 * The app's root data-binding mapper, which the data-binding compiler generates and
 * DataBindingUtil loads: it hands over to the app package's mapper and the modules it lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenlario.hotels.DataBinderMapperImpl());
  }
}
