/*
 * Declares an annotation processor that claims nothing: each round returns false without reading
 * the annotations or round environment.
 */
package app.codegen;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

public final class AnnotationProcessor extends AbstractProcessor {

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Returning false leaves the annotations unclaimed, so other processors may still handle
        // them.
        return false;
    }
}
