// Stand-in for Bukkit's Player: it has permissions and chats.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Player
  implements CommandSender
{
  private final String[] permissions;

  public Player(String... permissions)
  {
    this.permissions = permissions;
  }

  public boolean hasPermission(String permission)
  {
    return Arrays.asList(permissions).contains(permission);
  }

  public void chat(String message)
  {
    if (message.startsWith("/")) {
      String[] words = message.substring(1).split(" ");
      Bukkit.plugin.onCommand(this, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
      return;
    }
    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
    Bukkit.getPluginManager().callEvent(event);
    // Uncancelled chat is printed only to the speaker, unlike Bukkit, which sends it to every
    // recipient.
    if (!event.isCancelled()) {
      sendMessage(message);
    }
  }
}
