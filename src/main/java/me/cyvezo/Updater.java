/*
 * Checks once at enable whether a newer release is published and tells server staff about it.
 * checkUpdate reads the first line of a remote response. If it differs from the plugin's own
 * version, startLogging sets the shared needsUpdate flag and schedules a console notice. The join
 * listener then messages operators while that flag is set.
 */
package me.cyvezo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Updater implements Listener{
	
	static boolean needsUpdate = false;
	
	public Updater(Main main) {
		
		Bukkit.getPluginManager().registerEvents(this, main);
		
	}
	
	public static void checkUpdate() {
	    try {
	        // The cyvezo.update-url system property, when set, replaces the default address.
	        URL url = new URL(System.getProperty("cyvezo.update-url", "https://api.spigotmc.org/legacy/update.php?resource=47280"));
	        URLConnection c = url.openConnection();
	        String oldVersion = Main.getInstance().getDescription().getVersion();
	        String newVersion = new BufferedReader(new InputStreamReader(c.getInputStream())).readLine();
	        // Any difference counts, not only a higher version.
	        if (!newVersion.equals(oldVersion)) {
	            startLogging(newVersion);
	        }
	    } catch (Exception e) {
	    		
	        // Network or read errors are printed and leave needsUpdate false.
	        e.printStackTrace();
	        
	    }
	}
	
	@SuppressWarnings("deprecation")
	static void startLogging(final String newVersion) {
		
	    needsUpdate = true;
	    
	    // Delayed 60 ticks, about three seconds at 20 ticks per second.
	    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){
	        @Override
	        public void run() {
	            Bukkit.getLogger().log(Level.INFO, "[CyveZo] CyveZo " + newVersion + " is out! You are still using the old version.");
	            Bukkit.getLogger().log(Level.INFO, "[CyveZo] Check it out at https://www.spigotmc.org/resources/cyvezo.47280/");
	        }
	    }, 60L);
	    
	    
	}
	
	@EventHandler
	public void onJoinUpdater(PlayerJoinEvent evt) {
		
        Player player = evt.getPlayer();
        
        // Only operators are told, and only after a check has found a different version.
        if (player.isOp() && needsUpdate) {
        	
            player.sendMessage(Methods.color("&aCyveZo has a newer version!"));
            player.sendMessage(Methods.color("&aCheck it out at https://www.spigotmc.org/resources/cyvezo.47280/"));
            
        }
        
	}
	
}
