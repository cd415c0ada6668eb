package com.gmail.lukasmcd14.plugins.simplystuff;

import com.gmail.lukasmcd14.plugins.simplystuff.commands.SSCompleter;
import com.gmail.lukasmcd14.plugins.simplystuff.commands.Ss;
import com.gmail.lukasmcd14.plugins.simplystuff.listeners.ChatListener;
import com.gmail.lukasmcd14.plugins.simplystuff.listeners.JoinListener;
import com.gmail.lukasmcd14.plugins.simplystuff.listeners.PlayerClickPlayer;
import com.gmail.lukasmcd14.plugins.simplystuff.listeners.SignListeners;
import com.gmail.lukasmcd14.plugins.simplystuff.utils.Metrics;
import com.gmail.lukasmcd14.plugins.simplystuff.utils.Updater;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SimplyStuff extends JavaPlugin implements Listener {
	
	//The version from plugin.yml, set when the plugin is enabled.
	public static String version;
	
	//Called when the plugin is enabled.
	@Override
	public void onEnable() {
		version = this.getDescription().getVersion();
		
		//Calls to load commands and listeners.
		regCmds();
		regListeners();
		
		//Start Metrics by try-catch it.
		try{
			// Metrics is started inside a try so that a failure there cannot stop the update
			// check, the changelog save or the config step below.
			Metrics metrics = new Metrics(this);
			metrics.start();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		//Check for Updates if enabled in the config.
		if(this.getConfig().getBoolean("Check-For-Updates")){
			// This only runs when the key is true. getBoolean returns false for a missing key, so
			// a config without it skips the check.
			Updater updater = new Updater(this,69480,this.getFile(),Updater.UpdateType.DEFAULT,true);
			if(updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE)
				this.getLogger().info("New version available! " + updater.getLatestName());
		}
		
		//Save the changelog.txt, replacing any existing copy.
		saveResource("changelog.txt", true);
		
		//If the config version does not match then replace it with the default config.
		if(this.getConfig().getInt("version") != 9991){
			saveResource("config.yml", true);
		}
	}
	
	//Called when the plugin is disabled.
	@Override
	public void onDisable(){

	}
	
	//Registers all of the commands in one spot.
	public void regCmds(){
		// getCommand returns null unless "ss" is declared in plugin.yml, and the setExecutor call
		// would then throw.
		this.getCommand("ss").setExecutor(new Ss(this));
		this.getCommand("ss").setTabCompleter(new SSCompleter());
	}
	
	//Registers all of the listeners in one spot.
	public void regListeners(){
		PluginManager p = Bukkit.getServer().getPluginManager();
		p.registerEvents(new SignListeners(this), this);
		p.registerEvents(new ChatListener(), this);
		p.registerEvents(new JoinListener(this), this);
		p.registerEvents(new PlayerClickPlayer(this), this);
	}
}
