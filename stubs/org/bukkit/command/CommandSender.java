// Stand-in for Bukkit's CommandSender, which prints the messages it is sent.
package org.bukkit.command;

public interface CommandSender
{
  boolean hasPermission(String permission);

  default void sendMessage(String message)
  {
    System.out.println(message);
  }
}
