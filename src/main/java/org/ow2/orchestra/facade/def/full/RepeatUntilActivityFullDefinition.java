/*
 * Reads a repeatUntil element exactly as a while, condition child included, so only the class
 * tells the two apart.
 */
package org.ow2.orchestra.facade.def.full;

import org.w3c.dom.Element;

/**
 * A repeatUntil: a loop with a condition, as a while is, tested after each run.
 */
public class RepeatUntilActivityFullDefinition extends WhileActivityFullDefinition {
  public RepeatUntilActivityFullDefinition(Element element) {
    super(element);
  }
}
