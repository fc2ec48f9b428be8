/*
 * Runtime-retained scope annotation that marks SimilarComponent's popup lifetime.
 */
package com.cn.evroria.worldgif.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PopupScope {}
