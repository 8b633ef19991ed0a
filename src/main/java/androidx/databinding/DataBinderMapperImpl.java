package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by this name. The app's mapper brings in every module's
 * mapper through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garneno.mdtpharmacists.DataBinderMapperImpl());
  }
}
