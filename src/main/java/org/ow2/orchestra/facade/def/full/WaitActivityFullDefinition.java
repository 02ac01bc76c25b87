/*
 * Reads a wait element into an optional for definition and an optional until definition. Each is
 * built only when its child element exists.
 */
package org.ow2.orchestra.facade.def.full;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.def.ForDefinition;
import org.ow2.orchestra.facade.def.UntilDefinition;
import org.w3c.dom.Element;

/**
 * A wait, for a duration or until a deadline.
 */
public class WaitActivityFullDefinition extends ActivityFullDefinition {
  private final ForDefinition forDefinition;
  private final UntilDefinition untilDefinition;

  public WaitActivityFullDefinition(Element element) {
    super(element);
    Element forElement = BpelReader.child(element, "for");
    Element untilElement = BpelReader.child(element, "until");
    // A missing child leaves its field null, and the two are not checked against each other. A
    // wait with both children keeps both, and one with neither keeps two nulls, so callers must
    // test each getter for null.
    forDefinition = forElement == null ? null : new ForDefinition(forElement);
    untilDefinition = untilElement == null ? null : new UntilDefinition(untilElement);
  }

  public ForDefinition getForDefinition() {
    return forDefinition;
  }

  public UntilDefinition getUntilDefinition() {
    return untilDefinition;
  }
}
