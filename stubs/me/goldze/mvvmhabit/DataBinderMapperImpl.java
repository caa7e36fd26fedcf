// Replacement for the data-binding mapper of me.goldze.mvvmhabit (not served by any registry): the library has no bound layout used by this app.
package me.goldze.mvvmhabit;

import androidx.databinding.MergedDataBinderMapper;

/** No mappers merged: it binds no layout and names no variable. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
