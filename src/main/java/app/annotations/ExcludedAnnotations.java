/*
 * Holds three private static constants, built once when the class loads: one from
 * SuppressWarnings.class with "value", "$S" and "Immutable"; one from a package string and
 * "LazyInit"; one from two canonical names.
 */
package app.annotations;

import q1.k_2;

import s1.d_2;

public final class ExcludedAnnotations extends x7.a_2 {

  private static final s1.a_2 IMMUTABLE =
      s1.a_2.a(SuppressWarnings.class).c("value", "$S", "Immutable").e();
    private static final s1.d_2 LAZY_INIT = d_2.q("com" + ".google.errorprone.annotations.concurrent", "LazyInit");
    private static final k_2 MEMOIZED =
      k_2.o(Override.class.getCanonicalName(), "com.google.auto.value.extension.memoized.Memoized");

}
