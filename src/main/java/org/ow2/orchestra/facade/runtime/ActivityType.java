/*
 * Enumerates activity kinds as bare constants; declaration order fixes each ordinal(), so
 * reordering changes ordinal and compareTo results.
 */
package org.ow2.orchestra.facade.runtime;

/**
 * The kinds of BPEL activity, the process itself among them.
 */
public enum ActivityType {
  PROCESS, SCOPE, SEQUENCE, EMPTY, INVOKE, RECEIVE, REPLY, ASSIGN, WAIT, WHILE, REPEAT_UNTIL, IF, PICK, FOR_EACH, FLOW
}
