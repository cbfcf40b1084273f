/*
 * Bukkit entry point: onEnable stores this instance and a logger in static fields, starts metrics,
 * creates the messages file with its defaults if it is absent, and then registers the two command
 * executors. The command classes and MessageManager read messageFile, plugin and log statically,
 * so they rely on onEnable having run first.
 */
package com.elrenia.flirt;

import com.elrenia.flirt.commands.CommandFlirt;
import com.elrenia.flirt.commands.CommandFlirty;
import com.elrenia.flirt.util.MessageManager;
import com.elrenia.flirt.util.Metrics;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Flirt extends JavaPlugin
{
	
	/**
	 * A relative path, so it resolves against the server's working directory.
	 */
	public static File messageFile = new File("plugins/Flirty", "messages.yml");
	public static Flirt plugin;
	public static Logger log;
	public void onEnable()
	{
		log = Logger.getLogger("Flirty");
		plugin = this;
		//Enable Message
		log.info("[Flirty] Activated!");
		log.info("[Flirty] Coded by Nightbloom");
		log.info("[Flirty] http://flirty-plugin.example");
		// An IOException from metrics is ignored, so enabling goes on without it.
		try {
			Metrics metrics = new Metrics (this);
			metrics.start();
		}
		catch(IOException e)
		{
		}
		MessageManager.setUp(messageFile);
		getCommand("flirt").setExecutor(new CommandFlirt());
		getCommand("flirty").setExecutor(new CommandFlirty());
	}
	public void onDisable()
	{
		//Disable Message
		log.info("[Flirty] Deactivated!");
		return;
	}
}
