package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

/**
 * What a data-binding build generates for the base adapters library: a mapper with no layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
