/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: names the table an entity is
 * stored in (DbUtils uses the class name with '.' replaced by '_' otherwise).
 */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name();
}
