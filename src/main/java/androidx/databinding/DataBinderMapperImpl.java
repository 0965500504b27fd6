/*
 * Registers two binding mappers, the app module's and OlderVersionDataBinderMapper, in one merged
 * lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evdedex.agoraimages.DataBinderMapperImpl());
    addMapper(new com.evdedex.agoraimages.databinding.OlderVersionDataBinderMapper());
  }
}
