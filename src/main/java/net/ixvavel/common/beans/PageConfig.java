/*
 * Collects one page's configuration on the server side: page, controller and module identifiers,
 * free-form settings, named transactions, a set of screen keys, permission arrays, a data context
 * and a state. Except for settings, the maps start null and are created on the first add call, so
 * readers using the getters must allow for null until something has been added or set. Getters
 * return the live maps and arrays rather than copies. JSPageConfig.toJsPageConfig reads a subset
 * of these fields.
 */
package net.ixvavel.common.beans;

import java.io.Serializable;
import java.util.HashMap;

public class PageConfig implements Serializable {

	private static final long serialVersionUID = 1L;
	private String page;
	private String controller;
	private String moduleName;
	/**
	 * This map is created eagerly, unlike the other maps, so getSettings returns an empty map on a
	 * new object. setSettings(null) can still clear it, which is why addSetting checks for null
	 * again.
	 */
	private HashMap<String, Object> settings = new HashMap<String, Object>();
	private HashMap<String, String> transactions;
	private PermissionSetting permissionSettings;
	private HashMap<String, String> sceens;
	private String[] permissions;
	private String[] alternativePermissions;
	private HashMap<String, Object> dataContext;
	private PageConfigStates state;
	
	public String[] getPermissions() {
		return permissions;
	}
	public void setPermissions(String[] permissions) {
		this.permissions = permissions;
	}
	public String getPage() {
		return page;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public String getController() {
		return controller;
	}
	public void setController(String controller) {
		this.controller = controller;
	}
	public HashMap<String, Object> getSettings() {
		return settings;
	}

	public void addSetting(String key, Object setting) {
		if (settings == null) {
			settings = new HashMap<String, Object>();
		}
		settings.put(key, setting);
	}
	public void setSettings(HashMap<String, Object> settings) {
		this.settings = settings;
	}
	public HashMap<String, String> getTransactions() {
		return transactions;
	}
	public void setTransactions(HashMap<String, String> transactions) {
		this.transactions = transactions;
	}
	
	/**
	 * A repeated transactionKey replaces the earlier name.
	 */
	public void addTransaction(String transactionKey, String transactionNm) {
		if (transactions == null) {
			transactions = new HashMap<String, String>();
		}
		transactions.put(transactionKey, transactionNm);
	}
	
	/**
	 * sceens works as a set: each key maps to the constant "1", so adding the same key twice
	 * leaves a single entry.
	 */
	public void addSceen(String sceenKey) {
		if (sceens == null) {
			sceens = new HashMap<String, String>();
		}
		sceens.put(sceenKey, "1");
	}

	public String getModuleName() {
		return moduleName;
	}
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
	public HashMap<String, Object> getDataContext() {
		return dataContext;
	}
	public void setDataContext(HashMap<String, Object> dataContext) {
		this.dataContext = dataContext;
	}
	public PageConfigStates getState() {
		return state;
	}
	public void setState(PageConfigStates state) {
		this.state = state;
	}
	public PermissionSetting getPermissionSettings() {
		return permissionSettings;
	}
	public void setPermissionSettings(PermissionSetting permissionSettings) {
		this.permissionSettings = permissionSettings;
	}
	public HashMap<String, String> getSceens() {
		return sceens;
	}
	public void setSceens(HashMap<String, String> sceens) {
		this.sceens = sceens;
	}
	public String[] getAlternativePermissions() {
		return alternativePermissions;
	}
	public void setAlternativePermissions(String[] alternativePermissions) {
		this.alternativePermissions = alternativePermissions;
	}

	
}
