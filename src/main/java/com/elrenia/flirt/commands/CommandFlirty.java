/*
 * Handles /flirty. With no arguments it sends a credit line and the INFO text. With "reload" from
 * an op or a holder of elrenia.reload, it calls the plugin's reloadConfig and confirms with
 * RELOAD. Every other case sends NO_PERM.
 */
package com.elrenia.flirt.commands;

import com.elrenia.flirt.Flirt;
import com.elrenia.flirt.util.MessageManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandFlirty implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		// Checked before args[0] is read, so an empty argument array never indexes out of range.
		if(args.length < 1)
		{
			sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + ChatColor.DARK_GREEN + "Coded by Nightbloom");
			sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "INFO"));
			return true;
		}
		else if(args[0].equalsIgnoreCase("reload") && (sender.hasPermission("elrenia.reload") || sender.isOp()))
		{
			// JavaPlugin.reloadConfig reloads config.yml. messages.yml needs no reload because
			// MessageManager.message reads it on each call.
			Flirt.plugin.reloadConfig();
			sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "RELOAD"));
			
			return true;
		}
		else
		{
			// Also reached for any subcommand other than reload, so an unknown word gets NO_PERM
			// too and returns false.
			sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "NO_PERM"));
		}
		return false;
	}

}
