// Replacement for the Icepick 2 annotation, which no registry here serves. See README.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field whose value the class's hand-kept X$$Icicle helper saves and restores.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Icicle {
}
