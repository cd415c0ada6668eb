/*
 * Supplies tab-completion for the ss command: a player gets the sorted subcommand names they may
 * use, with random and reload shown only to holders of ss.random and ss.reload, or a <max> hint
 * once a second argument follows random.
 */
package com.gmail.lukasmcd14.plugins.simplystuff.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class SSCompleter implements TabCompleter{

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String s,
			String[] args) {

		if(sender instanceof Player){
			Player p = (Player) sender;
			List<String> cmds = new ArrayList<String>();
			if(s.equalsIgnoreCase("ss")){
				// Once a second argument is being typed after random, only the <max> hint is
				// offered, and nothing at all without ss.random.
				if(args.length > 1 && args[0].equalsIgnoreCase("random")){
					if(p.hasPermission("ss.random"))
						cmds.add("<max>");
				}else{
					cmds.add("help");
					cmds.add("emojis");
					cmds.add("site");
					cmds.add("info");
					if(p.hasPermission("ss.random"))
						cmds.add("random");
					if(p.hasPermission("ss.reload"))
							cmds.add("reload");
				}
			}
			Collections.sort(cmds);
			return cmds;
		}
		return null;
	}

}
