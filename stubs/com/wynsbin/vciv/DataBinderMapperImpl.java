// Replacement for the data-binding mapper of com.wynsbin.vciv (not served by any registry): the library has no bound layout used by this app.
package com.wynsbin.vciv;

import androidx.databinding.MergedDataBinderMapper;

/** No mappers merged: it binds no layout and names no variable. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
