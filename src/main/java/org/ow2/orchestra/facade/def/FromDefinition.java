/*
 * Reads everything a target reads, then a literal child when one is present; the superclass has
 * already chosen the LITERAL variant when that child exists.
 */
package org.ow2.orchestra.facade.def;

import org.w3c.dom.Element;

/**
 * The source of a copy: named as a target is, or given as a literal.
 */
public class FromDefinition extends ToDefinition {
  private final Literal literal;

  public FromDefinition(Element element) {
    super(element);
    Element literalElement = BpelReader.child(element, "literal");
    // With no literal child, literal stays null.
    literal = literalElement == null ? null : new Literal(literalElement);
  }

  public Literal getLiteral() {
    return literal;
  }
}
