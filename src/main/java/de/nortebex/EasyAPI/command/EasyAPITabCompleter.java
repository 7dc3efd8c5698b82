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

        // Returning null without permission lets Bukkit fall back to its default completion.
        if(sender.hasPermission("easyapi.command")){
            List<String> entityList = new ArrayList<>();
            entityList.add("reload");
            entityList.add("rl");
            Collections.sort(entityList);

            // The first argument always offers both aliases, whatever has been typed.
            if(args.length == 1){
                return entityList;
            }

            if(args.length == 2){
                entityList.clear();

                // Only the first letter of the second argument is matched; empty or other input
                // offers all three targets.
                if(args[1].toLowerCase().startsWith("a")) {
                    entityList.add("all");

                }else if(args[1].toLowerCase().startsWith("m")){
                    entityList.add("moduls");

                }else if(args[1].toLowerCase().startsWith("c")){
                    entityList.add("config");

                }else{
                    entityList.add("all");
                    entityList.add("moduls");
                    entityList.add("config");
                }


                Collections.sort(entityList);
                return entityList;
            }

            // Three or more arguments get no suggestions.
            entityList.clear();
            return entityList;

        }

        return null;

    }


}
