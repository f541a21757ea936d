/*
 * Annotation processor registered for the AutoOneOf annotation name through ProcessorBase. Its
 * process method does no work and returns false, so the annotations stay unclaimed for other
 * processors.
 */
package app.processor;

import java.util.Set;

import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

public class AutoOneOfProcessor extends ProcessorBase {

  public AutoOneOfProcessor() {
    super("com.google.auto.value.AutoOneOf");
  }

  @Override
  public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
    return false;
  }

}
