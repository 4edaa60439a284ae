/*
 * Registers the app module's binding mapper, so layouts of that module resolve through this merged
 * mapper.
 */
package androidx.databinding;

/** What AGP generates in every app: DataBindingUtil instantiates this class by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.meldarex.emprendamos.DataBinderMapperImpl());
    }
}
