/*
 * Runtime qualifier that tells contexts apart by a string value, which is "Application" when left
 * unset.
 */
package com.cn.evroria.worldgif.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextQualifier {
    String value() default "Application";
}
