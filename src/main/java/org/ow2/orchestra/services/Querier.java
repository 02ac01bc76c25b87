/*
 * Declares the lookup of process definitions by qualified name and state. Repository implements
 * it, and tests obtain it by type from the environment.
 */
package org.ow2.orchestra.services;

import java.util.List;

import javax.xml.namespace.QName;

import org.ow2.orchestra.facade.def.ProcessState;
import org.ow2.orchestra.facade.def.full.ProcessFullDefinition;

/**
 * Finds stored process definitions.
 */
public interface Querier {
  List<ProcessFullDefinition> findProcessDefinitions(QName processQName, ProcessState processState);
}
