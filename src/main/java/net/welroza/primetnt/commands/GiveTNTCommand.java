/*
 * Handles the give-TNT command, which hands a custom TNT item to the sender or to a named online
 * player. The command first checks permission. It then picks one of three paths by argument count:
 * list every TNT, refuse a console sender who names no target, or look up the ID and give the
 * item. The list and the lookup both read the TNTs from the plugin's launcher, so they show the
 * same set.
 */
package net.welroza.primetnt.commands;

import net.welroza.primetnt.CustomTNT;
import net.welroza.primetnt.PrimeTNT;
import net.welroza.primetnt.Util;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GiveTNTCommand implements CommandExecutor {

    public static String PERMISSION_NODE = "primetnt.givetnt";

    public PrimeTNT primeTNT;

    public GiveTNTCommand(PrimeTNT primeTNT) {
        this.primeTNT = primeTNT;
    }

    /**
     * Every path returns true, including refusals, so Bukkit never prints the command's usage
     * text; each error is reported to the sender by its own message instead.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!sender.isOp() && !sender.hasPermission(PERMISSION_NODE)) {
            Util.sendMessage(sender,
                    "&cYou do not have permission to do this");

            return true;
        }

        if (args.length == 0) {
            Util.sendMessage(sender,
                    "&eSends a custom TNT item to your inventory or another player's",
                    "&eUsage: &f&o/" + label + " <ID> &7&o[Player] [Amount]",
                    "&e&oAvailable TNTs:"
            );

            for (CustomTNT tnt : primeTNT.getTntLauncher().getTnts()) {
                Util.sendMessage(sender,
                        "  &f&l" + tnt.getId() + " &8: " + tnt.getName()
                );
            }
        } else if (args.length == 1 && !(sender instanceof Player)) {
            Util.sendMessage(sender,
                    "&cYou must be a player to send yourself TNTs"
            );
        } else {
            // IDs match without regard to case, so "Nuke" and "nuke" select the same TNT; the
            // first match wins and the method returns from inside the loop.
            for (CustomTNT tnt : primeTNT.getTntLauncher().getTnts()) {
                if (tnt.getId().equalsIgnoreCase(args[0])) {
                    // The second argument names the target; without it the sender is the target,
                    // which the branch above ensures is a player.
                    OfflinePlayer player = args.length > 1 ? Bukkit.getOfflinePlayer(args[1]) : (Player) sender;

                    if (player == null || !player.isOnline()) {
                        Util.sendMessage(sender,
                                "&cThat player is not online"
                        );

                        return true;
                    }

                    // A missing amount means one item; a non-numeric one is refused.
                    int amt;
                    try {
                        amt = Integer.parseInt(args.length > 2 ? args[2] : "1");
                    } catch (NumberFormatException e) {
                        Util.sendMessage(sender,
                                "&cThe amount must be a number"
                        );

                        return true;
                    }

                    // Rejects zero and negative counts; for example "/givetnt nuke Steve -3"
                    // parses to -3 and stops here without giving anything.
                    if (amt < 1) {
                        Util.sendMessage(sender,
                                "&cYou must give at least one TNT items"
                        );

                        return true;
                    }

                    tnt.giveItemstack((Player) player, amt);

                    return true;
                }
            }

            // Reached only when the loop finished without any ID matching the first argument.
            Util.sendMessage(sender,
                    "&cCouldn't find a TNT by that ID"
            );
        }

        return true;
    }

    public PrimeTNT getPrimeTNT() {
        return primeTNT;
    }

}
