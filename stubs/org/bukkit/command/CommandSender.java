// Stand-in for Bukkit's CommandSender
package org.bukkit.command;

public class CommandSender {
	private final String name;
	private final boolean op;
	public CommandSender(String name, boolean op) { this.name = name; this.op = op; }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	/**
	 * Prints "[name] message" to standard output instead of delivering the message to the sender.
	 */
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
