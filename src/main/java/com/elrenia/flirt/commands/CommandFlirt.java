/*
 * Handles /flirt for ops or holders of elrenia.flirt. It draws a number from 1 to 100 and walks a
 * descending chain of thresholds to pick one of twenty pickup-line keys or the failure key. It
 * sends the TITLE text followed by the chosen message. Both strings are read through
 * MessageManager from Flirt.messageFile on every call, so edits to the file show up on the next
 * use.
 */
package com.elrenia.flirt.commands;

import com.elrenia.flirt.Flirt;
import com.elrenia.flirt.util.MessageManager;

import java.util.Random;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandFlirt implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		// Guards against this executor being bound to another command; returning false makes
		// Bukkit show that command's usage text.
		if (!cmd.getName().equals("flirt"))
		{
			return false;
		}
		if(sender.isOp() || sender.hasPermission("elrenia.flirt"))
		{
			// nextInt(100) yields 0 to 99, so the +1 makes the range 1 to 100 inclusive.
			int chance = new Random().nextInt(100) +1;
			// The first matching threshold wins. Only 100 reaches PICKUPLINE_1 (1%), 96 to 99 give
			// PICKUPLINE_2 (4%), and each later branch takes a band of five, e.g. 91 to 95 for
			// PICKUPLINE_3 (5%).
			if(chance > 99)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_1"));
			}
			else if (chance > 95)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_2"));
			}
			else if (chance > 90)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_3"));
			}
			else if (chance > 85)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_4"));
			}
			else if (chance > 80)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_5"));
			}
			else if (chance > 75)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_6"));
			}
			else if (chance > 70)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_7"));
			}
			else if (chance > 65)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_8"));
			}
			else if (chance > 60)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_9"));
			}
			else if (chance > 55)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_10"));
			}
			else if (chance > 50)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_11"));
			}
			else if (chance > 45)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_12"));
			}
			else if (chance > 40)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_13"));
			}
			else if (chance > 35)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_14"));
			}
			else if (chance > 30)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_15"));
			}
			else if (chance > 25)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_16"));
			}
			else if (chance > 20)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_17"));
			}
			else if (chance > 15)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_18"));
			}
			else if (chance > 10)
			{
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_19"));
			}
			else if (chance > 5)
			{
				// PICKUPLINE_20 covers 6 to 10, the last band of five.
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "PICKUPLINE_20"));
			}
			else if (chance > 3)
			{
				// Only 4 or 5 land here (2%). Values 1 to 3 match no branch, so no message is sent
				// and the method still returns true.
				sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "FAILED_PICKUP"));
			}
			return true;
		}
		else
		{
			// After sending NO_PERM, control falls through to return false, so Bukkit also shows
			// the usage text.
			sender.sendMessage(MessageManager.message(Flirt.messageFile, "TITLE") + MessageManager.message(Flirt.messageFile, "NO_PERM"));
		}
		return false;
	}

}
