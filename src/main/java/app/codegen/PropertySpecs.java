/*
 * Holds two shared constants: a modifier set built from public and protected, and a code block
 * made from format "$S" with argument ": ".
 */
package app.codegen;

import javax.lang.model.element.Modifier;

import q1.k_2;

import s1.CodeBlock;

public final class PropertySpecs extends x7.a_2 {

    private static final k_2 fieldModifiers =
            k_2.o(Modifier.PUBLIC, Modifier.PROTECTED);
    private static final CodeBlock fieldEntryFormat = CodeBlock.of("$S", ": ");
}
