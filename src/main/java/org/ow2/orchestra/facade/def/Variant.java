/*
 * ToDefinition picks one of these for each copy source or target.
 */
package org.ow2.orchestra.facade.def;

/**
 * What the from or to of a copy names: a variable, a literal, an expression, a partner link or a property.
 */
public enum Variant {
  VAR, LITERAL, EXPR, PLNK, PROP
}
