/*
 * Offers completions for the easyAPI command to senders with easyapi.command: reload and rl for
 * the first word, then all, moduls or config, picked by the first letter of the second word.
 */
package de.nortebex.EasyAPI.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class EasyAPITabCompleter implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

        if(sender.hasPermission("easyapi.command")){
            List<String> completions = new ArrayList<>();
            completions.add("reload");
            completions.add("rl");
            Collections.sort(completions);

            if(args.length == 1){
                return completions;
            }

            if(args.length == 2){
                completions.clear();

                // Only the first letter counts, e.g. "mo" or "mx" gives moduls; an empty or
                // unmatched second word gives all three.
                if(args[1].toLowerCase().startsWith("a")) {
                    completions.add("all");

                }else if(args[1].toLowerCase().startsWith("m")){
                    completions.add("moduls");

                }else if(args[1].toLowerCase().startsWith("c")){
                    completions.add("config");

                }else{
                    completions.add("all");
                    completions.add("moduls");
                    completions.add("config");
                }


                Collections.sort(completions);
                return completions;
            }

            completions.clear();
            return completions;

        }

        // Returning null lets Bukkit fall back to its default completion, usually online player
        // names.
        return null;

    }


}
