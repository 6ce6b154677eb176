// Stand-in for the DBHelper ORM library (com.adffice.library.dbhelper), which no registry serves.
package com.adffice.library.dbhelper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the primary-key field. An int/long key is AUTOINCREMENT: when it is 0 on insert the row
 * gets the next id, which is written back into the field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
}
