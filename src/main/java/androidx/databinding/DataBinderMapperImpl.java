package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, which the data-binding compiler would generate: it
 * hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cyriro.DataBinderMapperImpl());
    }
}
