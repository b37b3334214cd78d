// Stand-in for the Bukkit server: it enables one plug-in and lets a player chat.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit
{
  public static JavaPlugin plugin;
  private static final PluginManager pluginManager = new PluginManager();

  public static PluginManager getPluginManager()
  {
    return pluginManager;
  }

  public static void enable(JavaPlugin plugin, File dataFolder)
  {
    Bukkit.plugin = plugin;
    plugin.dataFolder = dataFolder;
    plugin.onEnable();
  }

  public static void main(String[] args)
  {
    enable(new me.ANS.Main(), new File("plugins/ANS"));
    Player player = new Player(args);
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine()) {
      player.chat(in.nextLine());
    }
  }

  public static class PluginManager
  {
    private Listener listener;

    /**
     * Keeps just the last listener and ignores the plug-in; Bukkit keeps every registered
     * listener.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
      this.listener = listener;
    }

    public void callEvent(Object event)
    {
      for (Method method : listener.getClass().getMethods()) {
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
          try {
            method.invoke(listener, event);
          } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
          }
        }
      }
    }
  }
}
