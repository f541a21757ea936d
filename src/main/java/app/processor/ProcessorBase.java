/*
 * Shared base for the annotation processors in this package. Each subclass passes the annotation
 * name it handles to the constructor, which stores it once in a final field.
 */
package app.processor;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.processing.AbstractProcessor;

abstract class ProcessorBase extends AbstractProcessor {

  private final String annotationName;
  private final List collected = new ArrayList();

  ProcessorBase(String annotationName) {
    this.annotationName = annotationName;
  }
}
