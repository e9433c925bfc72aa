/*
 * Fixed pair of an icon resource id and a display name for one menu entry.
 */
package com.belnedor.stickynote;

//更多菜单的一项：图标和名称
public class MoreMenuItem {
	
	private int icon;
	private String name;
	
	public MoreMenuItem(int icon, String name) {
		super();
		this.icon = icon;
		this.name = name;
	}
	
	public int getIcon() {
		return icon;
	}
	public String getName() {
		return name;
	}

}
