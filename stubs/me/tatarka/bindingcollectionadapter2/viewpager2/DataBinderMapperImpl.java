// Replacement for the data-binding mapper of bindingcollectionadapter2-viewpager2 (not served by any registry): the library has no bound layout used by this app.
package me.tatarka.bindingcollectionadapter2.viewpager2;

import androidx.databinding.MergedDataBinderMapper;

/** No mappers merged: it binds no layout and names no variable. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
