package android.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper (and, through it, the library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quasalor.gitup.DataBinderMapperImpl());
    }
}
