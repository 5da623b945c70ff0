/*
 * Runtime retention lets App.onCreate find marked methods by reflection; it applies to methods
 * only.
 */
package whats.app.family.tracker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@interface OnModuleCreate {

}
