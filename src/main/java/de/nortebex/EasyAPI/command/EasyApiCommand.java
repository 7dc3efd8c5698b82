/*
 * Handles the easyAPI command. With two words, reload or rl followed by config, all or moduls
 * reloads the registered files and prefix format, the module jars, or both, each behind its own
 * permission, and reports the result. With one word, senders holding any reload permission get the
 * usage line. Every other case, including a two-word call that matches no branch or lacks the
 * permission, falls through to the info block, which lists version and authors, plus modules and
 * configs by permission, and then returns false.
 */
package de.nortebex.EasyAPI.command;

import de.nortebex.EasyAPI.EasyAPI;
import de.nortebex.EasyAPI.moduls.EasyFile;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class EasyApiCommand implements CommandExecutor {


    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Two words: the first must be reload or rl, the second picks what is reloaded; case does
        // not matter.
        if (args.length == 2) {

            if(args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")) {
                // The permission is part of this test, so without it the call falls through to the
                // other subcommands and finally to the info block.
                if (args[1].equalsIgnoreCase("config") && sender.hasPermission("easyapi.command.reload.config")) {
                    // Every registered file is reloaded first; loadDefaults then reads the prefix
                    // format again, so the messages below already use it.
                    for (EasyFile easyFile : EasyAPI.getInstance().getEasyFiles()) {
                        easyFile.reload();
                    }
                    EasyAPI.getInstance().loadDefaults(EasyAPI.getInstance().getPrefixEasyFile());
                    sender.sendMessage("");
                    sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "§7Die Information wurde zur §bEasy§3API §7geschickt!");
                    sender.sendMessage("");

                    if(!EasyAPI.getInstance().getEasyFiles().isEmpty()){
                        // Config names are listed only to senders with easyapi.see.configs, and
                        // only when at least one file is registered.
                        if(sender.hasPermission("easyapi.see.configs")){
                            List<String> configsName = new ArrayList<>();
                            for (EasyFile easyFile : EasyAPI.getInstance().getEasyFiles()) {
                                configsName.add(easyFile.getName());
                            }
                            sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "§7Aktive Configs: §3" + asStringList(configsName));
                        }
                    }
                    return true;
                }

                // Here the permission is checked inside the branch, yet a sender without it still
                // ends in the info block because nothing returns.
                if (args[1].equalsIgnoreCase("all")) {
                    if(sender.hasPermission("easyapi.command.reload.all")){
                        for (EasyFile easyFile : EasyAPI.getInstance().getEasyFiles()) {
                            easyFile.reload();
                        }
                        EasyAPI.getInstance().loadDefaults(EasyAPI.getInstance().getPrefixEasyFile());
                        sender.sendMessage("");
                        sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "§7Die Information wurde zur §bEasy§3API §7geschickt!");
                        sender.sendMessage("");

                        // Module jars are loaded again only when the module list is already
                        // non-empty; otherwise no jar loading happens and no module line is sent.
                        if(!EasyAPI.getInstance().getModulManager().getModuls().isEmpty()){
                            EasyAPI.getInstance().getModulManager().loadJars();
                            sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "§7Aktive Module: §3" + asStringList(EasyAPI.getInstance().getModulManager().getModuls()));
                        }

                        if(!EasyAPI.getInstance().getEasyFiles().isEmpty()){
                            if(sender.hasPermission("easyapi.see.configs")){
                                List<String> configsName = new ArrayList<>();
                                for (EasyFile easyFile : EasyAPI.getInstance().getEasyFiles()) {
                                    configsName.add(easyFile.getName());
                                }
                                sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "§7Aktive Configs: §3" + asStringList(configsName));
                            }
                        }
                        return true;
                    }
                }

                if (args[1].equalsIgnoreCase("moduls")) {
                    if(sender.hasPermission("easyapi.command.reload.moduls")){

                        if(!EasyAPI.getInstance().getModulManager().getModuls().isEmpty()){
                            // loadJars runs before the reply, so the module list sent next is the
                            // one after reloading.
                            EasyAPI.getInstance().getModulManager().loadJars();
                            sender.sendMessage("");
                            sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "§7Die Information wurde zur §bEasy§3API §7geschickt!");
                            sender.sendMessage("");
                            sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "§7Aktive Module: §3" + asStringList(EasyAPI.getInstance().getModulManager().getModuls()));
                            sender.sendMessage("");
                        } else {
                            sender.sendMessage("");
                            sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "§cEs gibt keine insterlierten Module");
                            sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "§cBitte lade die Module in den Ordner");
                            sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "§7➥ plugins/EasyAPI/moduls");
                            sender.sendMessage("");

                        }

                        return true;

                    }
                }



            }

        } else if (args.length == 1) {
            // Any one of the three reload permissions is enough; both branches send the same usage
            // line, so a single unknown word also gets it.
            if (sender.hasPermission("easyapi.command.reload.config") || sender.hasPermission("easyapi.command.reload.moduls") || sender.hasPermission("easyapi.command.reload.all")) {
                if (args[0].equalsIgnoreCase("rl") || args[0].equalsIgnoreCase("reload")) {

                    sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "§7/easyapi reload «all / config / moduls»");
                    return true;
                }

                sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "§7/easyapi reload «all / config / moduls»");
                //Help
                return true;
            }
        }

        // Reached with no arguments, more than two, or any case above that did not return, and
        // reloads nothing.
        sender.sendMessage("");
        sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "Version: §3" + EasyAPI.getInstance().getDescription().getVersion().toUpperCase());
        sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "Developer: §3" + asStringList(EasyAPI.getInstance().getDescription().getAuthors()));
        sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "Kooperation: §3partner-one.example, partner-two.example");
        sender.sendMessage("");

        if (!EasyAPI.getInstance().getModulManager().getModuls().isEmpty()) {
            // Modules are shown only with easyapi.see.moduls and at least one listed module.
            if (sender.hasPermission("easyapi.see.moduls")) {
                sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "Aktive Module: §3" + asStringList(EasyAPI.getInstance().getModulManager().getModuls()));
            }
        }
        // Configs are listed only with easyapi.see.configs and at least one registered file.
        if(sender.hasPermission("easyapi.see.configs")) {
            if (!EasyAPI.getInstance().getEasyFiles().isEmpty()) {

                if(sender.hasPermission("easyapi.see.configs")){
                    List<String> configsName = new ArrayList<>();
                    for (EasyFile easyFile : EasyAPI.getInstance().getEasyFiles()) {
                        configsName.add(easyFile.getName());
                    }
                    sender.sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§lEasy§3§lAPI") + "§7Aktive Configs: §3" + asStringList(configsName));
                }
            }
        }
        sender.sendMessage("");

        // False makes Bukkit also send the usage text declared for the command, after this info
        // block.
        return false;
    }

    /**
     * Example: ["a", "b"] becomes "a, b, " and then "a, b" once the last two characters are cut.
     */
    private String asStringList(final List<String> strings) {
        StringBuilder stringBuilder = new StringBuilder();
        strings.forEach(s -> stringBuilder.append(s).append(", "));
        return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 2);
    }
}
