/*
 * Annotation processor registered for the AutoValue annotation name. Its process method does
 * nothing and returns false, so the annotations are left unclaimed.
 */
package app.processor;

import java.util.Set;

import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

import com.google.common.collect.ImmutableList;

public class AutoValueProcessor extends ProcessorBase {

  private final ClassLoader classLoader;
  private ImmutableList extensionContext = null;

  public AutoValueProcessor() {
    this(AutoValueProcessor.class.getClassLoader());
  }

  /**
   * Package-private, so code in the same package can supply its own class loader; the public
   * constructor passes this class's own loader.
   */
  AutoValueProcessor(ClassLoader classLoader) {
    super("com.google.auto.value.AutoValue");
    this.classLoader = classLoader;
  }

  @Override
  public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
    return false;
  }
}
