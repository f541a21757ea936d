package app.processor;

import java.util.Set;

import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;

/**
 * Processor for the {@code com.google.auto.value.AutoBuilder} annotation.
 */
public class AutoBuilderProcessor extends ProcessorBase {

  private static final ElementKind RECORD_KIND = findRecordKind();

  public AutoBuilderProcessor() {
    super("com.google.auto.value.AutoBuilder");
  }

  // ElementKind.RECORD is looked up reflectively; null when the running JDK does not define it.
  private static ElementKind findRecordKind() {
    try {
      // getField avoids a compile-time reference to RECORD, so this class still loads on a JDK
      // without it. get(null) works because enum constants are static fields.
      return (ElementKind) ElementKind.class.getField("RECORD").get(null);
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  @Override
  public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
    // false leaves the annotations unclaimed for other processors.
    return false;
  }
}
