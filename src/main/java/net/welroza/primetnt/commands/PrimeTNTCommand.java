/*
 * Handles the plugin's admin command, which either shows an info banner or runs one admin action
 * chosen by the first argument. With no arguments the banner is shown to anyone, before the
 * permission check. Any argument requires operator status or the admin node, and its value then
 * selects reload, entity cleanup, or the banner for unknown words.
 */
package net.welroza.primetnt.commands;

import net.welroza.primetnt.PrimeTNT;
import net.welroza.primetnt.Util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PrimeTNTCommand implements CommandExecutor {

    public static String PERMISSION_NODE = "primetnt.admin";

    public PrimeTNT primeTNT;

    public PrimeTNTCommand(PrimeTNT primeTNT) {
        this.primeTNT = primeTNT;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Runs ahead of the permission check, so senders without the admin node can still see the
        // info banner.
        if (args.length == 0) {
            defaultCommand(sender);

            return true;
        }

        if (!sender.isOp() && !sender.hasPermission(PERMISSION_NODE)) {
            Util.sendMessage(sender,
                    "&cYou do not have permission to do this");

            return true;
        }

        // Trimming and lowercasing let " Reload" and "CLEAR" match the aliases below.
        String sub = args[0].trim().toLowerCase();

        switch (sub) {
            case "reload":
            case "restart":
            case "reloadconfig":
                primeTNT.reload();

                Util.sendMessage(sender,
                        "&eReloading PrimeTNT's configuration files");

                break;

            case "clear":
            case "c":
            case "clearentities":
            case "stoplag":
            case "clean":
                primeTNT.cleanup();

                Util.sendMessage(sender,
                        "&eRemoving TNT entities");

                break;

            // An unknown subcommand falls back to the info banner instead of an error message.
            default:
                defaultCommand(sender);

                break;
        }

        return true;
    }

    /**
     * Version and website come from the plugin's description data.
     */
    private void defaultCommand(CommandSender sender) {
        Util.sendMessage(sender,
                "&8======== &cPrime&4TNT &8========",
                "&e(c) Example&lStudio &e2019, developed and distributed by Example&lStudio",
                "&eVersion: &f&o" + primeTNT.getDescription().getVersion(),
                "&eWebsite:  &f&o" + primeTNT.getDescription().getWebsite()
        );
    }

}
