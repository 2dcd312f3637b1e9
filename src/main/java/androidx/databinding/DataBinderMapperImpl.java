/*
 * Data-binding lookups go through this merged mapper, whose constructor registers the mapper from
 * the app's package so the app's layouts resolve to their binding classes.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads; the data-binding compiler generates it in an app build, and
 * databinding-runtime 9.0.0 does not carry it. It adds the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welsavio.dralelor.DataBinderMapperImpl());
    }
}
