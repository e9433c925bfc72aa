/*
 * One side-drawer entry: a drawable resource id for the icon, the shown name, and a flag for
 * whether it leads to a further level.
 */
package com.belnedor.stickynote;

//侧边菜单的一项：图标、名称、是否有下一级
public class LeftMenu {
	
	private int icon;
	private String name;
	private boolean haveMore;
	
	public LeftMenu(int icon, String name, boolean haveMore) {
		super();
		this.icon = icon;
		this.name = name;
		this.haveMore = haveMore;
	}
	
	public int getIcon() {
		return icon;
	}
	public String getName() {
		return name;
	}
	public boolean isHaveMore() {
		return haveMore;
	}

}
