package net.ixvavel.common.beans;

/**
 * State of a page; PageConfig only holds it.
 */
public enum PageConfigStates {
}
