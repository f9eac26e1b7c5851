/*
 * Catches each command a player types before it runs and records it in three places: the console,
 * the log file through the plugin's writeLog, and the chat of other online players holding
 * commandlog.notice. Each log entry carries a timestamp. The list of players to notify is rebuilt
 * from the online players for every command.
 */
package me.sd5.commandlog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandLogPlayerListener implements Listener {

	private CommandLog plugin;

	public CommandLogPlayerListener(CommandLog plugin) {
    	
		this.plugin = plugin;
		
	}

	

    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {

    	// The message is the full command line as typed, leading slash and arguments included.
    	String command = event.getMessage();
    	String player = event.getPlayer().getName();
    	
    	System.out.println("[" + plugin.getDescription().getName() + "] Player '" + player + "' used command: '" + command + "'");
    	
    	Date date = new Date();
        // Gives a 24-hour timestamp; with the trailing newline below, each command becomes exactly
        // one line in the file.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	plugin.writeLog(dateFormat.format(date) + " " + player + " used command: " + command + "\n");
    	
    	List<Player> permissionPlayers = getPlayersWithPermission();
    	
    	for (int n = 0; n < permissionPlayers.size(); n++) {
    		
    		// Matching by name skips the player who typed the command, so they are not told about
    		// their own action.
    		if (!permissionPlayers.get(n).getName().equals(player)) {
    		
    			permissionPlayers.get(n).sendMessage(ChatColor.GREEN + "[CL] " + ChatColor.YELLOW + player + ChatColor.WHITE + " used command: " + ChatColor.YELLOW + command);
    	
    		}
    	
    	}
    	
    }
  
    private List<Player> getPlayersWithPermission() {
    	
    	// Read fresh on every call, so joins, quits and permission changes take effect at once.
    	Player[] onlinePlayers = plugin.getServer().getOnlinePlayers();
    	List<Player> permissionPlayers = new ArrayList<Player>();
    	
    	for (int n = 0; n < onlinePlayers.length; n++) {
    		
    		if (onlinePlayers[n].hasPermission("commandlog.notice")) {
    			
    			permissionPlayers.add(onlinePlayers[n]);
    			
    		}
    		
    	}
    	
		// An empty list makes the caller's loop send nothing.
		return permissionPlayers;
    }

}
