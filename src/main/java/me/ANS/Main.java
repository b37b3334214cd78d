/*
 * Filters chat for a configurable list of banned words and lets staff edit that list with a
 * command. On enable it registers itself for events, writes the default config if none exists and
 * loads the "words" list into falsewords. The chat handler and the command handler share that
 * list: add and delete change it in place, copy it back into the config and save, while reload
 * replaces it with what is on disk.
 */
package me.ANS;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
  extends JavaPlugin
  implements Listener
{
  public List<String> falsewords;
  
  public void onEnable()
  {
    Bukkit.getPluginManager().registerEvents(this, this);
    
    saveDefaultConfig();
    
    falsewords = getConfig().getStringList("words");
  }
  
  @EventHandler
  public void AntiCurse(AsyncPlayerChatEvent e)
  {
    Player p = e.getPlayer();
    
    // The message is lowercased and split on single spaces, so a listed word matches only a whole
    // token: "Hello Bad" gives ["hello", "bad"] and matches "BAD", but "bad!" does not.
    List<String> msg = 
      Arrays.asList(e.getMessage().toLowerCase().split(" "));
    // There is no break, so a message holding two listed words is cancelled once but sends the
    // warning twice.
    for (String cens : falsewords)
    {
      if (msg.contains(cens.toLowerCase()))
      {
        e.setCancelled(true);
        // Translate '&' colour codes to section signs
        p.sendMessage(
          getConfig().getString("Message").replaceAll("&", "§"));
      }
    }
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    CommandSender p = sender;
    if (cmd.getName().equalsIgnoreCase("ANS")) {
      if (!p.hasPermission("ANS.staff"))
      {
        p.sendMessage("§cSorry, but you don't have permission.");
      }
      else
      {
        // With no arguments the info text is shown and true is returned.
        if (args.length == 0)
        {
          p.sendMessage("§bANS[SampleDevNeverSwear]");
          p.sendMessage("");
          p.sendMessage("§aDev: §rSampleDev");
          p.sendMessage("§aCurrent Version: §e3.0");
          p.sendMessage("§aHelp: §r/ANS help");
          p.sendMessage("");
          return true;
        }
        if (args[0].equalsIgnoreCase("help"))
        {
          p.sendMessage("§a/ANS addworldlist");
          p.sendMessage("§a/ANS deletewordlist");
          p.sendMessage("§a/ANS list");
          p.sendMessage("§a/ANS reload");
          p.sendMessage("");
          return true;
        }
        if (args[0].equalsIgnoreCase("addworldlist"))
        {
          if (args.length != 2) {
            p.sendMessage("§bUse: §a/ANS addworldlist <word>");
            // Returning false lets Bukkit also show the command's usage text.
            return false;
          }
          // Words are stored lowercased, so the duplicate check ignores case.
          if (falsewords.contains(args[1].toLowerCase())) {
            p.sendMessage("§eIs Exist in List!");
          }
          if (!falsewords.contains(args[1].toLowerCase()))
          {
            falsewords.add(args[1].toLowerCase());
            getConfig().set("words", falsewords);
            p.sendMessage("§aWord: §f" + args[1] + " §eSuccesFully Added to The list!");
            saveConfig();
          }
        }
        if (args[0].equalsIgnoreCase("deletewordlist"))
        {
          if (args.length != 2) {
            p.sendMessage("§cUse: §r/ANS deletewordlist <word>");
            return false;
          }
          if (!falsewords.contains(args[1].toLowerCase())) {
            p.sendMessage("§eIs Doesn't Exist in List!");
          }
          if (falsewords.contains(args[1].toLowerCase()))
          {
            // remove(Object) drops the first entry equal to the lowercased argument.
            falsewords.remove(args[1].toLowerCase());
            getConfig().set("words", falsewords);
            p.sendMessage("§aWord: §f" + args[1] + " §eSuccesFully Deleted from The list!");
            saveConfig();
          }
        }
        if (args[0].equalsIgnoreCase("list")) {
          // Reads the config rather than falsewords, so it shows the saved list.
          sender.sendMessage("§aWords: §7" + 
            getConfig().getStringList("words").toString());
        }
        if (args[0].equalsIgnoreCase("reload"))
        {
          sender.sendMessage("§bThe plugin has been reloaded !");
          reloadConfig();
          falsewords = getConfig().getStringList("words");
        }
      }
    }
    // Every subcommand except info and help reaches this line and returns false.
    return false;
  }
}
