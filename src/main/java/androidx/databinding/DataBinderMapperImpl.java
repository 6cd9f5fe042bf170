package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name (the data-binding compiler writes it in an
 * app): the app module's mapper, which brings in the offerwall's (com.sysalin) and the adapters'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixritec.common.DataBinderMapperImpl());
    }
}
