/*
 * Keeps the plugin's title, pickup lines and notices in a YAML file and reads them back with color
 * codes applied. setUp writes the defaults only when the file is missing. It does this through
 * setMessage, which loads the file, adds the key only if it is unset, and saves. message loads the
 * file anew for each lookup. Errors are logged through Flirt.log, so that logger must be set
 * before any of these methods runs.
 */
package com.elrenia.flirt.util;

import com.elrenia.flirt.Flirt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessageManager {
	
	/**
	 * Each setMessage call loads and saves the whole file, so the 25 defaults mean 25 read-write
	 * cycles. Keys that already exist keep their current text.
	 */
	public static void standardMessages(File f)
	{
		setMessage(f, "TITLE", "&6[&bFlirty&6] ");
		setMessage(f, "PICKUPLINE_1", "&aI'm not a photographer, but I can picture me and you together.");
		setMessage(f, "PICKUPLINE_2", "&aAre you religious? Because you're the answer to all my prayers.");
		setMessage(f, "PICKUPLINE_3", "&aAre you a camera? Because every time I look at you, I smile.");
		setMessage(f, "PICKUPLINE_4", "&aDid you sit in a pile of sugar? Cause you have a pretty sweet ass.");
		setMessage(f, "PICKUPLINE_5", "&aDo you know what my shirt is made of? Boyfriend material.");
		setMessage(f, "PICKUPLINE_6", "&aIf you were a vegetable you'd be a cute-cumber!");
		setMessage(f, "PICKUPLINE_7", "&aI seem to have lost my phone number. Can I have yours?");
		setMessage(f, "PICKUPLINE_8", "&aDo you have a map? I'm getting lost in your eyes.");
		setMessage(f, "PICKUPLINE_9", "&aI was feeling a little off today, but you definitely turned me on.");
		setMessage(f, "PICKUPLINE_10", "&aYou look cold. Want to use me as a blanket?");
		setMessage(f, "PICKUPLINE_11", "&aI'm not drunk, I'm just intoxicated by YOU!");
		setMessage(f, "PICKUPLINE_12", "&aYour body is 65% water and I'm thirsty.");
		setMessage(f, "PICKUPLINE_13", "&aMy doctor says I'm lacking Vitamin U.");
		setMessage(f, "PICKUPLINE_14", "&aForget about Spiderman, Superman, and Batman. I'll be your man.");
		setMessage(f, "PICKUPLINE_15", "&aYou're so beautiful that you made me forget my pickup line.");
		setMessage(f, "PICKUPLINE_16", "&aDamn, if being sexy was a crime, you'd be guilty as charged!");
		setMessage(f, "PICKUPLINE_17", "&aIs your dad a drug dealer? Cause you're so Dope.");
		setMessage(f, "PICKUPLINE_18", "&aAre you from Tennessee? Because you're the only ten I see!");
		setMessage(f, "PICKUPLINE_19", "&aIf you were a booger I'd pick you first.");
		setMessage(f, "PICKUPLINE_20", "&aGet your coat, You've pulled!");
		setMessage(f, "FAILED_PICKUP", "&9Soooo how many numbers you got so far? None? Ohh....");
		setMessage(f, "NO_PERM", "&cYou don't have enough permissions for that!");
		setMessage(f, "RELOAD", "&cPlugin reloaded!");
		setMessage(f, "INFO", "&a/flirty reload - reloads the plugin!");
	}
	
	
	public static void setUp(File f)
	{
		// An existing file is left untouched, so user edits survive restarts.
		if ( ! f.exists()) {
			try
			{
				// The saves inside setMessage write the file first. createNewFile creates an empty
				// file only if the file is still missing afterwards.
				standardMessages(f);
				f.createNewFile();
			}
			catch (IOException e) {
				Flirt.log.warning("[Flirty] Error while creating File!");
				e.printStackTrace();
			}
		}
	}
	
	public static void setMessage(File f, String name, String message)
	{
		// A missing file loads as an empty configuration, so the first key is written into a new
		// file.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(f);
		// A key that is already set returns early without saving, so a duplicate call never
		// overwrites edited text.
		if(!config.isSet(name))
		{
			config.set(name, message);
		}
		else
		{
			return;
		}
		try
		{
			// A failed save is logged and printed, and the key is lost for this call only.
			config.save(f);
		}
		catch (IOException e) 
		{
			Flirt.log.warning("[Flirty] Error while saving File!");
			e.printStackTrace();
		}
	}
	
	public static String message(File f, String name)
	{
		// The file is read from disk on every call, so edits apply without a reload. '&' codes
		// become Bukkit color codes, so "&aHi" turns into green "Hi". A missing key gives "".
		return ChatColor.translateAlternateColorCodes('&', YamlConfiguration.loadConfiguration(f).getString(name, ""));
	}
	
	public static void reloadConfig(File f)
	{
		// A missing file, invalid YAML and other I/O errors each log the same warning and print
		// the stack trace.
		try {
	        YamlConfiguration config = YamlConfiguration.loadConfiguration(f);
	        config.load(f);
	    } 
	    catch (FileNotFoundException e) 
	    {
	    	Flirt.log.warning("[Flirty] Error while reloading the config!");
	        e.printStackTrace();
	    }
	    catch (InvalidConfigurationException e) 
	    {
	    	Flirt.log.warning("[Flirty] Error while reloading the config!");
	        e.printStackTrace();
	    }
	    catch (IOException e) 
	    {
	    	Flirt.log.warning("[Flirty] Error while reloading the config!");
	    	e.printStackTrace();
	    }
	}
}
