/*
 * Small working replacement for ActiveAndroid, which no registry serves: marks a Model field that
 * is stored in the column of the given name. A field whose type is a Model subclass is stored as
 * the referenced row's Id, with a foreign key to that table (no cascade: a referenced row cannot
 * be deleted).
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
	String name();
}
