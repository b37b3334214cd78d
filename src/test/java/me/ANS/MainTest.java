/*
 * Tests the plug-in on the stub server: each test deletes the config, enables a new Main and
 * captures System.out, and say() chats as a staff player and returns what was printed.
 */
package me.ANS;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class MainTest
{
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final File config = new File("target/ANS/config.yml");
  private Player player = new Player("ANS.staff");

  @Before
  public void enable()
  {
    // Deleting first makes every test start from the bundled default config rather than words
    // saved by an earlier test.
    config.delete();
    Bukkit.enable(new Main(), config.getParentFile());
    System.setOut(new PrintStream(out, true, UTF_8));
  }

  private String say(String line)
  {
    out.reset();
    player.chat(line);
    // trim drops the line separator that println adds.
    return out.toString(UTF_8).trim();
  }

  @Test
  public void chatFiltersListedWords()
  {
    assertEquals("hi", say("hi"));
    assertEquals("§cI must not swear.", say("oh DARN"));
  }

  @Test
  public void commandsNeedStaff()
  {
    // A lambda sender that grants every permission.
    Bukkit.plugin.onCommand(permission -> true, new Command("ANS"), "ANS", new String[0]);
    assertTrue(out.toString(UTF_8).contains("Version"));
    assertTrue(say("/ANS help").contains("reload"));
    player = new Player();
    assertEquals("§cSorry, but you don't have permission.", say("/ANS list"));
  }

  @Test
  public void wordListIsSavedAndReloaded() throws Exception
  {
    say("/ANS deletewordlist darn");
    say("/ANS addworldlist Gosh");
    say("/ANS addworldlist gosh");
    // Enabling again loads the config from disk, so this checks that the commands saved the list.
    Bukkit.enable(new Main(), config.getParentFile());
    assertEquals("§aWords: §7[gosh]", say("/ANS list"));
    assertEquals("darn", say("darn"));
    // The file is changed on disk, so the next lines check that reload reads it.
    Files.writeString(config.toPath(), "words: [drat]\nMessage: no drat");
    say("/ANS reload");
    assertEquals("no drat", say("drat"));
  }
}
