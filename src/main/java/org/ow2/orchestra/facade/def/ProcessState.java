/*
 * Tells whether a stored process definition is deployed or undeployed.
 */
package org.ow2.orchestra.facade.def;

/**
 * The state of a stored process definition.
 */
public enum ProcessState {
  DEPLOYED, UNDEPLOYED
}
