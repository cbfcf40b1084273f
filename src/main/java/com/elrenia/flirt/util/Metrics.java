package com.elrenia.flirt.util;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the plugin-metrics client, which reported usage figures to an outside statistics
 * service. It opens no connection and sends nothing.
 */
public class Metrics {

	public Metrics(JavaPlugin plugin) throws IOException
	{
	}

	public void start()
	{
	}
}
