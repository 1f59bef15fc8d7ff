package net.rl.obj.json.transaction;

/**
 * The host program's session of a POS user: the drawer and the employee working at it.
 */
public interface Session {

	Integer getDrawerNo();

	String getEmployeeNm();
}
