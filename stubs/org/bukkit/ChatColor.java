// Stand-in for Bukkit's ChatColor
package org.bukkit;

public enum ChatColor {
	/**
	 * Only four colors, where Bukkit's ChatColor has many more.
	 */
	GREEN('a'), RED('c'), YELLOW('e'), WHITE('f');
	private final char code;
	ChatColor(char code) { this.code = code; }
	@Override
	public String toString() { return "\u00A7" + code; }
}
