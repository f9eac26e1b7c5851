// Stand-in for Bukkit's Server
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	/**
	 * Ignores the plugin argument and only stores the listener.
	 */
	public PluginManager getPluginManager() { return (listener, plugin) -> listeners.add(listener); }
	public Player[] getOnlinePlayers() { return players.values().toArray(new Player[0]); }

	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.init(server, () -> yml.getProperty("name"));
		plugin.onEnable();
		for (String arg : args) {
			String[] words = arg.split(" ");
			if (words.length == 1) {
				String name = arg.replaceAll("\\*$", "");
				server.players.put(name, new Player(name, arg.endsWith("*")));
				continue;
			}
			Player player = server.players.get(words[0]);
			if (player != null) {
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, arg.substring(words[0].length() + 1));
				for (Listener listener : server.listeners) {
					for (Method method : listener.getClass().getMethods()) {
						if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
					}
				}
			}
			String label = words[1].substring(1);
			// Every command line reaches onCommand, unlike Bukkit, which calls it only for the
			// commands a plugin declares.
			plugin.onCommand(player != null ? player : new CommandSender(words[0], true), () -> label, label, Arrays.copyOfRange(words, 2, words.length));
		}
		plugin.onDisable();
	}
}
