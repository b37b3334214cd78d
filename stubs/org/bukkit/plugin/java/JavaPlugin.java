// Stand-in for Bukkit's JavaPlugin, its config kept by BoostedYAML.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.concurrent.Callable;

import dev.dejvokep.boostedyaml.YamlDocument;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin
{
  public File dataFolder;
  private YamlDocument config;

  public abstract void onEnable();

  public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

  /**
   * Gives a BoostedYAML YamlDocument, where Bukkit gives a FileConfiguration.
   */
  public YamlDocument getConfig()
  {
    return config;
  }

  public void saveDefaultConfig()
  {
    config = unchecked(() -> YamlDocument.create(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml")));
  }

  public void saveConfig()
  {
    unchecked(config::save);
  }

  public void reloadConfig()
  {
    unchecked(config::reload);
  }

  private static <T> T unchecked(Callable<T> io)
  {
    try {
      return io.call();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
