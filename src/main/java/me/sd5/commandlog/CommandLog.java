/*
 * Registers the command listener on enable and handles the clearcommandlog command. The listener
 * calls writeLog for each command, which appends to commands.log, resolved against the process's
 * working directory; clearLog truncates that same file. Both methods open the file anew on each
 * call, so no writer stays open between calls.
 */
package me.sd5.commandlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/*
 * CommandLog Bukkit Plugin
 * 
 * Logs every command performed by a player to the file commands.log and
 * informs online players with the permission 'commandlog.notice' about it.
 * The command '/clearcommandlog' empties the log file.
 */

public class CommandLog extends JavaPlugin {
	
	/**
	 * Given this plugin so the listener can reach writeLog and the server; it is hooked up in
	 * onEnable.
	 */
	public CommandLogPlayerListener playerListener = new CommandLogPlayerListener(this);
	
	public File log;
	public FileWriter writer;
	
	@Override
	public void onEnable() {
		
		// Without this registration no command events reach the listener and nothing is logged.
		getServer().getPluginManager().registerEvents(playerListener, this);
		System.out.println("[" + this.getDescription().getName() + "] plugin is now enabled!");
	
	}
	
	@Override
	public void onDisable() {
		
		this.saveConfig();
		System.out.println("[" + this.getDescription().getName() + "] plugin is now disabled!");
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("clearcommandlog")) {
			
			// A player must be an operator, while any other sender, such as the console, clears
			// the log without a check.
			if (sender instanceof Player) {
				
				if (sender.isOp()) {
					
					sender.sendMessage(clearLog() ? ChatColor.GREEN + "CommandLog cleared!" : ChatColor.RED + "CommandLog could not be cleared!");
			    	
				} else {
					
					sender.sendMessage(ChatColor.RED + "You don't have the permission to perform this command!");
					
				}
				
				// True marks the command as handled even when refused, so Bukkit does not also
				// print the usage message.
				return true;
				
			} else { 
				sender.sendMessage(clearLog() ? ChatColor.GREEN + "CommandLog cleared!" : ChatColor.RED + "CommandLog could not be cleared!");
		    	return true;
			}
			
		}
		
		// Any other command name is not handled here; false lets Bukkit treat it as unhandled.
		return false;
	
	}
	
	public void writeLog(String text) {
		
		log = new File("commands.log");
		
		// Append mode (true) puts each entry after the previous ones; try-with-resources closes
		// the file even when the write throws.
		try (FileWriter writer = new FileWriter(log, true)) {
            writer.write(text);
            writer.flush();
        } catch (IOException e) {
        	// A failed write is only printed, and the caller gets no signal that the entry was
        	// dropped.
        	e.printStackTrace();
        }
		
	}
	public boolean clearLog() {
		
		log = new File("commands.log");
		
		// Opening with append false truncates the file to zero length, which is what clears it; a
		// missing file is created empty.
		try (FileWriter writer = new FileWriter(log, false)) {
            writer.write("");
            return true;
        } catch (IOException e) {
        	e.printStackTrace();
        	return false;
        }
		
	}

}
