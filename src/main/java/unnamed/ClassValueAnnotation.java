/*
 * Runtime-retained annotation that carries one Class, which is CollectionType when the with
 * element is left unset.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassValueAnnotation {
    Class with() default CollectionType.class;
}
