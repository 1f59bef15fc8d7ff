package net.ixvavel.common.beans;

import java.io.Serializable;

/**
 * Permission settings of a page; PageConfig only holds it.
 */
public class PermissionSetting implements Serializable {

	private static final long serialVersionUID = 1L;

}
