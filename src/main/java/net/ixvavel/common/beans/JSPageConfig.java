/*
 * Holds the page configuration sent to the client side as a lighter copy of a PageConfig, covering
 * page, controller, module name, settings, transactions, the screen map and both permission
 * arrays. toJsPageConfig fills it by assigning the same map and array references, so the two
 * objects share these collections and an edit through either one shows in both. The data context
 * and permission settings of PageConfig are not carried over.
 */
package net.ixvavel.common.beans;

import java.io.Serializable;
import java.util.HashMap;

public class JSPageConfig implements Serializable {

	private static final long serialVersionUID = 1L;
	private String page;
	private String controller;
	private String moduleName;
	private HashMap<String, Object> settings;
	private HashMap<String, String> transactions;
	private String[] permissions;
	private String[] alternativePermissions;
	private HashMap<String, String> sceens;
	private Integer state;
	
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
	
	/**
	 * settings starts null in this class, so the first call creates the map. A key that is already
	 * present is overwritten.
	 */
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

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public HashMap<String, String> getSceens() {
		return sceens;
	}

	public void setSceens(HashMap<String, String> sceens) {
		this.sceens = sceens;
	}
	
	/**
	 * A null input gives null. Otherwise the copy is shallow, and the state field stays null.
	 */
	public static JSPageConfig toJsPageConfig (PageConfig pageConfig) {
		if (pageConfig == null) {
			return null;
		}
		
		JSPageConfig jsPageConfig  = new JSPageConfig();
		jsPageConfig.setSceens(pageConfig.getSceens());
		jsPageConfig.setSettings(pageConfig.getSettings());
		jsPageConfig.setPage(pageConfig.getPage());
		jsPageConfig.setController(pageConfig.getController());
		jsPageConfig.setModuleName(pageConfig.getModuleName());
		jsPageConfig.setTransactions(pageConfig.getTransactions());
		jsPageConfig.setPermissions(pageConfig.getPermissions());
		jsPageConfig.setAlternativePermissions(pageConfig.getAlternativePermissions());

		return jsPageConfig;
	}

	public String[] getPermissions() {
		return permissions;
	}

	public void setPermissions(String[] permissions) {
		this.permissions = permissions;
	}

	public String[] getAlternativePermissions() {
		return alternativePermissions;
	}

	public void setAlternativePermissions(String[] alternativePermissions) {
		this.alternativePermissions = alternativePermissions;
	}

	
	
}
