/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: marks the primary-key field
 * (an int or long key is filled by SQLite when it is 0 on save).
 */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
    String column() default "";
}
