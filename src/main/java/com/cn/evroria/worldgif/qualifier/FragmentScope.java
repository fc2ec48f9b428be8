/*
 * Runtime-retained scope annotation marking FragmentComponent and FragmentModule's context
 * provider.
 */
package com.cn.evroria.worldgif.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {}
